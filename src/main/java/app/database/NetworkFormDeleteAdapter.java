package app.database;

import androidx.room.RoomDatabase;

import i2.l_2;

public final class NetworkFormDeleteAdapter extends l_2 {
    public NetworkFormDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so every row of app_network_form is removed.
        return "DELETE FROM app_network_form";
    }
}

package app.database;

import androidx.room.RoomDatabase;

import i2.l_2;

public final class UrlFormDeleteAdapter extends l_2 {
    public UrlFormDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so every row of app_url_form is removed.
        return "DELETE FROM app_url_form";
    }
}

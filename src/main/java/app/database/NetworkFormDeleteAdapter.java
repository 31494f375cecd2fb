/*
 * Holds the reusable statement that deletes every row of app_network_form; callers acquire it, run
 * it and release it.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class NetworkFormDeleteAdapter extends SharedSQLiteStatement {
    public NetworkFormDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM app_network_form";
    }
}

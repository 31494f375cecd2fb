/*
 * Holds the reusable statement that empties app_url_form, which UrlFormDao.clearCache acquires,
 * runs and releases.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UrlFormDeleteAdapter extends SharedSQLiteStatement {
    public UrlFormDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM app_url_form";
    }
}

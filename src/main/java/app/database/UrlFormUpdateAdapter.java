/*
 * Holds the reusable UPDATE that sets is_choose for one id; placeholder 1 takes the flag and
 * placeholder 2 the id.
 */
package app.database;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class UrlFormUpdateAdapter extends SharedSQLiteStatement {
    public UrlFormUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE app_url_form SET is_choose=? WHERE id = ?";
    }
}

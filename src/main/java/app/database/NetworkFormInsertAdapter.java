/*
 * Turns AppNetworkItem objects into rows of app_network_form: createQuery supplies the insert
 * text, and bind fills its seven placeholders for each item the base adapter inserts.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NetworkFormInsertAdapter extends EntityInsertionAdapter<AppNetworkItem> {
    public NetworkFormInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes on a primary or unique key overwrite the old row
        // instead of failing; nullif turns a bound id of 0 into NULL.
        return "INSERT OR REPLACE INTO `app_network_form` (`url`,`method`,`headers`,`body_request`,`code`,`content_response`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AppNetworkItem value) {
        // Indexes 1 to 7 follow the column list in createQuery(), so reordering columns means renumbering
        // here. Null strings go through bindNull; code and id never do.
        AppNetworkItem item = value;
        if (item.getUrl() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, item.getUrl());
        }

        if (item.getMethod() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.getMethod());
        }

        if (item.getHeaders() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.getHeaders());
        }

        if (item.getBodyRequest() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.getBodyRequest());
        }

        statement.bindLong(5, item.getCode());
        if (item.getContentResponse() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, item.getContentResponse());
        }

        // An id of 0 is bound here as 0 and reaches the table as NULL through nullif, while any
        // other id, such as 12, is stored as 12.
        statement.bindLong(7, item.getId());
    }
}

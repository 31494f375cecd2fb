/*
 * Maps AppUrlEntity objects onto the four placeholders of an insert-or-replace into app_url_form.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UrlFormInsertAdapter extends EntityInsertionAdapter<AppUrlEntity> {
    public UrlFormInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `app_url_form` (`app_host`,`title`,`is_choose`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, AppUrlEntity value) {
        AppUrlEntity entity = value;
        if (entity.getApp_host() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getApp_host());
        }

        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }

        // is_choose is stored as 1 for true and 0 for false; this is the same encoding
        // updateStatus writes and observeUrls reads back.
        statement.bindLong(3, (long)(entity.isChoose() ? 1 : 0));
        // Binding id 0 makes nullif store NULL, while any other id, such as 5, is stored as given.
        statement.bindLong(4, entity.getId());
    }
}

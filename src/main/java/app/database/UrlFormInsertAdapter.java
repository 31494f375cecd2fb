package app.database;

import androidx.room.RoomDatabase;

public final class UrlFormInsertAdapter extends i2.e_2 {
    public UrlFormInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // nullif stores an id of 0 as NULL, and INSERT OR REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `app_url_form` (`app_host`,`title`,`is_choose`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(m2.e_2 statement, Object value) {
        AppUrlEntity entity = (AppUrlEntity) value;
        if (entity.appHost == null) {
            statement.e0(1);
        } else {
            statement.g(1, entity.appHost);
        }

        if (entity.title == null) {
            statement.e0(2);
        } else {
            statement.g(2, entity.title);
        }

        // is_choose is bound as 1 or 0, and observeUrls reads any nonzero value back as true.
        statement.F(3, (long)(entity.isChoose ? 1 : 0));
        statement.F(4, entity.id);
    }
}

package app.database;

import androidx.room.RoomDatabase;

public final class NetworkFormInsertAdapter extends i2.e_2 {
    public NetworkFormInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // INSERT OR REPLACE replaces a row that conflicts on a unique key. nullif turns an id of 0
        // into NULL, so the value 0 is never written as the id.
        return "INSERT OR REPLACE INTO `app_network_form` (`url`,`method`,`headers`,`body_request`,`code`,`content_response`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void e(m2.e_2 statement, Object value) {
        // Indexes 1 to 7 follow the column list in c(), so reordering columns means renumbering
        // here. Null strings go through e0; code and id never do.
        AppNetworkItem item = (AppNetworkItem) value;
        if (item.url == null) {
            statement.e0(1);
        } else {
            statement.g(1, item.url);
        }

        if (item.method == null) {
            statement.e0(2);
        } else {
            statement.g(2, item.method);
        }

        if (item.headers == null) {
            statement.e0(3);
        } else {
            statement.g(3, item.headers);
        }

        if (item.bodyRequest == null) {
            statement.e0(4);
        } else {
            statement.g(4, item.bodyRequest);
        }

        statement.F(5, item.code);
        if (item.contentResponse == null) {
            statement.e0(6);
        } else {
            statement.g(6, item.contentResponse);
        }

        statement.F(7, item.id);
    }
}

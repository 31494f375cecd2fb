/*
 * Stores, updates, clears and watches the rows of app_url_form, each holding a host, a title, a
 * chosen flag and an id. The three writes go through CoroutinesRoom.execute and wrap their
 * statement in one transaction. They borrow statements from the adapter fields and release the
 * acquired ones in finally. observeUrls builds a Flow that re-reads the whole table into
 * AppUrlEntity objects. Because Room watches app_url_form, the flow emits again after any of the
 * writes commits.
 */
package app.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UrlFormDao implements AppNetworkDataSource {

    public final RoomDatabase db;
    public final UrlFormInsertAdapter insertAdapter;
    /**
     * deleteAdapter and updateAdapter each hold one cached statement; acquire and release must
     * pair around each use, as the callables below do.
     */
    public final UrlFormDeleteAdapter deleteAdapter;
    public final UrlFormUpdateAdapter updateAdapter;

    public UrlFormDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new UrlFormInsertAdapter(__db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new UrlFormDeleteAdapter(__db);
        this.updateAdapter = new UrlFormUpdateAdapter(__db);
    }

    @Override
    public Object saveUrls(AppUrlEntity[] items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, (Callable)(new Callable<Unit>() {
            public Unit call() throws Exception {
                // endTransaction is in finally and runs even if insert throws.
                // setTransactionSuccessful is reached only after insert succeeds.
                db.beginTransaction();

                Unit result;
                try {
                    // The whole array is inserted in one transaction, so a failure on any element
                    // leaves none of them committed.
                    insertAdapter.insert(items);
                    db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public Object updateStatus(int id, boolean isChoose, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, (Callable)(new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = updateAdapter.acquire();
                // Placeholder 1 is is_choose and placeholder 2 is id, matching the UPDATE text.
                // true is stored as 1 and false as 0, so updateStatus(7, true) sets is_choose to 1
                // where id is 7.
                _stmt.bindLong(1, (long)(isChoose ? 1 : 0));
                _stmt.bindLong(2, id);
                db.beginTransaction();

                Unit result;
                try {
                    // An id with no matching row changes nothing and does not throw.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    // updateAdapter.release runs on every path, so the statement from acquire() is
                    // handed back even when executeUpdateDelete() throws.
                    db.endTransaction();
                    updateAdapter.release(_stmt);
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public Object clearCache(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, (Callable)(new Callable() {
            public Object call() throws Exception {
                SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                db.beginTransaction();

                Object result;
                try {
                    // Removes every row while the table itself stays in place.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAdapter.release(_stmt);
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public Flow<List<AppUrlEntity>> observeUrls() {
        // Takes a free query object from Room's shared pool, or creates a new one.
        final RoomSQLiteQuery request = RoomSQLiteQuery.acquire("SELECT * FROM app_url_form", 0);

        Callable queryCallable = new Callable<List<AppUrlEntity>>() {
            public List<AppUrlEntity> call() throws Exception {
                // Each call reruns the same SELECT, which has no bound arguments, and builds a
                // fresh list.
                Cursor _cursor = db.query(request);

                List<AppUrlEntity> result;
                try {
                    // Column positions are looked up by name, so the read does not depend on
                    // column order; a missing column throws instead of returning -1.
                    int _cursorIndexOfAppHost = CursorUtil.getColumnIndexOrThrow(_cursor, "app_host");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfIsChoose = CursorUtil.getColumnIndexOrThrow(_cursor, "is_choose");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // getCount sizes the list up front; an empty table gives an empty list, not
                    // null.
                    ArrayList<AppUrlEntity> _result = new ArrayList<>(_cursor.getCount());

                    while(_cursor.moveToNext()) {
                        String appHost;
                        if (_cursor.isNull(_cursorIndexOfAppHost)) {
                            appHost = null;
                        } else {
                            appHost = _cursor.getString(_cursorIndexOfAppHost);
                        }

                        String title;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            title = null;
                        } else {
                            title = _cursor.getString(_cursorIndexOfTitle);
                        }

                        boolean _tmpIsChoose;
                        // Any nonzero stored value, such as 2, reads as true; only 0 reads as
                        // false.
                        if (_cursor.getInt(_cursorIndexOfIsChoose) != 0) {
                            _tmpIsChoose = true;
                        } else {
                            _tmpIsChoose = false;
                        }

                        // Host and title may be null here, while the flag and id are always
                        // primitive values.
                        AppUrlEntity entity = new AppUrlEntity(appHost, title, _tmpIsChoose, _cursor.getInt(_cursorIndexOfId));
                        _result.add(entity);
                    }

                    result = _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close();
                }

                return result;
            }

            // Return the query object to the pool and trim the pool when it grows too large.
            public void finalize() {
                request.release();
            }
        };
        // false means the query is not wrapped in a transaction. The table name list is what Room
        // watches, so a committed change to app_url_form reruns queryCallable and the flow emits a
        // new list.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"app_url_form"}, queryCallable);
    }
}

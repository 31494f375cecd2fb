/*
 * Writes request and response records (url, method, headers, bodies, status code) into
 * app_network_form, and empties that table. Both operations are suspend calls that Room runs
 * through CoroutinesRoom.execute. submitItems hands the whole array to the insert adapter inside
 * one transaction. syncAll runs the shared DELETE statement the same way. Both return Unit on
 * success and let any exception reach the calling coroutine.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NetworkFormDao implements AppNetworkApi {
    public final RoomDatabase db;
    /**
     * Both adapters are built once against the same database, so every call reuses their cached
     * statements.
     */
    public final NetworkFormInsertAdapter insertAdapter;
    public final NetworkFormDeleteAdapter deleteAdapter;

    public NetworkFormDao(RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new NetworkFormInsertAdapter(__db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAdapter = new NetworkFormDeleteAdapter(__db);
    }

    @Override
    public Object submitItems(AppNetworkItem[] items, Continuation<? super Unit> $completion) {
        // The true flag tells Room the callable is a transactional write; the begin and end calls
        // inside still decide whether the work is committed.
        return CoroutinesRoom.execute(this.db, true, (Callable)(new Callable<Unit>() {
            public Unit call() throws Exception {
                // endTransaction is in finally, so it runs whether insert throws or not.
                // setTransactionSuccessful is reached only when insert returns normally.
                db.beginTransaction();

                Unit result;
                try {
                    // All items go in one transaction, so if any one of them fails to insert, none
                    // of the array is committed.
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
    public Object syncAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.db, true, (Callable)(new Callable() {
            public Object call() throws Exception {
                // deleteAdapter.release is in finally, so the statement from acquire() is handed back on both
                // success and failure.
                SupportSQLiteStatement _stmt = deleteAdapter.acquire();
                db.beginTransaction();

                Object result;
                try {
                    // Deletes every row of app_network_form; on an empty table it changes nothing
                    // and does not throw.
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
}

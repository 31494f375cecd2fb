package app.database;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.j_2;

public final class NetworkFormDao implements AppNetworkApi {
    public final RoomDatabase db;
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
    public Object insertAll(AppNetworkItem[] items, bd.d_2<? super j_2> $completion) {
        return m6.e_2.o(this.db, (Callable)(new Callable<j_2>() {
            public j_2 call() throws Exception {
                // db.k() is in finally, so it runs whether insertAdapter.f throws or not. db.n()
                // is reached only when f returns normally.
                db.c();

                j_2 result;
                try {
                    insertAdapter.f(items);
                    db.n();
                    result = j_2.a;
                } finally {
                    db.k();
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public Object deleteAll(bd.d_2<? super j_2> $completion) {
        return m6.e_2.o(this.db, (Callable)(new Callable() {
            public Object call() throws Exception {
                // deleteAdapter.d is in finally, so the statement from a() is handed back on both
                // success and failure.
                m2.e_2 _stmt = deleteAdapter.a();
                db.c();

                Object result;
                try {
                    _stmt.r();
                    db.n();
                    result = j_2.a;
                } finally {
                    db.k();
                    deleteAdapter.d(_stmt);
                }

                return result;
            }
        }), $completion);
    }
}

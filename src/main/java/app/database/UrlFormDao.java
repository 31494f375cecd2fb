package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import i2.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import vd.h_2;
import vd.p0_2;

public final class UrlFormDao implements AppNetworkDataSource {

    public final RoomDatabase db;
    public final UrlFormInsertAdapter insertAdapter;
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
    public Object saveUrls(AppUrlEntity[] items, bd.d_2<? super xc.j_2> $completion) {
        return m6.e_2.o(this.db, (Callable)(new Callable<xc.j_2>() {
            public xc.j_2 call() throws Exception {
                // db.k() is in finally and runs even if insertAdapter.f throws. db.n() is reached
                // only after f succeeds.
                db.c();

                xc.j_2 result;
                try {
                    insertAdapter.f(items);
                    db.n();
                    result = xc.j_2.a;
                } finally {
                    db.k();
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public Object updateStatus(int id, boolean isChoose, bd.d_2<? super xc.j_2> $completion) {
        return m6.e_2.o(this.db, (Callable)(new Callable<xc.j_2>() {
            public xc.j_2 call() throws Exception {
                m2.e_2 _stmt = updateAdapter.a();
                // Placeholder 1 is is_choose and 2 is id, matching their order in the UPDATE text.
                // true is stored as 1 and false as 0.
                _stmt.F(1, (long)(isChoose ? 1 : 0));
                _stmt.F(2, id);
                db.c();

                xc.j_2 result;
                try {
                    _stmt.r();
                    db.n();
                    result = xc.j_2.a;
                } finally {
                    // updateAdapter.d runs on every path, so the statement from a() is handed back
                    // even when r() throws.
                    db.k();
                    updateAdapter.d(_stmt);
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public Object clearCache(bd.d_2<? super xc.j_2> $completion) {
        return m6.e_2.o(this.db, (Callable)(new Callable() {
            public Object call() throws Exception {
                m2.e_2 _stmt = deleteAdapter.a();
                db.c();

                Object result;
                try {
                    _stmt.r();
                    db.n();
                    result = xc.j_2.a;
                } finally {
                    db.k();
                    deleteAdapter.d(_stmt);
                }

                return result;
            }
        }), $completion);
    }

    @Override
    public h_2<List<AppUrlEntity>> observeUrls() {
        // Take a free query object from the shared pool, or create a new one.
        TreeMap<Integer, j_2> pool = j_2.o;
        j_2 query = null;
        synchronized (pool) {
            // ceilingEntry(0) takes the entry with the smallest key of 0 or more. Removing it
            // inside the lock keeps two callers from getting the same object.
            Map.Entry<Integer, j_2> entry = pool.ceilingEntry(0);
            if (entry != null) {
                pool.remove(entry.getKey());
                query = entry.getValue();
                query.g = "SELECT * FROM app_url_form";
                query.n = 0;
            }
        }
        // Both the pooled path and the new path set g and n to the same values.
        if (query == null) {
            query = new j_2();
            query.g = "SELECT * FROM app_url_form";
            query.n = 0;
        }
        final j_2 request = query;

        Callable queryCallable = new Callable<List<AppUrlEntity>>() {
            public List<AppUrlEntity> call() throws Exception {
                Cursor _cursor = db.m(request);

                List<AppUrlEntity> result;
                try {
                    int _cursorIndexOfAppHost = k2.b_2.a(_cursor, "app_host");
                    int _cursorIndexOfTitle = k2.b_2.a(_cursor, "title");
                    int _cursorIndexOfIsChoose = k2.b_2.a(_cursor, "is_choose");
                    int _cursorIndexOfId = k2.b_2.a(_cursor, "id");
                    // Capacity comes from getCount, so the list does not resize while filling.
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
                        // Any nonzero value reads as true; for example, a stored 2 gives true.
                        if (_cursor.getInt(_cursorIndexOfIsChoose) != 0) {
                            _tmpIsChoose = true;
                        } else {
                            _tmpIsChoose = false;
                        }

                        AppUrlEntity entity = new AppUrlEntity(appHost, title, _tmpIsChoose, _cursor.getInt(_cursorIndexOfId));
                        _result.add(entity);
                    }

                    result = _result;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }

                return result;
            }

            // Return the query object to the pool and trim the pool when it grows too large.
            public void finalize() {
                TreeMap<Integer, j_2> queryPool = j_2.o;
                synchronized (queryPool) {
                    // put under request.m replaces any pooled entry that has the same key.
                    queryPool.put(request.m, request);
                    // Trimming starts only above 15 entries and removes the largest keys until 10
                    // remain; with 16 entries, 6 are removed.
                    if (queryPool.size() > 15) {
                        int toRemove = queryPool.size() - 10;
                        Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
                        while (toRemove-- > 0) {
                            iterator.next();
                            iterator.remove();
                        }
                    }
                }
            }
        };
        i2.b_2 queryFlow = new i2.b_2(false, this.db, new String[]{"app_url_form"}, queryCallable, null);
        return new p0_2<>(queryFlow);
    }
}

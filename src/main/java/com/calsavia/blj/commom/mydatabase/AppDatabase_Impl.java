/*
 * Room database implementation for two tables, app_url_form and app_network_form. On first open it
 * creates their schema, and it can check the on-disk columns and indexes against the expected
 * ones. Two DAOs are created lazily and each is cached in a volatile field. The open helper comes
 * from the DatabaseConfiguration's factory and wraps a RoomOpenHelper delegate that holds the
 * create, drop, open and validate callbacks. The invalidation tracker watches the same two tables.
 */
package com.calsavia.blj.commom.mydatabase;

import android.content.Context;

import app.database.AppNetworkApi;
import app.database.AppNetworkDataSource;
import app.database.NetworkFormDao;
import app.database.UrlFormDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a thread doing the unlocked null check in a getter sees a fully built DAO that
   * another thread has published.
   */
  public volatile UrlFormDao urlFormDao;
  
  public volatile NetworkFormDao networkFormDao;
  
  @Override
  public final AppNetworkApi personDao() {
    // Fast path: once a DAO exists, it is returned without taking the lock.
    if (this.networkFormDao != null)
      return this.networkFormDao; 
    // Synchronize so that object is not created by multiple threads
    synchronized (this) {
      // Checked again under the lock, because another thread may have created the DAO between the
      // first check and getting the monitor. Without this check two instances could be made.
      if (this.networkFormDao == null)
        this.networkFormDao = new NetworkFormDao(this); 
      return this.networkFormDao;
    }
  }
  
  @Override
  public final AppNetworkDataSource recordDao() {
    if (this.urlFormDao != null)
      return this.urlFormDao; 
    // Same double-checked creation as personDao, guarded by the same monitor.
    synchronized (this) {
      if (this.urlFormDao == null)
        this.urlFormDao = new UrlFormDao(this); 
      return this.urlFormDao;
    } 
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // The shadow-table map and the view map are both empty, so only the two named tables are
    // tracked for changes.
    HashMap<String, String> hashMap1 = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
    return new InvalidationTracker(this, hashMap1, hashMap2, "app_url_form", "app_network_form");
  }
  
  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The hash passed after the delegate is the value RoomOpenHelper compares
    // with the one stored in room_master_table.
    RoomOpenHelper delegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
          @Override
          public final void createAllTables(SupportSQLiteDatabase db) {
            SupportSQLiteDatabase database = db;
            // Types, NOT NULL flags, primary keys and indexes here must match the TableInfo
            // expectations in onValidateSchema, or validation fails.
            database.execSQL("CREATE TABLE IF NOT EXISTS `app_url_form` (`app_host` TEXT, `title` TEXT NOT NULL, `is_choose` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_app_url_form_app_host` ON `app_url_form` (`app_host`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `app_network_form` (`url` TEXT NOT NULL, `method` TEXT NOT NULL, `headers` TEXT, `body_request` TEXT, `code` INTEGER NOT NULL, `content_response` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_app_network_form_url` ON `app_network_form` (`url`)");
            // INSERT OR REPLACE on a fixed id keeps room_master_table at one row holding the
            // current identity hash.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd56451b98fe8371a2bf16760441a1a6b')");
          }
          
          @Override
          public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only the two data tables are dropped; room_master_table stays.
            db.execSQL("DROP TABLE IF EXISTS `app_url_form`");
            db.execSQL("DROP TABLE IF EXISTS `app_network_form`");
          }

          @Override
          public final void onCreate(SupportSQLiteDatabase db) {
          }

          @Override
          public final void onOpen(SupportSQLiteDatabase db) {
            // The opened database is kept and the invalidation tracker set up on it, so DAO
            // flows see table changes.
            mDatabase = db;
            internalInitInvalidationTracker(db);
          }

          @Override
          public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Expected app_url_form shape. Each Column gives name, type, NOT NULL flag,
            // primary-key position (0 = not in the key, 1 = id as first key column) and default
            // value (none).
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
            hashMap.put("app_host", new TableInfo.Column("app_host", "TEXT", false, 0, null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            hashMap.put("is_choose", new TableInfo.Column("is_choose", "INTEGER", true, 0, null, 1));
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet<TableInfo.ForeignKey> hashSet1 = new HashSet<>(0);
            // One non-unique ascending index on app_host, matching the CREATE INDEX above.
            HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
            hashSet2.add(new TableInfo.Index("index_app_url_form_app_host", false, Arrays.asList(new String[] { "app_host" }), Arrays.asList(new String[] { "ASC" })));
            TableInfo expected = new TableInfo("app_url_form", hashMap, hashSet1, hashSet2);
            TableInfo existing = TableInfo.read(db, "app_url_form");
            // On a mismatch the expected and found shapes go into the message, and
            // app_network_form is not checked.
            if (!expected.equals(existing))
              return new RoomOpenHelper.ValidationResult(false, "app_url_form(com.calsavia.blj.commom.mydatabase.AppUrlEntity).\n Expected:\n" + expected + "\n Found:\n" + existing); 
            // New collections are built for the second table: six columns plus id, and one index
            // on url.
            hashMap = new HashMap<>(7);
            hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            hashMap.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, 1));
            hashMap.put("headers", new TableInfo.Column("headers", "TEXT", false, 0, null, 1));
            hashMap.put("body_request", new TableInfo.Column("body_request", "TEXT", false, 0, null, 1));
            hashMap.put("code", new TableInfo.Column("code", "INTEGER", true, 0, null, 1));
            hashMap.put("content_response", new TableInfo.Column("content_response", "TEXT", false, 0, null, 1));
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashSet1 = new HashSet<>(0);
            hashSet2 = new HashSet<>(1);
            hashSet2.add(new TableInfo.Index("index_app_network_form_url", false, Arrays.asList(new String[] { "url" }), Arrays.asList(new String[] { "ASC" })));
            expected = new TableInfo("app_network_form", hashMap, hashSet1, hashSet2);
            existing = TableInfo.read(db, "app_network_form");
            if (!expected.equals(existing))
              return new RoomOpenHelper.ValidationResult(false, "app_network_form(com.calsavia.blj.commom.mydatabase.AppNetworkItem).\n Expected:\n" + expected + "\n Found:\n" + existing); 
            // Both tables match, so the result is valid with no message.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "d56451b98fe8371a2bf16760441a1a6b");
    Context context = config.context;
    String str = config.name;
    // A null context stops creation with IllegalArgumentException before the factory is called.
    if (context != null)
      return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(delegate).build()); 
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }
  
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) { return Arrays.asList(new Migration[0]); }
  
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() { return new HashSet<Class<? extends AutoMigrationSpec>>(); }
  
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAO types are registered with empty converter lists.
    HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
    hashMap.put(AppNetworkDataSource.class, Collections.emptyList());
    hashMap.put(AppNetworkApi.class, Collections.emptyList());
    return hashMap;
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread (unless the database allows main-thread queries),
    // since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      db.execSQL("DELETE FROM `app_url_form`");
      db.execSQL("DELETE FROM `app_network_form`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a delete throws. A full WAL checkpoint then writes the
      // changes into the main file.
      super.endTransaction();
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the file is only compacted when no outer
      // transaction is still open.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }
}

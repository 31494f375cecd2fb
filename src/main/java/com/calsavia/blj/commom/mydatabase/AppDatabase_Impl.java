package com.calsavia.blj.commom.mydatabase;

import android.content.Context;

import app.database.AppNetworkApi;
import app.database.AppNetworkDataSource;
import app.database.NetworkFormDao;
import app.database.UrlFormDao;

import i2.h_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile UrlFormDao urlFormDao;
  
  public volatile NetworkFormDao networkFormDao;
  
  /**
   * Double-checked lazy init. The volatile field lets the unlocked read see a fully built DAO. The
   * second null check under the lock stops two threads from each creating an instance.
   */
  @Override
  public final AppNetworkApi personDao() {
    if (this.networkFormDao != null)
      return this.networkFormDao; 
    // Synchronize so that object is not created by multiple threads
    synchronized (this) {
      if (this.networkFormDao == null)
        this.networkFormDao = new NetworkFormDao(this); 
      return this.networkFormDao;
    }
  }
  
  @Override
  public final AppNetworkDataSource recordDao() {
    if (this.urlFormDao != null)
      return this.urlFormDao; 
    synchronized (this) {
      if (this.urlFormDao == null)
        this.urlFormDao = new UrlFormDao(this); 
      return this.urlFormDao;
    } 
  }

  @Override
  public final h_2 d() {
    HashMap<String, String> hashMap1 = new HashMap<>(0);
    HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
    // Names the same two tables that e() creates.
    return new h_2(this, hashMap1, hashMap2, "app_url_form", "app_network_form");
  }
  
  @Override
  public final m2.b_2 e(androidx.room.a_2 config) {
    androidx.room.d_2 delegate = new androidx.room.d_2(config, new androidx.room.d_2.a_2() {
          @Override
          public final void a(m2.a_2 db) {
            n2.a_2 database = (n2.a_2)db;
            // IF NOT EXISTS lets these statements run without error when the tables and indexes
            // already exist.
            database.m("CREATE TABLE IF NOT EXISTS `app_url_form` (`app_host` TEXT, `title` TEXT NOT NULL, `is_choose` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.m("CREATE INDEX IF NOT EXISTS `index_app_url_form_app_host` ON `app_url_form` (`app_host`)");
            database.m("CREATE TABLE IF NOT EXISTS `app_network_form` (`url` TEXT NOT NULL, `method` TEXT NOT NULL, `headers` TEXT, `body_request` TEXT, `code` INTEGER NOT NULL, `content_response` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            database.m("CREATE INDEX IF NOT EXISTS `index_app_network_form_url` ON `app_network_form` (`url`)");
            database.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row with id 42 rather than failing when this runs
            // again.
            database.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd56451b98fe8371a2bf16760441a1a6b')");
          }
          
          @Override
          public final androidx.room.d_2.b_2 b(m2.a_2 db) {
            HashMap<String, k2.e_2.a_2> hashMap = new HashMap<>(4);
            // A true third argument marks a NOT NULL column. Only id has 1 as the fourth argument,
            // matching its PRIMARY KEY.
            hashMap.put("app_host", new k2.e_2.a_2("app_host", "TEXT", false, 0, null, 1));
            hashMap.put("title", new k2.e_2.a_2("title", "TEXT", true, 0, null, 1));
            hashMap.put("is_choose", new k2.e_2.a_2("is_choose", "INTEGER", true, 0, null, 1));
            hashMap.put("id", new k2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
            HashSet<k2.e_2.b_2> hashSet1 = new HashSet<>(0);
            HashSet<k2.e_2.d_2> hashSet2 = new HashSet<>(1);
            // The index name, column and ASC order must match the CREATE INDEX statement, or
            // equals fails.
            hashSet2.add(new k2.e_2.d_2("index_app_url_form_app_host", false, Arrays.asList(new String[] { "app_host" }), Arrays.asList(new String[] { "ASC" })));
            k2.e_2 expected = new k2.e_2("app_url_form", hashMap, hashSet1, hashSet2);
            k2.e_2 existing = k2.e_2.a(db, "app_url_form");
            if (!expected.equals(existing))
              return new androidx.room.d_2.b_2(false, "app_url_form(com.calsavia.blj.commom.mydatabase.AppUrlEntity).\n Expected:\n" + expected + "\n Found:\n" + existing); 
            hashMap = new HashMap<>(7);
            hashMap.put("url", new k2.e_2.a_2("url", "TEXT", true, 0, null, 1));
            hashMap.put("method", new k2.e_2.a_2("method", "TEXT", true, 0, null, 1));
            hashMap.put("headers", new k2.e_2.a_2("headers", "TEXT", false, 0, null, 1));
            hashMap.put("body_request", new k2.e_2.a_2("body_request", "TEXT", false, 0, null, 1));
            hashMap.put("code", new k2.e_2.a_2("code", "INTEGER", true, 0, null, 1));
            hashMap.put("content_response", new k2.e_2.a_2("content_response", "TEXT", false, 0, null, 1));
            hashMap.put("id", new k2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
            hashSet1 = new HashSet<>(0);
            hashSet2 = new HashSet<>(1);
            hashSet2.add(new k2.e_2.d_2("index_app_network_form_url", false, Arrays.asList(new String[] { "url" }), Arrays.asList(new String[] { "ASC" })));
            expected = new k2.e_2("app_network_form", hashMap, hashSet1, hashSet2);
            existing = k2.e_2.a(db, "app_network_form");
            if (!expected.equals(existing))
              return new androidx.room.d_2.b_2(false, "app_network_form(com.calsavia.blj.commom.mydatabase.AppNetworkItem).\n Expected:\n" + expected + "\n Found:\n" + existing); 
            return new androidx.room.d_2.b_2(true, null);
          }
        });
    Context context = config.b;
    String str = config.c;
    // A null context throws here instead of building the open helper.
    if (context != null)
      return new n2.b_2(context, str, delegate, false); 
    throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
  }
  
  @Override
  public final List f() { return Arrays.asList(new j2.b_2[0]); }
  
  @Override
  public final Set<Class<? extends j2.a_2>> g() { return new HashSet<Class<? extends j2.a_2>>(); }
  
  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
    // Both DAO interfaces are registered, each with an empty list.
    hashMap.put(AppNetworkDataSource.class, Collections.emptyList());
    hashMap.put(AppNetworkApi.class, Collections.emptyList());
    return hashMap;
  }
}

/*
 * Room database that exposes two DAO accessors and one process-wide instance. getDatabase builds
 * that instance from the application context on the first call and returns it afterwards. The
 * method is synchronized, so concurrent first calls create only one instance.
 */
package com.calsavia.blj.commom.mydatabase

import androidx.room.Room
import androidx.room.RoomDatabase
import app.context.AppContextHolder
import app.database.AppNetworkApi
import app.database.AppNetworkDataSource

/**
 * 功能：应用程序数据库 </br>
 */

abstract class AppDatabase : RoomDatabase() {
    abstract fun recordDao(): AppNetworkDataSource
    abstract fun personDao(): AppNetworkApi
    companion object {
        lateinit var mPersonDatabase: AppDatabase

        @Synchronized
        fun getDatabase(): AppDatabase {
            if (!::mPersonDatabase.isInitialized) {

                // If the schema version changes and no migration is provided, Room drops and
                // recreates the tables, and the stored data is lost.
                mPersonDatabase =
                    Room.databaseBuilder(                       // 初始化数据库
                        AppContextHolder.inst.applicationContext,
                        AppDatabase::class.java,
                        "huu_yaa_app.db"
                    )
                        .fallbackToDestructiveMigration()
                        .build()                              // 创建实体
            }
            return mPersonDatabase
        }
    }
}

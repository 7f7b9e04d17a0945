/*
 * Builds one Room database file, "dm.db", which exposes the group and product DAOs and upgrades
 * stored schemas from version 1 to 6 through chained migrations. getDatabase creates the instance
 * lazily with double-checked locking, so every caller in the process shares it. Each migration
 * adds indexes or columns to the `group` and `product` tables. Room runs them in sequence, so a
 * version 2 database passes through 2→3, 3→4, 4→5 and 5→6.
 */
package com.mellalia.purihome.data.db

import android.content.Context
import androidx.room.Room as p_2
import androidx.room.RoomDatabase as v_2
import androidx.room.migration.Migration as b_2
import androidx.sqlite.db.SupportSQLiteDatabase as c_2

abstract class AppDatabase : v_2() {

    abstract val groupDao: GroupDao
    abstract val productDao: ProductDao

    companion object DatabaseProvider {

        /**
         * Volatile, so a thread that reads a non-null value outside the lock sees a fully built
         * instance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The outer check skips locking once the database exists; the inner one stops two
            // threads that both saw null from building it twice.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDatabase(context)
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // The application context is used, so the shared database holds no Activity.
            return p_2.databaseBuilder(
                context.applicationContext, AppDatabase::class.java,
                "dm.db"
            )
                .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6).build()
        }

        /**
         * Only creates indexes; IF NOT EXISTS lets the statements run even if an index is already
         * present.
         */
        private val migration1To2: b_2 = object : b_2(1, 2) {
            override fun migrate(db: c_2) {
                db.execSQL("CREATE INDEX IF NOT EXISTS index_group_group_id ON `group` (group_id)")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_product_product_model ON product (product_model)")
            }
        }
        private val migration2To3: b_2 = object : b_2(2, 3) {
            override fun migrate(db: c_2) {
                // user_id is added as nullable TEXT, so existing groups keep null until written.
                db.execSQL("ALTER TABLE `group` ADD user_id TEXT;")
                db.execSQL("CREATE INDEX IF NOT EXISTS index_group_user_id ON `group` (user_id)")
            }
        }
        private val migration3To4: b_2 = object : b_2(3, 4) {
            override fun migrate(db: c_2) {
                // A NOT NULL column added to existing rows needs a DEFAULT; each existing product
                // gets 0 here, and the next two migrations follow the same rule.
                db.execSQL("ALTER TABLE `product` ADD need_scan INTEGER DEFAULT 0 not null;")
            }
        }
        private val migration4To5: b_2 = object : b_2(4, 5) {
            override fun migrate(db: c_2) {
                db.execSQL("ALTER TABLE `product` ADD product_protocol TEXT DEFAULT 'zeico_3.0.0' not null;")
            }
        }
        private val migration5To6: b_2 = object : b_2(5, 6) {
            override fun migrate(db: c_2) {
                db.execSQL("ALTER TABLE `product` ADD sup_dms INTEGER DEFAULT 0 not null;")
            }
        }
    }
}

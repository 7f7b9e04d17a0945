/*
 * Room migration from schema version 9 to 10 that creates the `Preference` table if it is absent,
 * then passes the context and database to two further calls in order.
 */
package androidx.work.impl

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库版本迁移: v9 -> v10
 * 改动:
 * 1. 添加 Preference 表
 */
class r0_2(private val context: Context) : Migration(9, 10) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // 1. 创建 Preference 表
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))"
        )

        r2.q_2.c(context, db)

        r2.l_2.c(context, db)
    }
}

/*
 * Reads and writes the device groups table by hand through Room's query and statement API, with
 * each call run by CoroutinesRoom.execute so callers suspend off the main thread. Rows map to
 * Group in column order default_group, device_list, group_id, group_name, user_id. Each group's
 * device list is stored as JSON text by DeviceListConverter and rebuilt when read.
 */
package com.mellalia.purihome.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.Group
import java.util.concurrent.Callable

class GroupDaoImpl(private val db: RoomDatabase) : GroupDao {

    override suspend fun getGroupsByUser(userId: String?): List<Group> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM `group` WHERE user_id = ?", 1)
        // A null user is bound as SQL NULL, and user_id = NULL matches no row, so a null user gets
        // an empty list.
        if (userId == null) query.bindNull(1) else query.bindString(1, userId)
        // The false flag runs the read outside a transaction.
        return CoroutinesRoom.execute(db, false, Callable {
            db.query(query, null).use { c ->
                val list = ArrayList<Group>(c.count)
                while (c.moveToNext()) {
                    // default_group is stored as an integer and any non-zero value reads as true.
                    list.add(
                        Group(
                            c.getInt(c.getColumnIndexOrThrow("default_group")) != 0,
                            DeviceListConverter.fromJson(c.getString(c.getColumnIndexOrThrow("device_list"))),
                            c.getString(c.getColumnIndexOrThrow("group_id")),
                            c.getString(c.getColumnIndexOrThrow("group_name")),
                            c.getString(c.getColumnIndexOrThrow("user_id"))
                        )
                    )
                }
                list
            }.also { query.release() }
        })
    }

    override suspend fun getDefaultGroupId(userId: String?): String? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT group_id FROM `group` WHERE user_id = ? AND default_group = 1 LIMIT 1", 1
        )
        if (userId == null) query.bindNull(1) else query.bindString(1, userId)
        return CoroutinesRoom.execute(db, false, Callable {
            db.query(query, null).use { c ->
                if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
            }.also { query.release() }
        })
    }

    override suspend fun insertGroups(groups: Array<Group>) {
        // The true flag wraps every insert in one transaction, so the whole batch is written
        // together.
        CoroutinesRoom.execute(db, true, Callable {
            // INSERT OR REPLACE replaces a stored row that clashes on a key with the incoming one.
            db.compileStatement(
                "INSERT OR REPLACE INTO `group` (`default_group`,`device_list`,`group_id`,`group_name`,`user_id`) VALUES (?,?,?,?,?)"
            ).use { stmt ->
                for (group in groups) {
                    // Clearing the bindings keeps any value from the previous group from leaking
                    // into this row.
                    stmt.clearBindings()
                    stmt.bindLong(1, if (group.defaultGroup) 1 else 0)
                    stmt.bindString(2, DeviceListConverter.toJson(group.deviceList))
                    stmt.bindString(3, group.groupId)
                    stmt.bindString(4, group.groupName)
                    // A group with no user is stored with user_id NULL, which the user queries
                    // above never match.
                    group.userId?.let { stmt.bindString(5, it) } ?: stmt.bindNull(5)
                    stmt.executeInsert()
                }
            }
        })
    }

    override suspend fun clearGroups() {
        CoroutinesRoom.execute(db, true, Callable {
            // Deletes the groups of every user, not only the current one.
            db.compileStatement("DELETE FROM `group`").use { it.executeUpdateDelete() }
        })
    }

    /** Stores a group's devices as one JSON text column. */
    object DeviceListConverter {
        private val gson = Gson()
        private val type = object : TypeToken<List<Device>>() {}.type

        fun toJson(devices: List<Device>): String = gson.toJson(devices)

        /**
         * Null or empty text, or JSON that Gson reads as null, gives an empty list instead of
         * null.
         */
        fun fromJson(json: String?): List<Device> =
            if (json.isNullOrEmpty()) emptyList() else gson.fromJson(json, type) ?: emptyList()
    }

    companion object {
        /**
         * Names DeviceListConverter as the only converter this DAO relies on.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = listOf(DeviceListConverter::class.java)
    }
}

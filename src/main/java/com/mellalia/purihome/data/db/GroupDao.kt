package com.mellalia.purihome.data.db

import com.mellalia.purihome.model.net.Group

/** The `group` table: the device groups of each account, kept for showing before the network answers. */
interface GroupDao {
    suspend fun getGroupsByUser(userId: String?): List<Group>
    suspend fun getDefaultGroupId(userId: String?): String?
    suspend fun insertGroups(groups: Array<Group>)
    suspend fun clearGroups()
}

/*
 * Keeps a group's default flag and id, with a mutable name.
 */
package com.mellalia.purihome.model.net

data class GroupSection (
  val defaultGroup:Boolean,
  val groupId:String,
  var groupName:String
) {
  constructor(group:Group) : this(group.defaultGroup, group.groupId, group.groupName)
}

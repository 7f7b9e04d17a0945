/*
 * Wraps a nullable list of Group values held in its devices field.
 */
package com.mellalia.purihome.model.net

data class GroupList (
  val devices:List<Group>?
)

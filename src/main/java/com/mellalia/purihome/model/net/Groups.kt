/*
 * Wraps a non-null list of Group values in its groups field.
 */
package com.mellalia.purihome.model.net

data class Groups (
  val groups:List<Group>
)

/*
 * Groups scenes into auto and manual lists, either of which may be null.
 */
package com.mellalia.purihome.model.net

data class Scenes(val auto: List<Scene>?, val manual: List<Scene>?)

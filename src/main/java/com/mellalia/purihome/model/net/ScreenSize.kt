/*
 * Holds a screen width and a screen height as two integers.
 */
package com.mellalia.purihome.model.net

data class ScreenSize(val screen_width: Int, val screen_height: Int)

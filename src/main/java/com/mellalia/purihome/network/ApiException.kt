package com.mellalia.purihome.network

import androidx.annotation.Keep
import java.io.IOException

/**
 * API异常
 */
@Keep
data class ApiException(val code: Int, val msg: String, val data: String) : IOException(msg)

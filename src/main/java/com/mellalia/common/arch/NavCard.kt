/*
 * Holds an ARouter postcard together with an integer request value.
 */
package com.mellalia.common.arch

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.Postcard

@Keep
data class NavCard(
    val postcard: Postcard,
    val request: Int
)

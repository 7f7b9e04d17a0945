/*
 * Holds helpers that style rule items by type: a colour and a default icon for each type string,
 * an icon-view builder that can add a badge, and a check for neighbouring conditions on the same
 * property. The Int.makeBackground extension turns a colour int into a rectangle drawable with
 * optional rounded corners; the list adapters use it too.
 */
package app.home.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.extensions.dpToPx
import com.bumptech.glide.Glide
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.If

object ViewFactory {

    /**
     * 创建类型图标（可带角标）
     */
    fun createIconView(
        parent: ViewGroup,
        v: Int, icon: String?,
        color: Int?, @DrawableRes defIcon: Int?,
        badge: Boolean): View {

        val context = parent.context
        // The icon is a v × v square whose background has radius v / 2. A null colour leaves no
        // background, and a non-empty icon URL wins over defIcon.
        val ivIcon = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            color?.let {
                background = it.makeBackground(v / 2.0f)
            }

            if (icon.isNullOrEmpty()) {
                defIcon?.let {
                    setImageResource(it)
                }
            } else {
                Glide.with(parent).load(icon).into(this)
            }

            layoutParams = ViewGroup.MarginLayoutParams(v, v)
        }

        // With a badge, the icon is inset 2 dp from the top and the end of a wrap-content
        // FrameLayout. The badge has gravity END, so it sits at the top end over that inset.
        return if (badge) {
            FrameLayout(context).apply {

                ivIcon.layoutParams = (ivIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = context.dpToPx(2.0f)
                    topMargin = context.dpToPx(2.0f)
                }
                addView(ivIcon)

                val ivBadge = ImageView(context).apply {
                    setImageResource(R.drawable.smart_badge)
                }
                addView(ivBadge, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END
                })

                layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        } else ivIcon
    }




    /**
     * 色彩(台标与背景)
     */
    @ColorInt
    fun getTypeColor(context: Context, type: String?): Int? {
        // A null or unlisted type returns null, and callers then set no background; device and
        // state share one colour resource.
        return when (type) {
            "environment" -> ContextCompat.getColor(context, R.color.color_F6A367)
            "device" -> ContextCompat.getColor(context, R.color.color_F5F5F5)
            "state" -> ContextCompat.getColor(context, R.color.color_F5F5F5)
            "timer" -> ContextCompat.getColor(context, R.color.color_54DCBF)
            "push" -> ContextCompat.getColor(context, R.color.color_F6A367)
            "delay" -> ContextCompat.getColor(context, R.color.color_54DCBF)
            "scene" -> ContextCompat.getColor(context, R.color.color_B17FFF)
            else -> null
        }
    }

    /**
     * 图标
     */
    @DrawableRes
    fun getTypeIcon(type: String?): Int? {
        // Only these five types have a default icon; device, state and any other type return null.
        return when (type) {
            "environment" -> R.drawable.smart_env
            "push" -> R.drawable.smart_push
            "delay" -> R.drawable.smart_delay
            "scene" -> R.drawable.smart_scene
            "timer" -> R.drawable.smart_timer
            else -> null
        }
    }


    /**
     * 判断前后条件是否为同一属性（属性与名称相同，类型不同）
     */
    fun isSameProp(pre: If?, current: If?): Boolean {
        // Null-safe on both sides. Two nulls give equal prop, name and typeCode, so the result is
        // false. A null against an If with null prop and name but a non-null typeCode gives true.
        return pre?.prop == current?.prop
                && pre?.name == current?.name
                && pre?.typeCode != current?.typeCode
    }
}

/**
 * 纯色背景，可设置圆角
 */
fun Int.makeBackground(radius: Float? = null, radii: FloatArray? = null): GradientDrawable? {
    // Any exception gives null, which clears the background wherever the result is assigned. When
    // both radius and radii are passed, radii is set last and its per-corner values apply.
    return try {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(this@makeBackground)
            if (radius != null) {
                cornerRadius = radius
            }
            if (radii != null) {
                cornerRadii = radii
            }
        }
    } catch (e: Exception) {
        null
    }
}

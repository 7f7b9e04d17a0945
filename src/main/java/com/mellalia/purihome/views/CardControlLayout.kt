/*
 * Rebuilds the whole row on every bindCard call. The state is parsed once, and each item is
 * hidden, disabled, selected and labelled from it. A tap goes through onItemClick, which turns the
 * item's selection at bind time into a target value and a command object; nothing is sent until
 * setControlListener has been called.
 */
package com.mellalia.purihome.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.api.RequestBodies
import app.binding.CardItemTextImageBinding
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.mellalia.purihome.model.CardConfig
import com.mellalia.purihome.model.CardItem
import com.mellalia.purihome.model.net.Device
import org.json.JSONObject
import java.util.Locale

/**
 * The control row of a home device card: one icon-and-value cell per card item of the device's
 * card config. The current value of each item is read from the device state (a JSON object keyed
 * by prop_key); a tap on an enabled item emits the command that sets its set_key, which the
 * listener sends to the device.
 */
class CardControlLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var controlListener: ((JSONObject) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setControlListener(listener: (JSONObject) -> Unit) {
        controlListener = listener
    }

    fun bindCard(config: CardConfig, device: Device) {
        removeAllViews()
        // Null when the state is missing or not valid JSON. Then no value is found, no condition
        // matches and every cell shows its name.
        val state = parseState(device.state)
        val inflater = LayoutInflater.from(context)
        for (item in config.cards.cardItems) {
            val value = state?.opt(item.propKey)?.toString()
            if (matches(item.hiddenStatus, state)) continue
            val enabled = device.isOnline && !matches(item.disStatus, state)
            // An item is selected only when its state value, as text, equals selValue.
            val selected = value != null && value == item.selValue
            val cell = CardItemTextImageBinding.inflate(inflater, this, false)
            cell.root.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            cell.value.text = when {
                // The value carries its unit, e.g. 25 with °C reads "25°C". With no value, the
                // localized name stands in.
                value != null -> value + (item.propUnit ?: "")
                else -> itemName(item) ?: ""
            }
            val image = item.image
            if (image != null) {
                val url = when {
                    !enabled -> image.unable
                    selected -> image.selected
                    else -> image.normal
                }
                Glide.with(cell.icon).load(url).into(cell.icon)
            }
            cell.root.isSelected = selected
            cell.root.isEnabled = enabled
            cell.root.alpha = if (enabled) 1f else 0.4f
            if (enabled && item.optKey.isNotEmpty()) {
                // selected is fixed at bind time, so a tap acts on the state seen by the last
                // bindCard.
                cell.root.setOnClickListener { onItemClick(config, item, selected) }
            } else {
                cell.root.setOnClickListener(null)
            }
            addView(cell.root)
        }
        visibility = if (childCount == 0) View.GONE else View.VISIBLE
    }

    private fun onItemClick(config: CardConfig, item: CardItem, selected: Boolean) {
        val listener = controlListener ?: return
        // A selected item goes back to its first operation value, any other item to sel_value.
        val target: Any = if (selected) {
            // "0" is used when operation is null or empty, or when its first entry has no value
            // key.
            item.operation?.firstOrNull()?.get("value")?.asString ?: "0"
        } else {
            item.selValue
        }
        // Numeric text is sent as a number, e.g. "2" becomes 2, while "auto" stays a string.
        val value = target.toString().toIntOrNull() ?: target
        // An optKey like "3_1" yields siid 3 and piid 1. An MQTT card whose key lacks two numeric
        // parts falls back to the plain property body keyed by optKey.
        val keys = item.optKey.split("_")
        val siid = keys.getOrNull(0)?.toIntOrNull()
        val piid = keys.getOrNull(1)?.toIntOrNull()
        val command = if (config.isMqtt && siid != null && piid != null) {
            RequestBodies.buildSetPropertiesRequest(siid, piid, value)
        } else {
            RequestBodies.buildPropertyBody(item.optKey, value)
        }
        listener(command)
    }

    /** True when any of the conditions ({prop_key: value}) holds for the current state. */
    private fun matches(conditions: List<JsonObject>?, state: JSONObject?): Boolean {
        if (conditions.isNullOrEmpty() || state == null) return false
        return conditions.any { condition ->
            condition.entrySet().isNotEmpty() && condition.entrySet().all { (key, expected) ->
                val actual = state.opt(key) ?: return@all false
                // Gson's string form of a string keeps its quotes, so "\"on\"" is trimmed to on
                // before it is compared with the state's text. A JSON null never matches.
                !expected.isJsonNull && expected.toString().trim('"') == actual.toString()
            }
        }
    }

    private fun itemName(item: CardItem): String? {
        val name = item.name ?: return null
        // German falls back to English. Chinese has no fallback, so a missing zhCN leaves the cell
        // text empty.
        return when (Locale.getDefault().language) {
            "de" -> name.de ?: name.en
            "zh" -> name.zhCN
            else -> name.en
        }
    }

    private fun parseState(state: String?): JSONObject? {
        if (state.isNullOrEmpty()) return null
        return try {
            JSONObject(state)
        } catch (e: Exception) {
            null
        }
    }
}

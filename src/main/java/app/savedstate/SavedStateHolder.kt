/*
 * Holds a mutable key-value map seeded from `initialState` and exposes `savedStateProvider`. When
 * the registry asks for state, that provider first copies the current values of tracked flows and
 * nested providers into the map, then packs the whole map into a Bundle. `putValue` writes the map
 * and pushes the value into any flow kept for that key.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 一个轻量级的键值状态容器，可通过 SavedStateProvider 导出为 Bundle。
 */
class SavedStateHolder(initialState: Map<String, Any?> = emptyMap()) {
    private val state = initialState.toMutableMap()
    private val savedStateProviders = mutableMapOf<String, SavedStateProvider>()
    private val stateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    private val savedStateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val savedStateProvider: SavedStateProvider =
        SavedStateProvider { saveState() }

    private fun saveState(): Bundle {
        // Iterates over a snapshot, so changes to the maps during the loop do not disturb
        // iteration.
        for ((key, flow) in savedStateFlows.toMap()) {
            putValue(key, flow.value)
        }
        for ((key, provider) in savedStateProviders.toMap()) {
            putValue(
                key,
                provider.saveState()
            )
        }
        // `bundleOf` throws IllegalArgumentException for a value type that a Bundle cannot hold.
        return bundleOf(*state.map { it.key to it.value }.toTypedArray())
    }

    fun putValue(key: String, value: Any?) {
        state[key] = value
        stateFlows[key]?.value = value
        savedStateFlows[key]?.value = value
    }
}

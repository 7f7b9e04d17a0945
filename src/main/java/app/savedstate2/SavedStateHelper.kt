/*
 * Wraps a SavedStateRegistryBinder built for an owner and forwards detach, restore and save calls
 * to it. It also exposes one SavedStateRegistryHolder built on that same binder. create hands the
 * binder a callback that registers a SavedStateObserver on the owner's lifecycle, and the binder
 * decides when that callback runs.
 */
package app.savedstate2

import android.os.Bundle
import app.savedstate2.impl.SavedStateRegistryBinder

internal class SavedStateHelper private constructor(
    private val controller: SavedStateRegistryBinder,
) {

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateHelper {
            val controller = SavedStateRegistryBinder(owner) {
                owner.lifecycle.addObserver(SavedStateObserver(owner))
            }
            return SavedStateHelper(controller)
        }
    }

    private val registryHolder: SavedStateRegistryHolder = SavedStateRegistryHolder(controller)

    fun getRegistryHolder(): SavedStateRegistryHolder {
        return registryHolder
    }

    fun performDetach() {
        controller.detach()
    }

    fun performRestore(bundle: Bundle?) {
        controller.restore(bundle)
    }

    fun performSave(outBundle: Bundle) {
        controller.save(outBundle)
    }
}

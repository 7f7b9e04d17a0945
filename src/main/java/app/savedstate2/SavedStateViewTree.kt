/*
 * Attaches a saved-state registry owner to a view under the androidx view tree tag; passing null
 * clears it.
 */
package app.savedstate2

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner

internal fun View.setSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

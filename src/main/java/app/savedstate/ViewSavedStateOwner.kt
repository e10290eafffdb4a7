package app.savedstate

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Utility for setting owner to a view.
 */
fun View.setSavedStateOwner(owner: SavedStateRegistryOwner) = setTag(R.id.view_tree_saved_state_registry_owner, owner)

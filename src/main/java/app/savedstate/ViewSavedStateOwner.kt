package app.savedstate

import android.view.View

/**
 * Utility for setting owner to a view.
 */
fun View.setSavedStateOwner(owner: SavedStateOwner) = setTag(Cluster.savedStateOwnerTag, owner)

/*
 * Keeps a DisposableBag on each view under a resource-id tag and disposes it across a subtree or
 * across direct children. A view without a bag gets an empty one attached first. A separate tag
 * key stores a Boolean flag.
 */
package ui.viewtag

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children
import com.bradarex.albamowner.R

private val disposeTagKey: Int
    inline get() = R.id.viewTagDisposableBag

fun View.disposeDescendants() {
    // allViews includes the receiver itself, so its own bag is disposed as well.
    for (child in allViews) {
        child.getOrCreateBag().dispose()
    }
}

fun ViewGroup.disposeChildren() {
    for (child in children) {
        child.getOrCreateBag().dispose()
    }
}

private fun View.getOrCreateBag(): DisposableBag {
    val tagKey = disposeTagKey
    return getTag(tagKey) as DisposableBag? ?: run {
        DisposableBag().also {
            setTag(tagKey, it)
        }
    }
}

private val viewTagOwnerFlag: Int
    inline get() = R.id.viewTagOwnerFlag

fun View.setFlag(flag: Boolean) {
    setTag(viewTagOwnerFlag, flag)
}

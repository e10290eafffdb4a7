/*
 * Returns the receiver unchanged when a().c() is true, otherwise wraps it in j_2.
 */
package flow

import hj.a_2
import lj.j_2

fun <T> a_2<T>.wrapUnlessCompleted(): a_2<T> {
    if (!a().c()) return j_2(this)
    return this
}

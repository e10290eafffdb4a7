/*
 * Pairs an influence id with its channel; the class is open for subclassing but has a
 * module-internal constructor.
 */
package outcome

import channel.ChannelType

open class OutcomeInfluence internal constructor(
    val influenceId: String,
    val channel: ChannelType
)

package outcome

import influence.InfluenceChannel

open class OutcomeInfluence internal constructor(
    val influenceId: String,
    val channel: InfluenceChannel
)

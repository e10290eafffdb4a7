package com.bradarex.albamowner.data.rn

/**
 * The "finishShared" record the JS side stores when it hands control back to a native screen.
 */
data class ReactNativeFinishSharedData(
    val action: String?
)

/*
 * Adds nothing to BaseResponse, so only inherited fields are read from this reply.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import net.sydalor.BaseResponse

class ResponseUpdateCommuteTimeData : BaseResponse() {
}

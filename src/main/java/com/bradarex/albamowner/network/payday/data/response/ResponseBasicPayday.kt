/*
 * Open, so other payday responses can extend it while keeping BaseResponse.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

//급여 기본 Response
open class ResponseBasicPayday : BaseResponse() {
    /**
     * Typed Any?, so Gson stores generic maps, lists or primitives here.
     */
    @SerializedName("data")
    var data: Any? = null
}

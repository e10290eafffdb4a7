/*
 * This reply type adds no fields beyond those BaseResponse carries.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import net.sydalor.BaseResponse

class ResponseMinHoursConfirmData:BaseResponse()

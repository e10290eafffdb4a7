package com.bradarex.albamowner.network.payday.data.response

import net.sydalor.ErrorResponse

/**
 * Answer to confirming a payroll step without a confirmor: success, or the error that stopped it.
 */
class ResponseHaveNoConfirmor : ErrorResponse()

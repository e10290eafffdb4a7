package com.bradarex.albamowner.network.payday.data.response

import net.sydalor.ErrorResponse

/**
 * Answer to confirming a payroll step with a confirmor: success, or the error that stopped it.
 */
class ResponseHaveConfirmor : ErrorResponse()

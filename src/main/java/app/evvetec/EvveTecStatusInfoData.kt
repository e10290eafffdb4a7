/*
 * A display row: either a header carrying headerData or a status item, told apart by viewType.
 */
package app.evvetec

import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetEvveTecStatusListData

data class EvveTecStatusInfoData(
    val headerData: String? = null,
    val evveTecStatusInfo: ResponseGetEvveTecStatusListData.EvveTecStatus? = null,
    val viewType: Int = 1
)

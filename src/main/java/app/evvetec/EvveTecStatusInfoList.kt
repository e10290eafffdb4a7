/*
 * Holds the four status groups that the list callback fills and flattens them into display rows.
 * Groups are emitted in a fixed order: monthly, daily, hourly, then unclassified.
 */
package app.evvetec

import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetEvveTecStatusListData

data class EvveTecStatusInfoList(
    val monthly: EvveTecStatusInfo,
    val daily: EvveTecStatusInfo,
    val hourly: EvveTecStatusInfo,
    val unclassfied: EvveTecStatusInfo
) {
    data class EvveTecStatusInfo(
        val label: String,
        val data: ArrayList<ResponseGetEvveTecStatusListData.EvveTecStatus>
    ) {
        fun addStatus(response: ResponseGetEvveTecStatusListData.EvveTecStatus) {
            data.add(response)
        }
        val count: Int get() = data.size
    }

    /**
     * Each non-empty group yields one header row, which keeps the default viewType 1 and shows the
     * group's count, followed by one viewType 2 row per status. For example, counts 2, 0, 1, 0
     * give a header, two monthly rows, a header and one hourly row, five rows in all.
     */
    fun buildDisplayList() : ArrayList<EvveTecStatusInfoData> {
        val list = ArrayList<EvveTecStatusInfoData>()
        if (monthly.count > 0) {
            list.add(EvveTecStatusInfoData(headerData = "월급직 (${monthly.count})"))
            for (status in monthly.data) list.add(EvveTecStatusInfoData(evveTecStatusInfo = status, viewType = 2))
        }

        if (daily.count > 0) {
            list.add(EvveTecStatusInfoData(headerData = "일당직 (${daily.count})"))
            for (status in daily.data) list.add(EvveTecStatusInfoData(evveTecStatusInfo = status, viewType = 2))
        }

        if (hourly.count > 0) {
            list.add(EvveTecStatusInfoData(headerData = "시급직 (${hourly.count})"))
            for (status in hourly.data) list.add(EvveTecStatusInfoData(evveTecStatusInfo = status, viewType = 2))
        }

        // 미분류
        if (unclassfied.count > 0) {
            list.add(EvveTecStatusInfoData(headerData = "고용정보 체결 필요 (${unclassfied.count})"))
            for (status in unclassfied.data) list.add(EvveTecStatusInfoData(evveTecStatusInfo = status, viewType = 2))
        }
        return list
    }

    val isEmpty: Boolean get() = monthly.count == 0 && daily.count == 0 && hourly.count == 0 && unclassfied.count == 0
}

/*
 * Request data holding a start_time to end_time range, a service type and store_id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestExcelExportData(
    val start_time:Long,
    val end_time:Long,
    val excel_service_type:Int,
    val store_id:Int
)

package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestExcelExportData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseExcelExportData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit interface for Excel export endpoints
 */
interface ExcelExportApi {

    @POST("api/v3/export/download")
    fun exportExcel(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseExcelExportData>

    /**
     * Builds the export request body.
     */
    companion object {
        /**
         * Build request body for Excel export
         * @param startDateTime Start of the export range
         * @param endDateTime End of the export range
         * @param excelServiceType Kind of document to export
         * @param storeId Store ID for data export
         */
        fun buildExcelExportBody(
            startDateTime: Long,
            endDateTime: Long,
            excelServiceType: Int,
            storeId: Int
        ): RequestBody {
            // startDateTime and endDateTime are Longs passed through unchanged, so the caller
            // picks their unit and makes sure start is not after end.
            val data = RequestExcelExportData(
                start_time = startDateTime,
                end_time = endDateTime,
                excel_service_type = excelServiceType,
                store_id = storeId
            )

            // The response is parsed as ResponseExcelExportData, not as a raw file stream.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}

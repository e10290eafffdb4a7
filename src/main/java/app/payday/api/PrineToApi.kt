/*
 * Declares Retrofit calls for one store's payroll settings, plus a companion that turns typed
 * arguments into JSON request bodies. A caller builds a body with a companion builder, then passes
 * it with its own header map and an Int id to the matching PUT, POST or DELETE call; reads take
 * only headers and an id. The two probation calls are suspend functions returning Response, while
 * every other call returns a Call that the caller must execute or enqueue. Most calls are keyed by
 * a payroll store id, but salary settings use a salarySettingId and custom columns a prineToId.
 */
package app.payday.api

import com.google.gson.Gson
import com.bradarex.albamowner.network.payday.data.request.RequestDeleteOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.request.RequestEditAnnualAllowanceData
import com.bradarex.albamowner.network.payday.data.request.RequestEditHolidayAllowanceData
import com.bradarex.albamowner.network.payday.data.request.RequestEditOvertimePayData
import com.bradarex.albamowner.network.payday.data.request.RequestEditSalaryDayData
import com.bradarex.albamowner.network.payday.data.request.RequestEditValneVikData
import com.bradarex.albamowner.network.payday.data.request.RequestOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.request.RequestProbationData
import com.bradarex.albamowner.network.payday.data.response.ResponseBasicPayday
import com.bradarex.albamowner.network.payday.data.response.ResponseGetAnnualAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetHolidayAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOvertimePayData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetSalaryDayData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetSalaryDaySettingIdData
import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponsePrineToProgressData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData
import com.bradarex.albamowner.network.payday.data.response.ResponseProbation
import net.sydalor.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PrineToApi {
    /**
     * Because this suspend function returns Response, a non-2xx reply comes back with isSuccessful
     * false instead of throwing, while transport failures throw in the coroutine. A null
     * payrollStoreId makes Retrofit throw, since path values must not be null.
     */
    @GET("/payroll/web/v1/stores/{payrollStoreId}/probation")
    suspend fun getProbation(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Response<ResponseProbation>

    /**
     * Posts to the same URL template as getProbation, but the id fills a placeholder named
     * prineToId, so the two calls address the same resource only when given the same number.
     * buildProbationBody yields the matching RequestProbationData body.
     */
    @POST("/payroll/web/v1/stores/{prineToId}/probation")
    suspend fun setProbation(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Response<ResponseProbation>

    /**
     * Reads the work settings; updateValneVik writes them back to the same path with PUT.
     */
    @GET("/payroll/web/v1/stores/{payrollStoreId}/work")
    fun getValneVik(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponseGetValneVikData>

    /**
     * Takes the JSON from buildValneVikBody. The reply type is written fully qualified but is the
     * same BaseResponse class imported above.
     */
    @PUT("/payroll/web/v1/stores/{payrollStoreId}/work")
    fun updateValneVik(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<net.sydalor.BaseResponse>

    /**
     * Weekly-pay settings are read into ResponseGetHolidayAllowanceData, and the PUT below replies
     * with ResponseBasicPayday instead of the BaseResponse used by the other updates.
     */
    @GET("/payroll/web/v1/stores/{payrollStoreId}/setting-weekly-pay")
    fun getWeeklyPaySettings(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponseGetHolidayAllowanceData>

    /**
     * Takes a body such as buildHolidayAllowanceBody produces; its request class shares the
     * HolidayAllowance naming with the read response.
     */
    @PUT("/payroll/web/v1/stores/{payrollStoreId}/setting-weekly-pay")
    fun updateWeeklyPaySettings(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponseBasicPayday>

    /**
     * Extra-pay settings are read as ResponseGetOvertimePayData, and the matching PUT takes a body
     * such as buildOvertimePayBody builds from the ExtraPay ids and flags.
     */
    @GET("/payroll/web/v1/stores/{payrollStoreId}/setting-extra-pay")
    fun getExtraPaySettings(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponseGetOvertimePayData>

    @PUT("/payroll/web/v1/stores/{payrollStoreId}/setting-extra-pay")
    fun updateExtraPaySettings(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<BaseResponse>

    /**
     * Unlike the v1 calls, this v2 path holds the literal owner kind STORE before the payroll
     * store id.
     */
    @GET("/payroll/web/v2/settings/owners/STORE/{payrollStoreId}")
    fun getStoreSalarySettings(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponseGetSalaryDaySettingIdData>

    /**
     * This call is keyed by salarySettingId, not by payroll store id, so the caller needs that id
     * before reading or writing salary-day settings.
     */
    @GET("/payroll/web/v2/settings/{salarySettingId}/salary")
    fun getSalarySettings(
        @HeaderMap headers: Map<String, String>,
        @Path("salarySettingId") salarySettingId: Int?
    ): Call<ResponseGetSalaryDayData>

    /**
     * Takes the body from buildSalaryDayBody, whose eight fields all travel as JSON strings.
     */
    @PUT("/payroll/web/v2/settings/{salarySettingId}/salary")
    fun updateSalarySettings(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("salarySettingId") salarySettingId: Int?
    ): Call<BaseResponse>

    /**
     * Annual and retirement pay settings share one GET and one PUT at this path; the PUT takes
     * buildAnnualAllowanceBody output.
     */
    @GET("/payroll/web/v1/stores/{payrollStoreId}/setting-annual-retire-pay")
    fun getAnnualRetirePaySettings(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponseGetAnnualAllowanceData>

    @PUT("/payroll/web/v1/stores/{payrollStoreId}/setting-annual-retire-pay")
    fun updateAnnualRetirePaySettings(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<BaseResponse>

    /**
     * All three parameters map to the same types query key. Retrofit adds one pair for each
     * non-null value, in order, and skips nulls, so A, null and C give ?types=A&types=C. Three
     * nulls send no types filter.
     */
    @GET("/payroll/web/v2/settings/{prineToId}/custom-columns")
    fun getCustomColumns(
        @HeaderMap headers: Map<String, String>,
        @Path("prineToId") prineToId: Int?,
        @Query("types") type: String?,
        @Query("types") stringType: String?,
        @Query("types") anyValue: String?
    ): Call<ResponseGetOtherAllowanceData>

    /**
     * createCustomColumns, addCustomColumns and postCustomColumns carry identical annotations,
     * parameters and reply type, so each sends the same POST and only the body differs between
     * uses.
     */
    @POST("/payroll/web/v2/settings/{prineToId}/custom-columns")
    fun createCustomColumns(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Call<ResponseOtherAllowanceData>

    /**
     * This sends the same request as createCustomColumns. A body from buildOtherAllowanceBody,
     * buildCustomColumnBody or buildExtraColumnBody fits, because all three produce
     * RequestOtherAllowanceData JSON.
     */
    @POST("/payroll/web/v2/settings/{prineToId}/custom-columns")
    fun addCustomColumns(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Call<ResponseOtherAllowanceData>

    @POST("/payroll/web/v2/settings/{prineToId}/custom-columns")
    fun postCustomColumns(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Call<ResponseOtherAllowanceData>

    @HTTP(
        hasBody = true,
        method = "DELETE",
        path = "/payroll/web/v2/settings/{prineToId}/custom-columns"
    )
    /**
     * The body, such as buildDeleteOtherAllowanceBody yields, gives the entry's name and type.
     * deleteCustomColumns, removeCustomColumns and deleteCustomColumnEntries send identical
     * requests.
     */
    fun deleteCustomColumns(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Call<ResponseOtherAllowanceData>

    @HTTP(
        hasBody = true,
        method = "DELETE",
        path = "/payroll/web/v2/settings/{prineToId}/custom-columns"
    )
    fun removeCustomColumns(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Call<ResponseOtherAllowanceData>

    @HTTP(
        hasBody = true,
        method = "DELETE",
        path = "/payroll/web/v2/settings/{prineToId}/custom-columns"
    )
    fun deleteCustomColumnEntries(
        @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Body body: RequestBody?,
        @Path("prineToId") prineToId: Int?
    ): Call<ResponseOtherAllowanceData>

    /**
     * Reads the store's v2 settings summary into ResponsePrineToProgressData, keyed by payroll
     * store id.
     */
    @GET("/payroll/web/v2/stores/{payrollStoreId}/settings")
    fun getPrineToProgress(
        @HeaderMap headers: Map<String, String>,
        @Path("payrollStoreId") payrollStoreId: Int?
    ): Call<ResponsePrineToProgressData>

    /**
     * Both path values must be non-null. userId fills tellavex-users and storeId fills
     * tellavex-stores, so swapping the two Int arguments compiles but queries a different pair.
     */
    @GET("/payroll/web/v2/tellavex-users/{userId}/tellavex-stores/{storeId}")
    fun getPayrollStoreId(
        @HeaderMap headers: Map<String, String>,
        @Path("userId") userId: Int?,
        @Path("storeId") storeId: Int?
    ): Call<ResponsePayrollStoreIdData>

    /**
     * Each builder creates a fresh Gson, passes its arguments positionally to one request data
     * class, and serializes that object through Gson's field reflection. It then wraps the text as
     * a body with media type application/json; charset=utf-8, which parses, so toMediaTypeOrNull
     * returns a non-null type. The JSON keys come from the request classes' fields, not from these
     * parameter names.
     */
    companion object SettingBodyFactory {
        // Gson writes the Float as a JSON number with a fraction, so a probation period of 3f is
        // sent as 3.0.
        fun buildProbationBody(hasProbation: Boolean, probationPeriod: Float): RequestBody {
            return Gson().toJson(
                RequestProbationData(
                    hasProbation, probationPeriod
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // The 23 parameters go to RequestEditValneVikData in this exact order. Several
        // neighbours share a type, such as the Int minute fields, so a swapped argument still
        // compiles and sends wrong values.
        fun buildValneVikBody(
            workStartTimeMinute: Int,
            workEndTimeMinute: Int,
            workRestStandard: Int,
            nightStartTimeMinute: Int,
            nightEndTimeMinute: Int,
            calcType: Int,
            calcStandard: Int,
            workStartHour: String,
            workEndHour: String,
            breakTimeOption: String,
            breakTimeWorkHour: String,
            breakTimeWorkRestMinute: String,
            breakTimeWorkDeductUnit: Int,
            breakTimeSpecifyTimeJson: ArrayList<ResponseGetValneVikData.BreakTime>,
            nightSalaryPayFlag: Int,
            overtimeSalaryPayFlag: Int,
            overtimeHourlyPayFlag: Int,
            holidaySalaryPayFlag: Int,
            holidayHourlyPayFlag: Int,
            roundingType: Int,
            workSalaryOption: String,
            workSalaryCalcStandard: Int,
            workRoundPay: String
        ): RequestBody {
            // The BreakTime list is serialized as a JSON array of objects, and an empty list is
            // sent as [].
            return Gson().toJson(
                RequestEditValneVikData(
                    workStartTimeMinute,
                    workEndTimeMinute,
                    workRestStandard,
                    nightStartTimeMinute,
                    nightEndTimeMinute,
                    calcType,
                    calcStandard,
                    workStartHour,
                    workEndHour,
                    breakTimeOption,
                    breakTimeWorkHour,
                    breakTimeWorkRestMinute,
                    breakTimeWorkDeductUnit,
                    breakTimeSpecifyTimeJson,
                    nightSalaryPayFlag,
                    overtimeSalaryPayFlag,
                    overtimeHourlyPayFlag,
                    holidaySalaryPayFlag,
                    holidayHourlyPayFlag,
                    roundingType,
                    workSalaryOption,
                    workSalaryCalcStandard,
                    workRoundPay
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Every field is a String, so day and month values go out as JSON strings such as "25"
        // instead of numbers. The eight arguments fill RequestEditSalaryDayData in this order.
        fun buildSalaryDayBody(
            payMethod: String,
            payMonthDay: String,
            payWeekDay: String,
            payHolidayMethod: String,
            calcMonthStartMonth: String,
            calcMonthStartDay: String,
            calcMonthEndMonth: String,
            calcMonthEndDay: String
        ): RequestBody {
            return Gson().toJson(
                RequestEditSalaryDayData(
                    payMethod, payMonthDay, payWeekDay, payHolidayMethod,
                    calcMonthStartMonth, calcMonthStartDay, calcMonthEndMonth, calcMonthEndDay
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Only annualPayRatio and annualPayUntilMonth are Ints and become JSON numbers; the six
        // String arguments, ids included, become JSON strings. The annual group comes before the
        // retire pair in the positional call.
        fun buildAnnualAllowanceBody(
            annualPay: String,
            annualPayId: String,
            annualWhenPay: String,
            annualWhenYearMonth: String,
            annualPayRatio: Int,
            annualPayUntilMonth: Int,
            retirePay: String,
            retirePayId: String
        ): RequestBody {
            return Gson().toJson(
                RequestEditAnnualAllowanceData(
                    annualPay, annualPayId,
                    annualWhenPay, annualWhenYearMonth,
                    annualPayRatio, annualPayUntilMonth,
                    retirePay, retirePayId
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Fifteen arguments fill RequestEditHolidayAllowanceData by position. The three String ids
        // come first, then weeklyPay, then the three Int flags in the same monthly, daily, hourly
        // order as the ids. Because the ids share a type, as do the flags, a swap compiles
        // unnoticed.
        fun buildHolidayAllowanceBody(
            monthlyWeeklyPayId: String,
            dailyWeeklyPayId: String,
            hourlyWeeklyPayId: String,
            weeklyPay: String,
            monthlyWeeklyPayFlag: Int,
            dailyWeeklyPayFlag: Int,
            hourlyWeeklyPayFlag: Int,
            detailTimeOption: String,
            detailDayOption: String,
            retireShortageOption: String,
            retireShortageValue: Int,
            retireNextShortageOption: String,
            lastPayOption: String,
            calcTimeOption: String,
            calcDayOption: String
        ): RequestBody {
            return Gson().toJson(
                RequestEditHolidayAllowanceData(
                    monthlyWeeklyPayId, dailyWeeklyPayId,
                    hourlyWeeklyPayId, weeklyPay, monthlyWeeklyPayFlag,
                    dailyWeeklyPayFlag, hourlyWeeklyPayFlag, detailTimeOption,
                    detailDayOption, retireShortageOption, retireShortageValue,
                    retireNextShortageOption, lastPayOption, calcTimeOption,
                    calcDayOption
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Twenty arguments come in groups: three ids, three flags, then overtime ratios and values
        // for salary, daily and hourly, then night and holiday ratios and values for salary and
        // hourly only. Ratios are Strings and values are Ints, so a swapped argument within a
        // group still compiles.
        fun buildOvertimePayBody(
            monthlyExtraPayId: String,
            dailyExtraPayId: String,
            hourlyExtraPayId: String,
            monthlyExtraPayFlag: Int,
            dailyExtraPayFlag: Int,
            hourlyExtraPayFlag: Int,
            overtimeSalaryPayRatio: String,
            overtimeDailyPayRatio: String,
            overtimeHourlyPayRatio: String,
            overtimeSalaryValue: Int,
            overtimeDailyValue: Int,
            overtimeHourlyValue: Int,
            nightSalaryPayRatio: String,
            nightHourlyPayRatio: String,
            nightSalaryValue: Int,
            nightHourlyValue: Int,
            holidaySalaryPayRatio: String,
            holidayHourlyPayRatio: String,
            holidaySalaryValue: Int,
            holidayHourlyValue: Int
        ): RequestBody {
            return Gson().toJson(
                RequestEditOvertimePayData(
                    monthlyExtraPayId, dailyExtraPayId, hourlyExtraPayId,
                    monthlyExtraPayFlag, dailyExtraPayFlag, hourlyExtraPayFlag,
                    overtimeSalaryPayRatio, overtimeDailyPayRatio, overtimeHourlyPayRatio,
                    overtimeSalaryValue, overtimeDailyValue, overtimeHourlyValue,
                    nightSalaryPayRatio, nightHourlyPayRatio, nightSalaryValue, nightHourlyValue,
                    holidaySalaryPayRatio, holidayHourlyPayRatio, holidaySalaryValue, holidayHourlyValue
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Builds a RequestOtherAllowanceData from the six arguments. buildCustomColumnBody and
        // buildExtraColumnBody do exactly the same, so equal arguments give equal JSON from all
        // three.
        fun buildOtherAllowanceBody(
            type: String,
            optionType: String,
            name: String,
            defaultValue: String,
            extraSalaryAmountFlag: Boolean,
            extraSalaryPayDefaultFlag: Boolean
        ): RequestBody {
            return Gson().toJson(
                RequestOtherAllowanceData(
                    type, optionType, name, defaultValue,
                    extraSalaryAmountFlag, extraSalaryPayDefaultFlag
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Gives the same body as buildOtherAllowanceBody, and the two Boolean flags become JSON
        // true or false.
        fun buildCustomColumnBody(
            type: String,
            optionType: String,
            name: String,
            defaultValue: String,
            extraSalaryAmountFlag: Boolean,
            extraSalaryPayDefaultFlag: Boolean
        ): RequestBody {
            return Gson().toJson(
                RequestOtherAllowanceData(
                    type, optionType, name, defaultValue,
                    extraSalaryAmountFlag, extraSalaryPayDefaultFlag
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        fun buildExtraColumnBody(
            type: String,
            optionType: String,
            name: String,
            defaultValue: String,
            extraSalaryAmountFlag: Boolean,
            extraSalaryPayDefaultFlag: Boolean
        ): RequestBody {
            return Gson().toJson(
                RequestOtherAllowanceData(
                    type, optionType, name, defaultValue,
                    extraSalaryAmountFlag, extraSalaryPayDefaultFlag
                )
            ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        // Serializes only name and type, in that order, into RequestDeleteOtherAllowanceData; this
        // JSON suits the custom-columns DELETE calls that carry a body.
        fun buildDeleteOtherAllowanceBody(name: String, type: String): RequestBody {
            return Gson().toJson(RequestDeleteOtherAllowanceData(name, type))
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}

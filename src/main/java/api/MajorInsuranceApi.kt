/*
 * Submits the data for two insurance reports, qualification and disqualification, as JSON POST
 * bodies. The caller gathers many form values, passes them to the matching companion builder and
 * sends the resulting body with its own header map through the Retrofit call of the same kind.
 * Each builder only forwards its arguments, in order, to a request data constructor and serializes
 * the object with a new Gson. Nothing is validated, converted or kept between calls.
 */
package api

import com.google.gson.Gson
import com.bradarex.albamowner.network.tellavex.data.request.RequestMajorInsuranceDisqualificationData
import com.bradarex.albamowner.network.tellavex.data.request.RequestMajorInsuranceQualificationData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMajorInsuranceDisqualificationData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseMajorInsuranceQualificationData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Both calls return Retrofit Call objects, so the caller chooses between execute and enqueue, and
 * each Call can be run only once.
 */
interface MajorInsuranceApi {
    /**
     * Sends its data in the POST body, which should come from buildQualificationBody, and the
     * reply is parsed as the qualification response.
     */
    @POST("api/v3/report/major-insurance/qualification")
    fun getMajorInsuranceQualification(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseMajorInsuranceQualificationData>

    /**
     * Counterpart of the qualification call. Its body should come from buildDisqualificationBody,
     * because a body from the other builder carries a different set of fields.
     */
    @POST("api/v3/report/major-insurance/disqualification")
    fun getMajorInsuranceDisqualification(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseMajorInsuranceDisqualificationData>

    /**
     * In both builders most arguments are nullable: dates, amounts and hours travel as strings,
     * check flags as Booleans and some totals or codes as Ints. The only non-null ones are
     * presentMonthOfWorking and previousMonthOfWorking of the disqualification builder.
     */
    companion object {
        /**
         * Build request body for major insurance disqualification API
         */
        fun buildDisqualificationBody(
            applyHealthInsuraceAddYn: String?,
            applyYmdHealthInsurace: String?,
            applyHealthInsuraceScheTime: String?,
            applyHealthInsuraceScheDutyTime: String?,
            applyHealthInsuraceAvgHour: String?,
            applyReportYmd: String?,
            applyHealthInsuraceRsnCodeE: String?,
            checkHealthInsuraceFirstlyAlterFg: Boolean?,
            applyHealthInsuraceFirstlyAlterYmd: String?,
            applyHealthInsurancePervAvgMonHour: String?,
            applyHealthInsuraceFirstlyAlterRsnCodeE: String?,
            checkNationPensionFirstlyAlterFg: Boolean?,
            applyNationPensionScheMonAmt: String?,
            applyNationPensionScheTotAvg: String?,
            checkEmployInsurCancelFg: Boolean?,
            applyEmployInsurCancelYmd: String?,
            applyEmployInsurContractCloseYmd: String?,
            checkEmployInsurSeasonBusinessFg: Boolean?,
            applyEmployInsurSeasonBusinessStartYmd: String?,
            applyEmployInsurSeasonBusinessEndYmd: String?,
            presentMonthOfWorking: String,
            applyHealthInsurancePresentAvgMonWage: String?,
            previousMonthOfWorking: String,
            applyHealthInsurancePervAvgMonWage: String?,
            applyHealthInsuranceExcludeMon: String?,
            applyHealthInsuranceMakeDocsCnt: Int?,
            applyHealthInsuraceAvgLongHrTime: Int?,
            applyHealthInsuranceMonAmt: String?,
            applyAccidentInsuranceBusinessNm: String?,
            applyAccidentInsuranceBusinessRegiNum: String?,
            applyAccidentInsuranceRsnCodeE: Int?
        ): RequestBody {
            // The 31 arguments are passed by position, not by name, so this list must follow the
            // constructor's parameter order exactly. Most neighbouring arguments share the type
            // String?, so moving one line still compiles. For example, swapping
            // applyEmployInsurCancelYmd with applyEmployInsurContractCloseYmd puts each date into
            // the other's JSON field without any compile error or runtime error.
            val data = RequestMajorInsuranceDisqualificationData(
                applyHealthInsuraceAddYn,
                applyYmdHealthInsurace,
                applyHealthInsuraceScheTime,
                applyHealthInsuraceScheDutyTime,
                applyHealthInsuraceAvgHour,
                applyReportYmd,
                applyHealthInsuraceRsnCodeE,
                checkHealthInsuraceFirstlyAlterFg,
                applyHealthInsuraceFirstlyAlterYmd,
                applyHealthInsurancePervAvgMonHour,
                applyHealthInsuraceFirstlyAlterRsnCodeE,
                checkNationPensionFirstlyAlterFg,
                applyNationPensionScheMonAmt,
                applyNationPensionScheTotAvg,
                checkEmployInsurCancelFg,
                applyEmployInsurCancelYmd,
                applyEmployInsurContractCloseYmd,
                checkEmployInsurSeasonBusinessFg,
                applyEmployInsurSeasonBusinessStartYmd,
                applyEmployInsurSeasonBusinessEndYmd,
                presentMonthOfWorking,
                applyHealthInsurancePresentAvgMonWage,
                previousMonthOfWorking,
                applyHealthInsurancePervAvgMonWage,
                applyHealthInsuranceExcludeMon,
                applyHealthInsuranceMakeDocsCnt,
                applyHealthInsuraceAvgLongHrTime,
                applyHealthInsuranceMonAmt,
                applyAccidentInsuranceBusinessNm,
                applyAccidentInsuranceBusinessRegiNum,
                applyAccidentInsuranceRsnCodeE
            )
            // A default Gson leaves null properties out, so any argument passed as null is absent
            // from the JSON rather than sent as null.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }

        /**
         * Build request body for major insurance qualification API
         */
        fun buildQualificationBody(
            applyBusinessCert: String?,
            applyNee: String?,
            applyHealthInsuraceAlterYn: String?,
            applyHealthInsuraceAvgHour: String?,
            applyAvgHour: String?,
            checkOnlyAccidentInsuranceApply: Boolean?,
            applyHealthInsuranceRsnCodeE: String?,
            applyHealthInsuraceScheTime: String?,
            applyHealthInsuraceScheDutyTime: String?,
            checkNationPensionApply: Boolean?,
            applyNationPensionScheTotAvg: String?,
            applyNationPensionScheMonAmt: String?,
            checkEmployInsurApply: Boolean?,
            applyEmployInsurScheDayDayWage: String?,
            applyEmployInsurCont: String?,
            applyEmployInsurPervPeriodStartYmd: String?,
            checkEmployInsurBusinessFg: Boolean?,
            applyEmployInsurBusinessStartYmd: String?,
            applyEmployInsurBusinessEndYmd: String?,
            checkEmployInsurBusinessSeason1Fg: Boolean?,
            applyEmployInsurBusinessSeason1StartYmd: String?,
            applyEmployInsurBusinessSeason1EndYmd: String?,
            applyAccidentInsuranceScheTotWage: Int?,
            applyAccidentInsurancePY: Int?,
            applyAccidentInsurancePlanPeriodStartYmd: String?,
            applyAccidentInsurancePlanPeriodEndYmd: String?,
            applyAccidentInsuranceBusinessNm: String?,
            applyAccidentInsurancePlanTotWage: Int?,
            applyAccidentInsuranceBusinessRegiNum: String?
        ): RequestBody {
            // The same positional rule as in the disqualification builder holds here: these 29
            // arguments must keep the constructor's order. Adjacent pairs such as
            // applyEmployInsurBusinessSeason1StartYmd and applyEmployInsurBusinessSeason1EndYmd,
            // or the Int values applyAccidentInsuranceScheTotWage and applyAccidentInsurancePY,
            // can be swapped without a compile error.
            val data = RequestMajorInsuranceQualificationData(
                applyBusinessCert,
                applyNee,
                applyHealthInsuraceAlterYn,
                applyHealthInsuraceAvgHour,
                applyAvgHour,
                checkOnlyAccidentInsuranceApply,
                applyHealthInsuranceRsnCodeE,
                applyHealthInsuraceScheTime,
                applyHealthInsuraceScheDutyTime,
                checkNationPensionApply,
                applyNationPensionScheTotAvg,
                applyNationPensionScheMonAmt,
                checkEmployInsurApply,
                applyEmployInsurScheDayDayWage,
                applyEmployInsurCont,
                applyEmployInsurPervPeriodStartYmd,
                checkEmployInsurBusinessFg,
                applyEmployInsurBusinessStartYmd,
                applyEmployInsurBusinessEndYmd,
                checkEmployInsurBusinessSeason1Fg,
                applyEmployInsurBusinessSeason1StartYmd,
                applyEmployInsurBusinessSeason1EndYmd,
                applyAccidentInsuranceScheTotWage,
                applyAccidentInsurancePY,
                applyAccidentInsurancePlanPeriodStartYmd,
                applyAccidentInsurancePlanPeriodEndYmd,
                applyAccidentInsuranceBusinessNm,
                applyAccidentInsurancePlanTotWage,
                applyAccidentInsuranceBusinessRegiNum
            )
            // As with the other builder, a null check flag or amount is dropped from the body, so
            // the endpoint sees that field as absent.
            return Gson().toJson(data)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
    }
}

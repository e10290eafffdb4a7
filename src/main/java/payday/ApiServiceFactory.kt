/*
 * Hands out Retrofit service proxies for the payday endpoints and turns error bodies into
 * ResponseBasicPayday, all from one Retrofit instance held in the companion object. init must run
 * first. It builds that instance through RetrofitBuilder, and because the field is shared, one
 * init call serves every ApiServiceFactory object.
 */
package payday

import android.content.Context
import app.payday.api.PaydayAccountApi
import app.payday.api.PaydayProcessApi
import app.payday.api.PaydaySettlementApi
import app.payday.api.PayrollAuthorityApi
import app.payday.api.PrineToApi
import com.bradarex.albamowner.network.payday.data.response.ResponseBasicPayday
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ApiServiceFactory {
    /**
     * Every getter calls create each time it is called, so callers get a new proxy on every call
     * instead of a cached one.
     */
    fun getPayrollAuthorityApi(): PayrollAuthorityApi {
        return mRetrofit.create(PayrollAuthorityApi::class.java)
    }

    fun getPrineToApi(): PrineToApi {
        return mRetrofit.create(PrineToApi::class.java)
    }

    fun getPaydayProcessApi(): PaydayProcessApi {
        return mRetrofit.create(PaydayProcessApi::class.java)
    }

    fun getPaydaySettlementApi(): PaydaySettlementApi {
        return mRetrofit.create(PaydaySettlementApi::class.java)
    }

    fun getPaydayAccountApi(): PaydayAccountApi {
        return mRetrofit.create(PaydayAccountApi::class.java)
    }

    fun init(context: Context) {
        mRetrofit = RetrofitBuilder().createRetrofit(context)
    }

    /**
     * Asks Retrofit for the converter it would pick for ResponseBasicPayday, which is the lenient
     * Gson converter set in RetrofitBuilder, and uses it to decode an error body; if convert
     * returns null, the !! throws NullPointerException.
     */
    fun parseErrorBody(errorBody: ResponseBody): ResponseBasicPayday {
        val converter: Converter<ResponseBody, ResponseBasicPayday> =
            mRetrofit.responseBodyConverter<ResponseBasicPayday>(
                ResponseBasicPayday::class.java,
                ResponseBasicPayday::class.java.getAnnotations()
            )
        return converter.convert(errorBody)!!
    }

    companion object {
        /**
         * Calling any getter or parseErrorBody before init throws
         * UninitializedPropertyAccessException; calling init again replaces the instance for all
         * objects.
         */
        private lateinit var mRetrofit: Retrofit
    }
}

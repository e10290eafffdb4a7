/*
 * Gson maps the location reply onto this type: locationList holds the top regions, and each
 * LocationData nests its child regions in detail, forming a tree.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseLoadingLocationData(
    @SerializedName("locationList")
    val locationList: List<LocationData>
) : BaseResponse() {
    /**
     * One node of that tree. detail may be null, so code walking the tree must check it before
     * descending. tableName and countryCode take whatever JSON type Gson meets.
     */
    data class LocationData(
        @SerializedName("country_id")
        val countryId: Int,
        @SerializedName("table_name")
        val tableName: Any?,
        @SerializedName("country_code")
        val countryCode: Any?,
        @SerializedName("parent_region_id")
        val parentRegionId: Int,
        @SerializedName("region_depth")
        val regionDepth: Int,
        @SerializedName("region_name")
        val regionName: String,
        @SerializedName("city_code")
        val cityCode: Int,
        @SerializedName("city_detail_code")
        val cityDetailCode: Int,
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("detail")
        val detail: List<LocationData>?
    )
}

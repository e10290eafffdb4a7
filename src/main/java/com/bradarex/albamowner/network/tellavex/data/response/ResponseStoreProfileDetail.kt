/*
 * Holds a store profile detail response that Gson builds from JSON, with the payload under the
 * "data" key and the common response part inherited from BaseResponse. Data carries the store's
 * location, address, owner, region codes, profile text, view count and feature flags, plus a list
 * of ImageData records for the profile images. Every field is mapped by its @SerializedName key,
 * so the Kotlin property names can change without changing the JSON.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * Gson sets fields by reflection, so a non-null type such as data is declared but not checked when
 * the key is missing.
 */
data class ResponseStoreProfileDetail(
    @SerializedName("data")
    val data: Data
): BaseResponse() {
    /**
     * Most fields are nullable and may be absent. storeId, storeProfileViews, serviceType, the
     * four flags and the image list are declared non-null.
     */
    data class Data(
        @SerializedName("storeId") val storeId:Int, //등록된 가게id
        @SerializedName("latitude") val latitude: Double?, //가게위도
        @SerializedName("longitude") val longitude: Double?, //가게경도
        @SerializedName("storeName") val storeName: String?, //가게이름
        @SerializedName("address") val address: String?, //가게주소
        @SerializedName("detailAddress") val detailAddress: String?, //가게상세주소
        @SerializedName("postalCode") val postalCode: String?, //가게우편번호
        @SerializedName("ownerId") val ownerId: Int?, //등록자id
        @SerializedName("ownerName") val ownerName: String?, //등록자이름
        @SerializedName("cityCode") val cityCode: Int?, //지역코드
        @SerializedName("cityName") val cityName: String?, //지역코드명
        @SerializedName("cityDetailCode") val cityDetailCode: Int?, //지역 세부코드
        @SerializedName("cityDetail") val cityDetail: String?, //지역 세부코드명
        @SerializedName("storePhone") val storePhone: String?, //가게전화번호
        @SerializedName("storeProfileDescription") val storeProfileDescription: String?, //가게소개
        @SerializedName("nickId") val nickId: String?, //닉네임
        @SerializedName("storeProfileId") val storeProfileId: String?, //가게프로필
        @SerializedName("storeProfileViews") val storeProfileViews: Int, //가게 프로필 조회수
        @SerializedName("serviceType") val serviceType: Int, //서비스타입
        @SerializedName("storeProfileSearchEnabled") val storeProfileSearchEnabled: Boolean, //가게프로필 사용여부
        @SerializedName("realtimeRollsEnabled") val realtimeRollsEnabled: Boolean, //실시간알바 사용여부
        @SerializedName("contractEnabled") val contractEnabled: Boolean, //전자계약서 사용여부
        @SerializedName("payslipEnabled") val payslipEnabled: Boolean, //급여명세서 사용여부
        @SerializedName("storeProfileImgResponses")val storeProfileImgResponses:ArrayList<ImageData>,
    ) {
        // createdAt arrives as a JSON array of integers, not a date string. The list keeps the
        // JSON order, and imageSequence is only read, not used to sort.
        data class ImageData(
            @SerializedName("storeProfileImageId")val storeProfileImageId: Int,//이미지아이디
            @SerializedName("storeId")val storeId: Int,// 가게아이디
            @SerializedName("imageType")val imageType: String,//이미지타입
            @SerializedName("imageSequence")val imageSequence: Int,//이미지 순서
            @SerializedName("s3FileKey")val s3FileKey: String,//이미지 키
            @SerializedName("mimeType")val mimeType: String,//이미지 MIME 타입
            @SerializedName("creatorId")val creatorId: Int,//등록자 아이디
            @SerializedName("createdAt")val createdAt : ArrayList<Int>,//생성 날짜
            @SerializedName("imageUrl")val imageUrl: String//이미지 접근 uri
        )
    }
}

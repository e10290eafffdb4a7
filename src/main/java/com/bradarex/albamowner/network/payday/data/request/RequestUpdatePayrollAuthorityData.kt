package com.bradarex.albamowner.network.payday.data.request

//급여담당자 매장 선택 요청 DTO
data class RequestUpdatePayrollAuthorityData(
    val user_id: String,
    val store_ids: List<String>
)

/*
 * Carries one setting's id, name, description, type and value, all as strings.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestPostInitAnnualLeaveSettingData (
    val env_id : String,
    val env_name : String,
    val env_desc : String,
    val env_type : String,
    val value : String
)

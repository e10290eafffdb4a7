/*
 * Wraps a store's enterprise setting entries and turns them into five display details and back
 * into request objects. Each detail is built lazily on first access, reading the list passed to
 * the constructor and pairing a base entry with its `_ENABLED` and `_PERMIT` entries by `envId`.
 * `toRequestData` copies the entries into a request list that `updateValue` then edits. Neither
 * `updateValue` nor later changes to the source list alter a detail that has already been built.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures

import com.bradarex.albamowner.network.tellavex.data.request.RequestStoreEnterpriseSettingData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseStoreEnterpriseSettingData

class AdvancedFeatures(private val enterpriseSettingArray: ArrayList<ResponseStoreEnterpriseSettingData.EnterpriseSetting>) {
    /**
     * Holds the fixed label texts shown around the value, plus the value, enabled and permit
     * strings taken from the entries. The enabled and permit fields are null when their entry is
     * absent.
     */
    data class AdvancedFeatureDetail(
        val type: AdvancedFeatureType,
        val name: String,
        val leftText: String?,
        val rightText: String?,
        val value: String?,
        val enabled: String?,
        val permit: String?
    )

    /**
     * Tags each detail so callers can tell the five settings apart.
     */
    enum class AdvancedFeatureType {
        MAX_WORK_TIME,
        NOTIFICATION,
        PRE_APPROVED,
        REST_TIME,
        MIN_WORK_HOURS
    }

    // 최대 근무시간
    val maxWorkTime: AdvancedFeatureDetail by 
        lazy {
            // The "40" default applies only when no `WEEKLY_WORKING_HOURS` entry exists. If the
            // entry exists but its value is null, the value stays null. The other three fixed-unit
            // details follow the same pattern with their own ids and defaults.
            AdvancedFeatureDetail(
                AdvancedFeatureType.MAX_WORK_TIME,
                "주당 근무시간 설정",
                "최대",
                "시간",
                if (enterpriseSettingArray.find { it.envId == "WEEKLY_WORKING_HOURS" } != null) enterpriseSettingArray.find { it.envId == "WEEKLY_WORKING_HOURS" }?.value else "40",
                enterpriseSettingArray.find { it.envId == "WEEKLY_WORKING_HOURS_ENABLED" }?.value,
                enterpriseSettingArray.find { it.envId == "WEEKLY_WORKING_HOURS_PERMIT" }?.value
            )
        }

    // 연장근무 알림주기
    val notification: AdvancedFeatureDetail by 
        lazy {
            AdvancedFeatureDetail(
                AdvancedFeatureType.NOTIFICATION,
                "연장근무 알림 주기",
                "매",
                "시간마다",
                if (enterpriseSettingArray.find { it.envId == "EXTRA_WORK_NOTIFICATION_CYCLE" } != null) enterpriseSettingArray.find { it.envId == "EXTRA_WORK_NOTIFICATION_CYCLE" }?.value else "1",
                enterpriseSettingArray.find { it.envId == "EXTRA_WORK_NOTIFICATION_CYCLE_ENABLED" }?.value,
                enterpriseSettingArray.find { it.envId == "EXTRA_WORK_NOTIFICATION_CYCLE_PERMIT" }?.value
            )
        }

    // 연장근무 사전승인
    val preApproved: AdvancedFeatureDetail by 
        lazy {
            AdvancedFeatureDetail(
                AdvancedFeatureType.PRE_APPROVED,
                "연장근무 사전승인",
                null,
                "분 이상 연장근무시 사전승인",
                if (enterpriseSettingArray.find { it.envId == "EXTRA_WORK_PRE_APPROVAL" } != null) enterpriseSettingArray.find { it.envId == "EXTRA_WORK_PRE_APPROVAL" }?.value else "60",
                enterpriseSettingArray.find { it.envId == "EXTRA_WORK_PRE_APPROVAL_ENABLED" }?.value,
                enterpriseSettingArray.find { it.envId == "EXTRA_WORK_PRE_APPROVAL_PERMIT" }?.value
            )
        }

    // 휴식보장시간
    val restTime: AdvancedFeatureDetail by 
        lazy {
            AdvancedFeatureDetail(
                AdvancedFeatureType.REST_TIME,
                "휴식보장시간",
                "퇴근 후",
                "시",
                if (enterpriseSettingArray.find { it.envId == "BREAK_TIME_ASSURED_TIME" } != null) enterpriseSettingArray.find { it.envId == "BREAK_TIME_ASSURED_TIME" }?.value else "11",
                enterpriseSettingArray.find { it.envId == "BREAK_TIME_ASSURED_TIME_ENABLED" }?.value,
                enterpriseSettingArray.find { it.envId == "BREAK_TIME_ASSURED_TIME_PERMIT" }?.value
            )
        }

    // 최소 근무시간
    val minWorkHours: AdvancedFeatureDetail by 
        lazy {
            // Takes the first matching entry, as `find` does for every lookup here.
            val minWorkTime = enterpriseSettingArray.find{ it.envId == "MIN_WORKING_TIME"}?.value
            // 분 단위 값을 시간 단위 문자열로 변환
            val minWorkTimeString = if (minWorkTime != null && minWorkTime.toIntOrNull() != null) {
                // A whole number of hours prints without a decimal: "120" gives 120 % 60 == 0, so
                // "2". Otherwise the Double division is used: "90" gives "1.5" and "100" gives
                // "1.6666666666666667". A null or non-integer value such as "1.5" gives "0".
                if (minWorkTime.toInt() % 60 == 0) (minWorkTime.toInt()/60).toString() else (minWorkTime.toDouble() / 60).toString()
            } else {
                "0"
            }
            AdvancedFeatureDetail(
                AdvancedFeatureType.MIN_WORK_HOURS,
                "최소 근무시간",
                null,
                "시간",
                minWorkTimeString,
                if (enterpriseSettingArray.find{ it.envId == "MIN_WORKING_TIME_ENABLED" } != null) enterpriseSettingArray.find{ it.envId == "MIN_WORKING_TIME_ENABLED" }?.value else "8",
                enterpriseSettingArray.find{ it.envId == "MIN_WORKING_TIME_PERMIT" }?.value
            )
        }

    /**
     * Builds a new list in source order and leaves the constructor list unchanged. An empty source
     * gives an empty list. `map` runs only for its side effect of adding to the list, and its
     * result is discarded.
     */
    fun toRequestData(accountId: Int): ArrayList<RequestStoreEnterpriseSettingData> {
        val list = arrayListOf<RequestStoreEnterpriseSettingData>()
        enterpriseSettingArray.map {
            // This is a case-sensitive substring test, so any `envId` containing "PERMIT" is
            // dropped. Entries without a `storeId` are skipped, which makes the `!!` below hold.
            if (!Regex("PERMIT").containsMatchIn(it.envId) && it.storeId != null) {
                list.add(RequestStoreEnterpriseSettingData(
                    value = it.value,
                    store_env_var_id = it.storeEnvVarId,
                    store_id = it.storeId!!,
                    env_id = it.envId,
                    env_name = it.envName,
                    env_type = it.envType,
                    env_desc = it.envDesc,
                    created_at = it.createdAt,
                    updated_at = it.updatedAt
                ))
            }
        }
        return list
    }

    /**
     * Sets the value on the first request whose `env_id` equals `type`. If nothing matches, the
     * call does nothing. It does not change this object's entries or its details.
     */
    fun updateValue(enterpriseSettingInfo: ArrayList<RequestStoreEnterpriseSettingData>, type: String, value: String) {
        val data = enterpriseSettingInfo.find { it.env_id == type }
        data?.value = value
    }

    /**
     * Reading each property here forces all five lazy details to be built.
     */
    override fun toString(): String {
        return "mMaxWorkTime : $maxWorkTime\nmNotification : $notification\nmPreApproved : $preApproved\nmRestTime : $restTime\n" +
                "mMinWorkHours : $minWorkHours"
    }
}

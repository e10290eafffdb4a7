package com.bradarex.albamowner.data.rn;

/**
 * Scenes the React Native screen can be asked to open. The key is stored in AppPreferences before
 * ReactNativeFragmentActivity starts, and the JS side reads it from there.
 */
public enum ReactNativeSceneInfo {
    STORE_LIST,
    STORE_INFO_SETTING,
    STORE_PAY_POLICY,
    DASHBOARD_TAB,
    SCHEDULE_TAB,
    BOTTOM_PAYROLL_TAB,
    NOTIFY_JOINING_STAFF_WORK_TAB,
    TELLAVEX_TALK,
    STAFF_INFO,
    STAFF_INFO_BY_IN_WORKING_LIST,
    STAFF_INFO_BY_RETIRED_LIST,
    STAFF_INFO_EDIT5,
    STAFF_INFO_EDIT7,
    DEVICE_REQUEST,
    PAYMENT_IN_USE,
    CERT_FINISHED;

    public String getSceneKey() {
        return name();
    }
}

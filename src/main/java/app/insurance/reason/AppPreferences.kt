/*
 * Maps the app's settings onto one private SharedPreferences file. Each call reopens the file
 * through prefs, reads with getString and writes with apply, so a new value is visible in memory
 * at once and reaches disk later. Booleans and numbers are turned into text on write (toString)
 * and parsed on read, falling back to false, null or a default when the text is missing or
 * unreadable. Most functions are one-line aliases for read or write on a private key constant.
 * Readers with no Context of their own use appContext, which AppInitializer fills through init.
 */
package app.insurance.reason

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The app's one preferences file, shared with the React Native side. Every value is stored as text
 * under one key; the getters and setters below are the names the screens use for those keys, so
 * several names can lead to the same key.
 */
object AppPreferences {
    /**
     * The file name decides which file getSharedPreferences opens. Changing it starts from an
     * empty file, and both this object and the React Native side lose everything saved before.
     */
    private const val PREFS_NAME = "v3-tellavex-owner"

    /**
     * Only the quoted key text matters on disk, not the constant's name. Changing a key's text
     * hides every value already stored under the old text from all aliases that use it.
     */
    private const val TOKEN = "token"
    private const val AUTH_TYPE = "auth_type"
    private const val SECRET = "secret"
    private const val USER_ID = "userId"
    private const val REFRESH_TOKEN = "refreshToken"
    private const val EXPIRED_AT = "expiredAt"
    private const val PUSH_TOKEN = "pushToken"
    /**
     * Kept under the text "uuid", which differs from the constant name. getDeviceId both reads and
     * creates it.
     */
    private const val DEVICE_ID = "uuid"
    private const val SESSION_INFO = "sessionInfo"
    private const val COUNTRY_CODE = "countryCode"
    private const val USED_LANGUAGE = "usedLanguage"
    /**
     * Shared by isFirstStart, isPermissionNoticeShown, setPermissionNoticeShown,
     * setFirstOnBoarding and putBoolean, so any of the setters changes what the others report.
     */
    private const val FIRST_ON_BOARDING = "is_first_on_boarding"

    // The store chosen on the React Native side and its name; the user's role in it.
    private const val STORE_ID = "storeId"
    private const val STORE_NAME = "storeName"
    /**
     * Written by both setUserRoleId and setAuthority and read by getStaffRole; the last write
     * wins.
     */
    private const val USER_ROLE_ID = "userRoleId"
    private const val USER_NAME = "userName"
    private const val USER_EMAIL = "userEmail"
    private const val USER_PHONE = "userPhone"
    private const val USER_TYPE = "userType"

    // Ids on the payroll server, as returned for the signed-in user and the chosen store.
    private const val PAYROLL_STORE_ID = "payrollStoreId"
    private const val PAYROLL_USER_ID = "payrollUserId"
    /**
     * Written by saveAuthenticated as free text and read back unparsed by getPayrollPermission and
     * getPayrollAuthority.
     */
    private const val PAYROLL_AUTHENTICATED = "payrollAuthenticated"
    /**
     * Read under three getter names: getSalaryDaySettingId, getPrineToId and getAllowanceStoreId.
     */
    private const val SALARY_DAY_SETTING_ID = "salaryDaySettingId"
    private const val PAYMENT_TYPE = "paymentType"
    private const val PAYROLL_INFO = "payrollInfo"
    /**
     * Holds "true" or "false", written by setPendingResult and parsed by isPendingResult.
     */
    private const val PENDING_RESULT = "pendingResult"

    // The staff member picked in a staff list.
    private const val STAFF_USER_ID = "staffUserId"
    private const val STORE_STAFF_ID = "storeStaffId"
    private const val STAFF_INFO_ID = "staffInfoId"
    private const val SETTING_MAPPER_ID = "settingMapperId"
    private const val ROLE_ID = "roleId"
    private const val EMPLOYMENT_TYPE = "employmentType"
    private const val STAFF_PAYROLL_PERMISSION = "staffPayrollPermission"
    /**
     * This key and the next three booleans are stored as "true" or "false" text; this object has
     * setters for them but no getters.
     */
    private const val IS_IN_WORKING_LIST = "isInWorkingList"
    private const val STAFF_DETAIL_MODE = "staffDetailMode"
    private const val STAFF_INFO = "staffInfo"
    private const val STAFF_INFO_EDITABLE = "staffInfoEditable"

    // What the React Native screen opens and the flags it reads on start.
    private const val SCENE_KEY = "sceneKey"
    private const val REACT_NATIVE_MODE = "reactNativeMode"
    private const val FINISH_SHARED = "finishShared"
    /**
     * Written by both setFlag and saveFlag, so the two names are interchangeable.
     */
    private const val FLAG = "flag"
    private const val RESET_FLAG = "resetFlag"
    private const val NAVIGATION_FLAG = "navigationFlag"
    private const val SELECTED_TAB = "selectedTab"
    private const val APP_STATUS = "appStatus"
    private const val LOGIN_FLAG = "loginFlag"
    private const val NEED_REFRESH = "needRefresh"
    /**
     * Written by both setFlagValue and setBoolean as "true" or "false".
     */
    private const val FLAG_VALUE = "flagValue"
    private const val STRING_VALUE = "stringValue"
    private const val ENVIRONMENT_VALUE = "environmentValue"
    private const val STORE_POLICY_UPDATED = "storePolicyUpdated"
    private const val STORE_CREATED = "storeCreated"
    private const val PAYDAY_CHECK_DONE = "paydayCheckDone"
    private const val TELLAVEX_STORE_ID = "tellavexStoreId"
    private const val FIRST_VALUE = "firstValue"
    private const val SECOND_VALUE = "secondValue"
    /**
     * Stored under "reportPushInfo", which differs from the constant name.
     */
    private const val PUSH_DATA = "reportPushInfo"
    private const val RESIGN_STATE = "resignState"
    private const val RESIGN_FLAG = "resignFlag"
    private const val SESSION_FLAG = "sessionFlag"
    private const val STAFF_FLAG = "staffFlag"
    private const val CERT_REGISTER_TYPE = "certRegisterType"

    // The employee a 4-insurance report is made for.
    private const val INSURANCE_NAME = "insuranceName"
    /**
     * Also read by getQualificationDate, so the join date doubles as the qualification date.
     */
    private const val INSURANCE_JOIN_DATE = "insuranceJoinDate"
    private const val INSURANCE_END_DATE = "insuranceEndDate"
    private const val INSURANCE_RESIGN_DATE = "insuranceResignDate"
    private const val INSURANCE_PHONE_NUMBER = "insurancePhoneNumber"
    private const val INSURANCE_WEEK_WORK_HOUR = "insuranceWeekWorkHour"
    private const val INSURANCE_MONTH_SALARY = "insuranceMonthSalary"
    private const val INSURANCE_STAFF_USER_ID = "insuranceStaffUserId"
    /**
     * Parsed as an Int by getServiceType.
     */
    private const val SERVICE_TYPE = "serviceType"

    /** Set once by AppInitializer, for the readers that have no Context of their own. */
    internal lateinit var appContext: Context
        /**
         * Only init can assign it. Reading it before init throws
         * UninitializedPropertyAccessException, which is what CountryInfoStore's context-less
         * calls would hit.
         */
        private set

    fun init(context: Context) {
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not held for the life of the process.
        appContext = context.applicationContext
    }

    /**
     * getSharedPreferences returns the same instance for the same name within a process. Calling
     * it on every access is therefore cheap, and all aliases share one in-memory map.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when the key is missing. Every value written here is a String, so getString can
     * read any key this object writes.
     */
    private fun read(context: Context, key: String): String? = prefs(context).getString(key, null)

    // A null value removes the key.
    private fun write(context: Context, key: String, value: String?) {
        // apply updates the in-memory map at once and writes to disk in the background without
        // reporting failure. A read right after a write already sees the new value.
        prefs(context).edit().putString(key, value).apply()
    }

    /**
     * Takes the raw key text, since the constants are private; callers must pass the stored text
     * itself, such as "storeId".
     */
    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    // Session
    fun saveToken(context: Context, token: String) = write(context, TOKEN, token)
    /**
     * getAccessToken and accessToken are the same read of the "token" key.
     */
    fun getAccessToken(context: Context): String? = read(context, TOKEN)
    fun accessToken(context: Context): String? = read(context, TOKEN)
    fun savePushToken(context: Context, token: String) = write(context, PUSH_TOKEN, token)
    fun saveAuthType(context: Context, authType: String) = write(context, AUTH_TYPE, authType)
    /**
     * getAuthType, getSignInType and getLoginType all return the value saved by saveAuthType.
     */
    fun getAuthType(context: Context): String? = read(context, AUTH_TYPE)
    fun getSignInType(context: Context): String? = read(context, AUTH_TYPE)
    fun getLoginType(context: Context): String? = read(context, AUTH_TYPE)
    fun saveSecret(context: Context, secret: String) = write(context, SECRET, secret)
    fun secretKey(context: Context): String? = read(context, SECRET)
    fun saveRefreshToken(context: Context, refreshToken: String) = write(context, REFRESH_TOKEN, refreshToken)
    fun getRefreshToken(context: Context): String? = read(context, REFRESH_TOKEN)
    /**
     * The expiry is stored exactly as the text the caller passes; nothing here parses it.
     */
    fun saveExpiredAt(context: Context, expiredAt: String) = write(context, EXPIRED_AT, expiredAt)
    fun getSessionInfo(context: Context): String? = read(context, SESSION_INFO)

    // The signed-in user
    fun saveUserId(context: Context, userId: String) = write(context, USER_ID, userId)
    fun userId(context: Context): String? = read(context, USER_ID)
    /**
     * getUserId and userId return the same value.
     */
    fun getUserId(context: Context): String? = read(context, USER_ID)
    // Sent as the user id of the payroll store lookup.
    fun getSavedLoginType(context: Context): String? = read(context, USER_ID)
    // Sent as the user id of the role lookup.
    fun getCompanyId(context: Context): String? = read(context, USER_ID)
    fun getUserName(context: Context): String? = read(context, USER_NAME)
    fun getUserEmail(context: Context): String? = read(context, USER_EMAIL)
    fun getUserPhone(context: Context): String? = read(context, USER_PHONE)
    /**
     * Parsed on read: "3" gives 3, while a missing key or text such as "x" gives null.
     */
    fun getUserType(context: Context): Int? = read(context, USER_TYPE)?.toIntOrNull()
    fun setUserRoleId(context: Context, roleId: String) = write(context, USER_ROLE_ID, roleId)
    /**
     * The same key as setUserRoleId, so getStaffRole returns whichever of the two was called last.
     */
    fun setAuthority(context: Context, roleId: String) = write(context, USER_ROLE_ID, roleId)
    fun getStaffRole(context: Context): String? = read(context, USER_ROLE_ID)

    /**
     * On the first call no id exists, so a random UUID is created, saved and returned. Every later
     * call returns that saved text until the app's data is cleared.
     */
    fun getDeviceId(context: Context): String =
        read(context, DEVICE_ID) ?: UUID.randomUUID().toString().also { write(context, DEVICE_ID, it) }

    // The chosen store, read under the names each screen gives it
    fun getStoreId(context: Context): String? = read(context, STORE_ID)
    /**
     * This getter and the nine after it read the same "storeId" key as getStoreId. A store id of
     * "15" comes back as "15" from getReasonCode or getOwnerId too.
     */
    fun getStoreIdOrNull(context: Context): String? = read(context, STORE_ID)
    fun getStoreNo(context: Context): String? = read(context, STORE_ID)
    fun getStoreNumber(context: Context): String? = read(context, STORE_ID)
    fun getWorkplaceId(context: Context): String? = read(context, STORE_ID)
    fun getSavedCompanyId(context: Context): String? = read(context, STORE_ID)
    fun getOwnerId(context: Context): String? = read(context, STORE_ID)
    fun getAuthId(context: Context): String? = read(context, STORE_ID)
    fun getReasonCode(context: Context): String? = read(context, STORE_ID)
    fun getSavedReason(context: Context): String? = read(context, STORE_ID)
    fun getSavedUserId(context: Context): String? = read(context, STORE_ID)
    fun getStoreName(context: Context): String? = read(context, STORE_NAME)

    // Payroll
    fun savePayrollStoreId(context: Context, payrollStoreId: String?) = write(context, PAYROLL_STORE_ID, payrollStoreId)
    fun getPayrollStoreId(context: Context): String? = read(context, PAYROLL_STORE_ID)
    /**
     * getSavedStoreId, getStoredId and getSavedValue read "payrollStoreId", not "storeId", so they
     * can differ from getStoreId.
     */
    fun getSavedStoreId(context: Context): String? = read(context, PAYROLL_STORE_ID)
    fun getStoredId(context: Context): String? = read(context, PAYROLL_STORE_ID)
    fun getSavedValue(context: Context): String? = read(context, PAYROLL_STORE_ID)
    fun savePayrollUserId(context: Context, payrollUserId: String?) = write(context, PAYROLL_USER_ID, payrollUserId)
    /**
     * Reads "payrollUserId", the value saved by savePayrollUserId.
     */
    fun getConfirmorId(context: Context): String? = read(context, PAYROLL_USER_ID)
    fun saveAuthenticated(context: Context, authenticated: String) = write(context, PAYROLL_AUTHENTICATED, authenticated)
    fun getPayrollPermission(context: Context): String? = read(context, PAYROLL_AUTHENTICATED)
    fun getPayrollAuthority(context: Context): String? = read(context, PAYROLL_AUTHENTICATED)
    fun setSalaryDaySettingId(context: Context, settingId: String) = write(context, SALARY_DAY_SETTING_ID, settingId)
    fun getSalaryDaySettingId(context: Context): String? = read(context, SALARY_DAY_SETTING_ID)
    fun getPrineToId(context: Context): String? = read(context, SALARY_DAY_SETTING_ID)
    fun getAllowanceStoreId(context: Context): String? = read(context, SALARY_DAY_SETTING_ID)
    fun savePaymentType(context: Context, paymentType: String) = write(context, PAYMENT_TYPE, paymentType)
    fun getPayrollInfo(context: Context): String? = read(context, PAYROLL_INFO)
    /**
     * Stored as "true" or "false".
     */
    fun setPendingResult(context: Context, pending: Boolean) = write(context, PENDING_RESULT, pending.toString())
    /**
     * A missing key or any text other than "true" (case ignored) reads as false.
     */
    fun isPendingResult(context: Context): Boolean = read(context, PENDING_RESULT).toBoolean()

    // The picked staff member
    fun setStaffUserId(context: Context, userId: String?) = write(context, STAFF_USER_ID, userId)
    fun getStaffUserId(context: Context): String? = read(context, STAFF_USER_ID)
    fun setStoreStaffId(context: Context, id: String?) = write(context, STORE_STAFF_ID, id)
    fun setStaffInfoId(context: Context, id: String?) = write(context, STAFF_INFO_ID, id)
    fun setSettingMapperId(context: Context, id: String?) = write(context, SETTING_MAPPER_ID, id)
    fun setRoleId(context: Context, roleId: String?) = write(context, ROLE_ID, roleId)
    fun setEmploymentType(context: Context, type: String?) = write(context, EMPLOYMENT_TYPE, type)
    fun setHavePayrollPermission(context: Context, permission: String?) = write(context, STAFF_PAYROLL_PERMISSION, permission)
    fun setIsInWorkingList(context: Context, inWorking: Boolean) = write(context, IS_IN_WORKING_LIST, inWorking.toString())
    fun setStaffDetailMode(context: Context, detailMode: Boolean) = write(context, STAFF_DETAIL_MODE, detailMode.toString())
    fun setStaffInfo(context: Context, staffInfoJson: String?) = write(context, STAFF_INFO, staffInfoJson)
    fun setStaffInfoEditable(context: Context, editable: Boolean) = write(context, STAFF_INFO_EDITABLE, editable.toString())

    // React Native navigation
    fun setSceneKey(context: Context, sceneKey: String) = write(context, SCENE_KEY, sceneKey)
    /**
     * Six setters write the same "sceneKey". Whichever runs last before the React Native host
     * starts decides the scene it reads.
     */
    fun saveSceneKey(context: Context, sceneKey: String) = write(context, SCENE_KEY, sceneKey)
    fun setStartSceneKey(context: Context, sceneKey: String) = write(context, SCENE_KEY, sceneKey)
    fun setPayPolicySceneKey(context: Context, sceneKey: String) = write(context, SCENE_KEY, sceneKey)
    fun setLastScene(context: Context, sceneKey: String) = write(context, SCENE_KEY, sceneKey)
    fun setReactNativeScene(context: Context, value: String) = write(context, SCENE_KEY, value)
    /**
     * Takes text rather than a Boolean, so the stored value is exactly what the caller passes.
     */
    fun setReactNativeMode(context: Context, enable: String) = write(context, REACT_NATIVE_MODE, enable)
    fun getFinishSharedData(context: Context): String? = read(context, FINISH_SHARED)
    fun setFlag(context: Context, flag: String) = write(context, FLAG, flag)
    fun saveFlag(context: Context, flag: String) = write(context, FLAG, flag)
    /**
     * InsurancePresenter writes "true" here after a report is accepted.
     */
    fun setResetFlag(context: Context, flag: String) = write(context, RESET_FLAG, flag)
    fun setNavigationFlag(context: Context, flag: String) = write(context, NAVIGATION_FLAG, flag)
    fun setSelectedTab(context: Context, tab: String) = write(context, SELECTED_TAB, tab)
    fun setAppStatus(context: Context, status: String) = write(context, APP_STATUS, status)
    fun setLoginFlag(context: Context, flag: String) = write(context, LOGIN_FLAG, flag)
    fun setNeedRefresh(context: Context, needRefresh: Boolean) = write(context, NEED_REFRESH, needRefresh.toString())
    fun setFlagValue(context: Context, value: Boolean) = write(context, FLAG_VALUE, value.toString())
    /**
     * The same key as setFlagValue.
     */
    fun setBoolean(context: Context, value: Boolean) = write(context, FLAG_VALUE, value.toString())
    fun setStringValue(context: Context, value: String) = write(context, STRING_VALUE, value)
    fun setEnvironmentValue(context: Context, value: String) = write(context, ENVIRONMENT_VALUE, value)
    fun setStorePolicyUpdated(context: Context, updated: Boolean) = write(context, STORE_POLICY_UPDATED, updated.toString())
    /**
     * Shares "storePolicyUpdated" with setStorePolicyUpdated, so either call overwrites the other.
     */
    fun setPayPolicyAgreed(context: Context, agreed: Boolean) = write(context, STORE_POLICY_UPDATED, agreed.toString())
    fun setStoreCreated(context: Context, created: String) = write(context, STORE_CREATED, created)
    /**
     * Shares "storeCreated" with setStoreCreated, but writes "true" or "false" where the other
     * writes free text.
     */
    fun setCreationFinished(context: Context, finished: Boolean) = write(context, STORE_CREATED, finished.toString())
    fun setPaydayCheckDone(context: Context, done: String) = write(context, PAYDAY_CHECK_DONE, done)
    fun setTellavexStoreId(context: Context, storeId: String) = write(context, TELLAVEX_STORE_ID, storeId)
    fun getTellavexStoreId(context: Context): String? = read(context, TELLAVEX_STORE_ID)
    fun setFirstValue(context: Context, value: String) = write(context, FIRST_VALUE, value)
    fun setSecondValue(context: Context, value: String) = write(context, SECOND_VALUE, value)
    fun putPushData(context: Context, pushData: String) = write(context, PUSH_DATA, pushData)
    fun putResignState(context: Context, state: String) = write(context, RESIGN_STATE, state)
    fun putResignFlag(context: Context, flag: String) = write(context, RESIGN_FLAG, flag)
    fun saveSessionFlag(context: Context, flag: String) = write(context, SESSION_FLAG, flag)
    fun saveStaffFlag(context: Context, flag: String) = write(context, STAFF_FLAG, flag)
    fun getCertRegisterType(context: Context): String? = read(context, CERT_REGISTER_TYPE)
    /**
     * getCertRegisterType and getSignupFlow return the same value.
     */
    fun getSignupFlow(context: Context): String? = read(context, CERT_REGISTER_TYPE)

    // First start: true until the permission notice (or onboarding) has been shown.
    fun isFirstStart(context: Context): Boolean = isPermissionNoticeShown(context, true)
    /**
     * Example: with no stored value the default is returned, "false" gives false, and "yes" gives
     * false rather than the default, since any text other than "true" parses as false.
     */
    fun isPermissionNoticeShown(context: Context, defaultValue: Boolean): Boolean =
        read(context, FIRST_ON_BOARDING)?.toBoolean() ?: defaultValue
    /**
     * Stores "false", so isFirstStart returns false from then on.
     */
    fun setPermissionNoticeShown(context: Context) = write(context, FIRST_ON_BOARDING, false.toString())
    fun setFirstOnBoarding(context: Context, isFirst: Boolean) = write(context, FIRST_ON_BOARDING, isFirst.toString())
    /**
     * Writes the same key as setFirstOnBoarding despite its general name.
     */
    fun putBoolean(context: Context, isFirst: Boolean) = write(context, FIRST_ON_BOARDING, isFirst.toString())
    /**
     * Reads any key by its raw text. A missing key or non-"true" text gives false.
     */
    fun getBoolean(context: Context, key: String): Boolean = read(context, key).toBoolean()

    // 4-insurance reports
    fun getName(context: Context): String? = read(context, INSURANCE_NAME)
    /**
     * getName and insuranceName both read the employee name for the report.
     */
    fun insuranceName(context: Context): String? = read(context, INSURANCE_NAME)
    fun getJoinDate(context: Context): String? = read(context, INSURANCE_JOIN_DATE)
    fun insuranceJoinDate(context: Context): String? = read(context, INSURANCE_JOIN_DATE)
    fun getEndDate(context: Context): String? = read(context, INSURANCE_END_DATE)
    /**
     * Reads "insuranceResignDate", a different key from the "insuranceEndDate" that getEndDate
     * reads.
     */
    fun insuranceResignDate(context: Context): String? = read(context, INSURANCE_RESIGN_DATE)
    fun getPhoneNumber(context: Context): String? = read(context, INSURANCE_PHONE_NUMBER)
    fun insurancePhoneNumber(context: Context): String? = read(context, INSURANCE_PHONE_NUMBER)
    fun getWeekWorkHour(context: Context): String? = read(context, INSURANCE_WEEK_WORK_HOUR)
    fun getMonthSalary(context: Context): String? = read(context, INSURANCE_MONTH_SALARY)
    fun insuranceStaffUserId(context: Context): String? = read(context, INSURANCE_STAFF_USER_ID)
    /**
     * Reads the join-date key, so it always equals getJoinDate and insuranceJoinDate.
     */
    fun getQualificationDate(context: Context): String? = read(context, INSURANCE_JOIN_DATE)
    // Not stored: the loss date comes in the asking screen's extras, as the loss-report screen passes it on.
    fun getDisqualificationDate(context: Context): String? = (context as? Activity)?.intent?.getStringExtra("disqualificationDate")
    /**
     * A missing key or non-numeric text gives 0; "2" gives 2.
     */
    fun getServiceType(context: Context): Int = read(context, SERVICE_TYPE)?.toIntOrNull() ?: 0

    // Locale
    fun getCountryCode(context: Context): String? = read(context, COUNTRY_CODE)
    /**
     * getCountryCode and getCountry return the same value.
     */
    fun getCountry(context: Context): String? = read(context, COUNTRY_CODE)
    /**
     * Internal so that CountryInfoStore can save through it. A null code removes the key.
     */
    internal fun saveCountryCode(context: Context, countryCode: String?) = write(context, COUNTRY_CODE, countryCode)
    fun saveLanguage(context: Context, language: String) = write(context, USED_LANGUAGE, language)
    fun getUsedLanguage(context: Context): String? = read(context, USED_LANGUAGE)
}

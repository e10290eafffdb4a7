/*
 * Tells verifyCodeExt which screen started verification, which selects its success action.
 */
package app.certification

enum class ProfileEntryPoint{
    PROFILE_SETTING_ACTIVITY,
    PROFILE_UPDATE_ACTIVITY;
}

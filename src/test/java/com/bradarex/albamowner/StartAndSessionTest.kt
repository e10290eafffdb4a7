/*
 * Checks app start and the stored session. It asserts that the application builds a React Native
 * instance manager and creates at least one notification channel. It also asserts that after a
 * login the paired preference readers agree with each other, and that a later launch reaching the
 * React Native host keeps the access token.
 */
package com.bradarex.albamowner

import android.app.NotificationManager
import app.insurance.reason.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount

class StartAndSessionTest : AppTest() {

    @Test
    fun mainApplicationStartsTheReactHostAndMakesTheNotificationChannel() {
        val main = app as MainApplication
        assertNotNull(main.reactNativeHost.reactInstanceManager)
        assertTrue(app.getSystemService(NotificationManager::class.java).notificationChannels.isNotEmpty())
    }

    @Test
    fun everyReaderSeesWhatTheLoginStoredAndALaunchKeepsTheLoginToken() {
        val account = newAccount()
        logIn(account)
        val token = AppPreferences.getAccessToken(app)
        val authType = AppPreferences.getAuthType(app)!!
        // Each pair reads one stored login value through two accessors, and both must equal what
        // the login wrote.
        assertEquals(listOf(authType, authType), listOf(AppPreferences.getSignInType(app), AppPreferences.getLoginType(app)))
        assertEquals(listOf("${account.userId}", "${account.userId}"),
            listOf(AppPreferences.userId(app), AppPreferences.getUserId(app)))
        assertEquals(listOf("KR", "KR"), listOf(AppPreferences.getCountryCode(app), AppPreferences.getCountry(app)))

        follow(launch(), ReactNativeFragmentActivity::class.java)
        // The token read before the launch must survive it unchanged.
        assertEquals(token, AppPreferences.accessToken(app))
    }
}

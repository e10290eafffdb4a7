/*
 * Drives the authority-setting screen the way the React Native host opens it, and checks that what
 * an owner confirms there is kept. Each test creates an owner and a staff member, then writes the
 * picked staff id into the shared preferences the screen reads. It opens the screen from the
 * logged-in host, taps a choice, confirms, and waits for the activity to finish before opening it
 * again. A choice counts as picked only when its label is drawn in white. The payroll test also
 * reads the store's staff list from the test server with the owner's token, so it checks the saved
 * flag and not just the screen.
 */
package com.bradarex.albamowner.presentation.authority

import android.graphics.Color
import android.widget.TextView
import com.bradarex.albamowner.R
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.AppTest
import testsupport.tokenOf
import testsupport.addStaff
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.storeIdOf
import testsupport.waitOn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertTrue

class AuthoritySettingTest : AppTest() {

    /**
     * Reads selection from the label's text colour alone. Only exactly Color.WHITE counts, so a
     * change to the selected style in the layouts makes every check here fail.
     */
    private fun AuthoritySettingActivity.selected(id: Int) = findViewById<TextView>(id).currentTextColor == Color.WHITE

    @Test
    fun staffAuthoritySavedAndReloaded() {
        val owner = newAccount()
        val staff = addStaff(owner)
        val host = logIn(owner)
        // The staff list stores the picked staff member before the JS side opens this screen.
        app.getSharedPreferences("v3-tellavex-owner", 0).edit().putString("staffUserId", staff.toString()).commit()
        val screen = openFromHost(host, "goAuthoritySetting", AuthoritySettingActivity::class.java)
        // The role labels and the confirm button are looked up only once the fragment is in its
        // container, because before that findViewById can return null.
        waitUntil { screen.supportFragmentManager.findFragmentById(R.id.fragment_container_authority_setting) != null }
        screen.findViewById<TextView>(R.id.tv_middle_authority).performClick()
        screen.findViewById<android.view.View>(R.id.btn_confirmed).performClick()
        waitUntil { screen.isFinishing }

        // The middle role must come back selected on this second open, which shows it was stored.
        // The test then switches to the view role.
        val again = openFromHost(host, "goAuthoritySetting", AuthoritySettingActivity::class.java)
        waitUntil { again.selected(R.id.tv_middle_authority) }
        again.findViewById<TextView>(R.id.tv_view_authority).performClick()
        again.findViewById<android.view.View>(R.id.btn_confirmed).performClick()
        waitUntil { again.isFinishing }

        val third = openFromHost(host, "goAuthoritySetting", AuthoritySettingActivity::class.java)
        waitUntil { third.selected(R.id.tv_view_authority) }
        // Exactly one role shows as selected: the view role is lit and the full role is not.
        assertEquals(false, third.selected(R.id.tv_full_authority))
        // Confirming the loaded role without a tap keeps it.
        third.findViewById<android.view.View>(R.id.btn_confirmed).performClick()
        waitUntil { third.isFinishing }
        val fourth = openFromHost(host, "goAuthoritySetting", AuthoritySettingActivity::class.java)
        // If the untouched confirm had sent a different role, this fourth open would not show the
        // view role.
        waitUntil { fourth.selected(R.id.tv_view_authority) }
    }

    /** Whether the staff member may run payroll for the store, as the payroll store-staff list tells. */
    private fun payrollAdmin(owner: testsupport.Account, staff: Int): Boolean {
        val token = tokenOf(owner)
        val request = Request.Builder().url(server.baseUrl() + "/payroll/web/v2/tellavex-stores/${storeIdOf(owner)}/storeStaffs")
            .header("access-token", token).build()
        // use closes the response once its body is parsed, and body!! makes a response without a
        // body fail with an exception.
        val list = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
            .getJSONObject("response").getJSONArray("storeStaffInfos")
        // Both conditions apply to the same entry: the staff id must match and that entry's
        // isPayrollAdmin must be true. A staff member missing from the list therefore gives false.
        return (0 until list.length()).any { list.getJSONObject(it).getInt("tellavexUserId") == staff && list.getJSONObject(it).getBoolean("isPayrollAdmin") }
    }

    @Test
    fun fullAuthorityWithPayrollProxyOnThenOff() {
        val owner = newAccount()
        val staff = addStaff(owner, "Hana")
        val host = logIn(owner)
        // The JS staff screen stores the picked staff member and their contact details.
        app.getSharedPreferences("v3-tellavex-owner", 0).edit().putString("staffUserId", staff.toString())
            .putString("userName", "Lee Hana").putString("userEmail", "hana@example.com").putString("userPhone", "821012345678").commit()
        val screen = openFromHost(host, "goAuthoritySetting", AuthoritySettingActivity::class.java)
        // The proxy must first load as off, with the off label white, before it is turned on.
        waitOn(screen) { screen.findViewById<TextView>(R.id.tv_authority_off)?.currentTextColor == Color.WHITE }
        screen.findViewById<android.view.View>(R.id.ll_authority_on).performClick()
        screen.findViewById<android.view.View>(R.id.btn_confirmed).performClick()
        waitOn(screen) { screen.isFinishing }
        // waitUntil repeats the HTTP read until the staff entry reports payroll admin, so the
        // change is proven on the server and not only on screen.
        waitUntil { payrollAdmin(owner, staff) }

        val again = openFromHost(host, "goAuthoritySetting", AuthoritySettingActivity::class.java)
        // The reopened screen must show the full role together with the proxy on.
        waitOn(again) { again.selected(R.id.tv_full_authority) && again.findViewById<TextView>(R.id.tv_authority_on)?.currentTextColor == Color.WHITE }
        again.findViewById<android.view.View>(R.id.ll_authority_off).performClick()
        again.findViewById<android.view.View>(R.id.btn_confirmed).performClick()
        waitOn(again) { again.isFinishing }
        // Turning the proxy off must clear isPayrollAdmin on the server for this staff member.
        waitUntil { !payrollAdmin(owner, staff) }
    }
}

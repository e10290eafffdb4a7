/*
 * Covers certificate transfer through three screens: the transfer main screen, the import screen
 * that shows a transfer number, and the password screen. The first test reads Robolectric's
 * captured log to see the licence check refuse, then opens import. The second test plays the
 * sending side by posting a certificate to the server under the number the phone shows. It then
 * types a password on the on-screen keypad, which key searches by label. The refusal dialog must
 * appear while the screen stays open.
 */
package com.bradarex.albamowner.presentation.transfer

import android.widget.EditText
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.transfer.importCert.ImportCertActivity
import com.bradarex.albamowner.presentation.transfer.importPassword.ImportPasswordActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.post
import testsupport.sendAsUser

class CertificateTransferTest : AppTest() {

    /** With animations off the import screen asks for one transfer number and keeps it (no ten-minute ring). */
    @Before
    fun noRing() = animationsOff()

    @Test
    fun theTransferMainReachesTheLicenceCheckWhichRefusesAndAddOpensTheImport() {
        val owner = newAccount()
        val main = openFromHost(logIn(owner), "goTransferMain", TransferMainActivity::class.java)
        // The licence outcome is read only from log tags; the failure entry's message must begin
        // with the error code checked below.
        waitUntil { ShadowLog.getLogs().any { it.tag.startsWith("onLicenseCheck Fail") } }
        val refusal = ShadowLog.getLogs().first { it.tag.startsWith("onLicenseCheck Fail") }
        assertTrue(refusal.msg.startsWith("CF-00403"))
        // No success entry may appear alongside the failure.
        assertTrue(ShadowLog.getLogs().none { it.tag.startsWith("onLicenseCheck Success") })
        main.findViewById<android.view.View>(R.id.rl_import_certification).performClick()
        follow(main, ImportCertActivity::class.java)
    }

    /**
     * Finds a keypad key by its exact visible label, depth-first inside the keyboard view; the !!
     * fails the test if no label matches.
     */
    private fun key(screen: android.app.Activity, label: String): android.view.View {
        fun find(v: android.view.View): android.view.View? {
            if (v is android.widget.TextView && v.text.toString() == label) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(screen.findViewById(R.id.keyboard))!!
    }

    @Test
    fun anExportedCertificateComesInButItsPasswordStepMeetsTheLicenceRefusal() {
        val owner = newAccount()
        val main = openFromHost(logIn(owner), "goTransferMain", TransferMainActivity::class.java)
        main.findViewById<android.view.View>(R.id.rl_import_certification).performClick()
        val import = follow(main, ImportCertActivity::class.java)
        val number = import.findViewById<EditText>(R.id.et_import_number)
        // The number fills in after the screen starts, so the test waits for text before checking
        // its format.
        waitUntil { number.text.isNotEmpty() }
        // The twelve-digit transfer number shows in three groups.
        assertTrue(number.text.toString(), number.text.toString().matches(Regex("\\d{4}-\\d{4}-\\d{4}")))
        // The PC side of the transfer: it sends the certificate under the number shown on the phone.
        val token = sendAsUser("POST", "api/v1/finance/token", org.json.JSONObject()).getString("response")
        post("certification", org.json.JSONObject().put("authNo", number.text.toString().replace("-", ""))
            .put("pfxFile", java.util.Base64.getEncoder().encodeToString("pfx".toByteArray())), mapOf("access-token" to token))
        import.findViewById<android.view.View>(R.id.btn_import_ok).performClick()
        val password = follow(import, ImportPasswordActivity::class.java)
        "ab12".forEach { key(password, it.toString()).performClick() }
        key(password, password.getString(R.string.ok)).performClick()
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text == "가져오기 실패")
        // The failure must leave the password screen open.
        assertTrue(password.isFinishing.not())
    }
}

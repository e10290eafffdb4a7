/*
 * Checks the work-document export screen: saving one month to Downloads, and opening the upsell
 * page. A content provider registered under the MediaStore authority records what the screen
 * inserts. An output stream registered for the first inserted item's URI catches the written file,
 * so the test can read back both the saved metadata and the text. The upsell test waits for the
 * stored role, then checks the address the dialog's WebView loads.
 */
package com.bradarex.albamowner.presentation.insurance

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.valterio.ValteRioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost

class WorkDocumentExportTest : AppTest() {

    /** The device's Downloads collection: keeps what is inserted; each item's bytes go to [files]. */
    class Downloads : ContentProvider() {
        /**
         * Every insert is kept in order, so the n-th insert returns an id of n.
         */
        val inserted = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted.add(values!!)
            // The first insert gets id 1, which is the URI the test registers its output stream
            // for.
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        /**
         * Queries find nothing, and delete or update change no rows; only insert matters to the
         * export.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun oneMonthOfWorkDocumentsIsSavedToDownloads() {
        val owner = newAccount()
        val export = openFromHost(logIn(owner), "goValteRio", ValteRioActivity::class.java)
        val downloads = Downloads()
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, downloads)
        val file = ByteArrayOutputStream()
        // Only the first inserted item is captured; a second file would not reach this stream.
        shadowOf(export.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), file)
        export.findViewById<View>(R.id.rb_one_month).performClick()
        val from = export.findViewById<TextView>(R.id.tv_inquiry_from).text.toString()
        val to = export.findViewById<TextView>(R.id.tv_inquiry_to).text.toString()
        // The dates are compared as strings, so from must sort before to in the format shown.
        assertTrue("$from ~ $to", from < to)
        export.findViewById<View>(R.id.btn_export_excel).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "다운로드 폴더에 저장되었습니다." }
        val saved = downloads.inserted.single()
        // The file name starts with work_ and the store id, and the file is placed in the
        // Downloads folder.
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("work_${owner.storeId}_"))
        assertEquals(android.os.Environment.DIRECTORY_DOWNLOADS, saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val text = file.toString(Charsets.UTF_8)
        // The assertion message carries the whole text if the second line or the 대표 label is
        // missing.
        assertTrue(text, text.lines()[1].startsWith("Store ") && text.contains("대표"))
    }

    @Test
    fun theUpsellRowFollowsTheUsersAuthority() {
        val owner = newAccount()
        val export = openFromHost(logIn(owner), "goValteRio", ValteRioActivity::class.java)
        // The upsell row is tapped only after the user's role id is stored, since the page it
        // opens depends on that authority.
        waitUntil { export.getSharedPreferences("v3-tellavex-owner", 0).getString("userRoleId", null) != null }
        export.findViewById<View>(R.id.ll_go_upselling).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val web = ShadowDialog.getLatestDialog().findViewById<android.webkit.WebView>(R.id.wv_terms)
        // The dialog's WebView must have loaded an address containing upgrade-from-excel.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("upgrade-from-excel"))
    }
}

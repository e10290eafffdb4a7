/*
 * Checks the commute-time change list, and the record screen that approves or rejects a request,
 * against requests seeded on the test server. Two requests on consecutive days are created before
 * login, and the list shows each day as a header followed by its request row. Tapping a row opens
 * the record screen, where approve or reject needs a confirm dialog. That screen finishes with
 * RESULT_OK, which the test hands back to the list so it reloads and drops the handled request.
 */
package com.bradarex.albamowner.presentation.changecommutetime

import android.app.Activity
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.changecommutetime.modifyworkrecord.ModifyWorkRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppTest
import testsupport.addStaff
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost
import testsupport.storeIdOf
import java.text.SimpleDateFormat
import java.util.Locale

class ChangeCommuteTimeTest : AppTest() {

    @Test
    fun requestsListedByDayApprovedAndRejected() {
        val owner = newAccount()
        val staff = addStaff(owner, "Dana")
        val store = storeIdOf(owner)
        val day = 1_767_225_600_000L + 9 * 3_600_000L // a morning, 2026
        // In the first request, the asked start is 30 minutes (1_800_000 ms) before the recorded
        // start, and the end stays eight hours after it.
        server.requestCommuteChange(store, staff, day, day + 8 * 3_600_000L, day - 1_800_000L, day + 8 * 3_600_000L, "bus late")
        // The second request is one day later (86_400_000 ms); its recorded shift lasts one hour
        // and the asked one two hours.
        server.requestCommuteChange(store, staff, day + 86_400_000L, day + 86_400_000L + 3_600_000L,
            day + 86_400_000L, day + 86_400_000L + 7_200_000L, "forgot")
        val host = logIn(owner)
        val list = openFromHost(host, "goChangeCommuteTime", ChangeCommuteTimeActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.rv_change_commute_time_view)
        // Two days give four items: a header and a request row for each.
        waitUntil { (rows.adapter?.itemCount ?: 0) == 4 }
        val header = SimpleDateFormat("MM.dd (E)", Locale.getDefault()).format(day)
        // The first day's header is found by its text rather than assumed at position 0. Its
        // request row is the next item.
        val at = (0 until 4).first { p ->
            rows.findViewHolderForAdapterPosition(p)!!.itemView.findViewById<TextView>(R.id.tv_change_commute_time_date)?.text?.toString() == header
        }

        // The first request: before/after times and memo, then approve with confirm.
        rows.findViewHolderForAdapterPosition(at + 1)!!.itemView.performClick()
        val record = follow(list, ModifyWorkRecordActivity::class.java)
        waitUntil { record.findViewById<TextView>(R.id.tv_memo).text.toString() == "bus late" }
        val fmt = SimpleDateFormat("MM.dd (E) HH:mm", Locale.getDefault())
        assertEquals(fmt.format(day - 1_800_000L), record.findViewById<TextView>(R.id.tv_update_start_time).text.toString())
        assertEquals(fmt.format(day), record.findViewById<TextView>(R.id.tv_start_time).text.toString())
        assertEquals("bus late", record.findViewById<TextView>(R.id.tv_memo).text.toString())
        record.findViewById<android.view.View>(R.id.btn_approval).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { record.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(record).resultCode)
        // Robolectric does not route a finished activity's result back by itself, so it is
        // delivered here to make the list reload.
        shadowOf(list).receiveResult(record.intent, Activity.RESULT_OK, null)
        // Two items are left: the second day's header and its row.
        waitUntil { rows.adapter?.itemCount == 2 }

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val second = follow(list, ModifyWorkRecordActivity::class.java)
        waitUntil { second.findViewById<TextView>(R.id.tv_memo).text.toString() == "forgot" }
        second.findViewById<android.view.View>(R.id.btn_rejection).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { second.isFinishing }
        shadowOf(list).receiveResult(second.intent, Activity.RESULT_OK, null)
        // With both requests handled, no header remains either.
        waitUntil { rows.adapter?.itemCount == 0 }
    }
}

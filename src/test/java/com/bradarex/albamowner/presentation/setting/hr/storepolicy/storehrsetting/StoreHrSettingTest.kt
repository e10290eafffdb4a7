/*
 * Walks the store HR setup from its intro screen through a five-page walkthrough. On the first
 * page it checks single-choice selection by comparing each option's check icon color filter with
 * on. It pages forward to the end, steps back once, then finishes the walkthrough. The
 * walkthrough's OK result is then fed to the intro through its shadow, after which the intro must
 * set OK and finish.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.bradarex.albamowner.R
import com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting.walkthrough.StoreHrSettingWalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.logIn
import testsupport.newAccount
import testsupport.openFromHost

class StoreHrSettingTest : AppTest() {

    /**
     * A checked option is recognised by comparing its icon's color filter with this tint.
     */
    private val on = PorterDuffColorFilter(Color.parseColor("#007dff"), PorterDuff.Mode.SRC_IN)

    @Test
    fun introAndFourQuestionsEndTheSetup() {
        val host = logIn(newAccount())
        val intro = openFromHost(host, "goStoreHrSetting", StoreHrSettingActivity::class.java)
        intro.findViewById<View>(R.id.btn_start_store_hr_setting).performClick()
        val walk = follow(intro, StoreHrSettingWalkThroughActivity::class.java)
        val pages = walk.findViewById<ViewFlipper>(R.id.vf_content)
        val next = walk.findViewById<Button>(R.id.btn_walk_through)

        // One answer per question: the tapped option is checked, the others not.
        val options = pages.getChildAt(0).findViewById<RecyclerView>(R.id.rv_setting_description)
        // Waits until position 2 is bound, so all three rows can be read.
        waitUntil { options.findViewHolderForAdapterPosition(2) != null }
        // Picking 2 and then 0 also shows that the earlier choice is cleared: after picking 0 the
        // expected states are true, false, false.
        for (picked in listOf(2, 0)) {
            options.findViewHolderForAdapterPosition(picked)!!.itemView.performClick()
            val checked = (0 until 3).map {
                options.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_check_box).colorFilter == on
            }
            assertEquals((0 until 3).map { it == picked }, checked)
        }
        // Four clicks move from page 0 to page 4, the last of five, and each must show the
        // matching child index.
        for (page in 1..4) {
            next.performClick()
            assertEquals(page, pages.displayedChild)
        }
        assertEquals("다음 (5/5)", next.text.toString())
        // Back moves from page 4 to page 3 instead of leaving the screen.
        walk.onBackPressed()
        assertEquals(3, pages.displayedChild)
        // The first click returns to page 4 and the second goes past the end, which sets
        // RESULT_OK.
        next.performClick()
        next.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(walk).resultCode)
        shadowOf(intro).receiveResult(walk.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
        waitUntil { intro.isFinishing }
    }
}

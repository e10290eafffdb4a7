/*
 * Runs a five-page walkthrough in a ViewFlipper: four question views followed by an empty page,
 * moved through with a single button whose label shows the page number out of five. Forward and
 * back moves both set slide animations, then branch on the flipper's displayed child index to flip
 * and relabel. Pressing the button on the last page finishes with RESULT_OK. Backing out of the
 * first page finishes without setting a result.
 */
package com.bradarex.albamowner.presentation.setting.hr.storepolicy.storehrsetting.walkthrough

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper
import app.base.BaseActivity
import com.bradarex.albamowner.R
import app.databinding.StoreHrSettingWalkThroughBinding
import store.hr.walkthrough.StoreHrQuestion1View
import store.hr.walkthrough.StoreHrQuestion2View
import store.hr.walkthrough.StoreHrQuestion3View
import store.hr.walkthrough.StoreHrQuestion4View

class StoreHrSettingWalkThroughActivity : BaseActivity() {

    private lateinit var mVfContent: ViewFlipper
    private lateinit var mWalkThroughNextStepButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = StoreHrSettingWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // 1. Layout 생성
        val storeHrQuestion1View = StoreHrQuestion1View(this)
        val storeHrQuestion2View = StoreHrQuestion2View(this)
        val storeHrQuestion3View = StoreHrQuestion3View(this)
        val storeHrQuestion4View = StoreHrQuestion4View(this)
        // The fifth, empty page is the one where a further press ends the walkthrough.
        val blankView = View(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // 2. 할당
        mVfContent = binding.vfContent
        // The order of these calls fixes the child indices 0–4 that showNextPage and
        // showPreviousPage switch on, so inserting or reordering pages means updating both
        // when-blocks and their labels.
        mVfContent.addView(storeHrQuestion1View)
        mVfContent.addView(storeHrQuestion2View)
        mVfContent.addView(storeHrQuestion3View)
        mVfContent.addView(storeHrQuestion4View)
        mVfContent.addView(blankView)

        mWalkThroughNextStepButton = binding.btnWalkThrough
        mWalkThroughNextStepButton.setOnClickListener(mOnClickListener)
    }

    /**
     * Back steps one page back instead of leaving; only on page 0 does it finish the activity.
     */
    override fun onBackPressed() {
        showPreviousPage()
    }

    private val mOnClickListener = View.OnClickListener {
        showNextPage()
    }

    private fun showNextPage() {
        // The animations are set again before every flip because showPreviousPage swaps them for
        // the opposite direction.
        mVfContent.setInAnimation(this, R.anim.view_flipper_in_from_right)
        mVfContent.setOutAnimation(this, R.anim.view_flipper_out_to_left)
        // The label is the new index plus one: on index 2 a press flips to index 3 and sets 4/5.
        // An index outside 0–4 does nothing.
        when (mVfContent.displayedChild) {
            0 -> {
                mVfContent.showNext()
                mWalkThroughNextStepButton.text = "다음 (2/5)"

            }
            1 -> {
                mVfContent.showNext()
                mWalkThroughNextStepButton.text = "다음 (3/5)"
            }

            2 -> {
                mVfContent.showNext()
                mWalkThroughNextStepButton.text = "다음 (4/5)"

            }
            3 -> {
                mVfContent.showNext()
                mWalkThroughNextStepButton.text = "다음 (5/5)"
            }

            // On the last page the press completes the walkthrough instead of flipping, since
            // showNext would wrap around to page 0.
            4 -> {
                setResult(RESULT_OK)
                finish()
            }
        }

    }

    private fun showPreviousPage() {
        mVfContent.setInAnimation(this, R.anim.view_flipper_in_from_left)
        mVfContent.setOutAnimation(this, R.anim.view_flipper_out_to_right)
        when (mVfContent.displayedChild) {
            // No result is set here, so the caller receives RESULT_CANCELED and stays open.
            0 -> {
                finish()
            }
            1 -> {
                mVfContent.showPrevious()
                mWalkThroughNextStepButton.text = "다음 (1/5)"

            }
            2 -> {
                mVfContent.showPrevious()
                mWalkThroughNextStepButton.text = "다음 (2/5)"

            }
            3 -> {
                mVfContent.showPrevious()
                mWalkThroughNextStepButton.text = "다음 (3/5)"

            }
            4 -> {
                mVfContent.showPrevious()
                mWalkThroughNextStepButton.text = "다음 (4/5)"
            }
        }
    }

}

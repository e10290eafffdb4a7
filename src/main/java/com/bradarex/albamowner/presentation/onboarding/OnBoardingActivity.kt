/*
 * Shows a paged onboarding flow. It wires a page adapter to both the pager and its dot indicator,
 * and sends each header button tap to mPresenter. The presenter gets this activity as its view,
 * and finishOnBoarding closes the screen with RESULT_OK.
 */
package com.bradarex.albamowner.presentation.onboarding

import android.app.Activity
import android.os.Bundle
import app.base.BaseActivity
import app.databinding.OnBoardingBinding
import onboarding.OnBoardingLogger
import onboarding.OnBoardingPagerAdapter
import onboarding.OnBoardingPresenter
import onboarding.OnBoardingView

class OnBoardingActivity : BaseActivity(), OnBoardingView {

    override lateinit var mPresenter: OnBoardingLogger

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mPresenter = OnBoardingPresenter(this, this)

        val adapter = OnBoardingPagerAdapter(this)
        // The indicator observes the adapter, so its dots are redrawn whenever the page data
        // changes.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataSetObserver)

        with(binding.vpOnBoarding) {
            this@with.adapter = adapter
        }
        binding.indicator.setViewPager(binding.vpOnBoarding)

        binding.headerLayout.button.setOnClickListener {
            // currentItem is zero-based, so a tap on the first page logs 1 and a tap on the third
            // logs 3.
            mPresenter.logAnalytics(binding.vpOnBoarding.currentItem + 1)
        }
    }

    override fun finishOnBoarding() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

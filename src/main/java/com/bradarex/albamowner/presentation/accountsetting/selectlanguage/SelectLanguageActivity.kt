/*
 * Screen that lists the languages from LanguageManager, lets the user pick one, and asks
 * SelectLanguagePresenter to switch to it. A tap on a row goes through LanguageSelectListener,
 * which updates the check marks on laid-out rows, stores the chosen entry in mSelectLanguageInfo
 * and enables the change button. The button then hands that entry's lang to the presenter. The
 * presenter reports back through showDialog or reStart, and reStart sets the flag that makes
 * onDestroy restart the app.
 */
package com.bradarex.albamowner.presentation.accountsetting.selectlanguage

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accountsetting.selectlanguage.SelectLanguageListener
import app.accountsetting.selectlanguage.SelectLanguagePresenter
import app.accountsetting.selectlanguage.SelectLanguageView
import app.base.BaseActivity
import app.databinding.SelectLanguageBinding
import app.insurance.reason.LanguageManager
import app.insurance.reason.LanguageManager.LanguageInfo
import app.restart.RestartHelper
import com.bradarex.albamowner.R
import ui.decoration.ColorDividerDecoration

/**
 * 언어 설정 화면을 보여주는 Activity.
 *
 * [SelectLanguageView]를 구현하며, 사용자가 선택할 수 있는 언어 목록을 제공하고,
 * 선택된 언어로 앱의 언어 설정을 변경하는 기능을 제공.
 */
class SelectLanguageActivity : BaseActivity(), SelectLanguageView {
    private var isRestartCheck = false
    override lateinit var mPresenter: SelectLanguageListener
    lateinit var mLanguageRecyclerView: RecyclerView
    lateinit var mLanguageChangeButton: Button
    /**
     * Filled by LanguageSelectListener when a row is tapped; onChangeButtonClick reads its lang.
     */
    private var mSelectLanguageInfo: LanguageInfo? = null

    /**
     * 변경버튼 클릭시 변경하는 함수
     */
    private fun onChangeButtonClick(activity: SelectLanguageActivity, view: View) {
        activity.mPresenter.changeLanguage(activity.mSelectLanguageInfo!!.lang)
    }

    /**
     * 팝업 "확인"버튼의 클릭위임 함수
     */
    private fun onDialogOkClick(di: DialogInterface, i: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: SelectLanguageBinding = SelectLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val languageInfoList = LanguageManager.languages
        val adapter = LanguageAdapter(languageInfoList)
        // The listener is set before the adapter is attached to the RecyclerView, so every
        // language holder is created with it.
        adapter.setOnLanguageClickListener(LanguageSelectListener(adapter, this))
        mLanguageRecyclerView = binding.rvLanguage
        mLanguageChangeButton = binding.btnChangeLanguage
        mLanguageRecyclerView.adapter = adapter
        mLanguageRecyclerView.layoutManager = LinearLayoutManager(mLanguageRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        val colorDivider = mLanguageRecyclerView.resources.getColor(R.color.recyclerview_country_divider, null)
        mLanguageRecyclerView.addItemDecoration(ColorDividerDecoration(this, 1f, colorDivider))

        mPresenter = SelectLanguagePresenter(this, this)
        // The button listener is registered after mPresenter is assigned, so a click finds the
        // presenter initialized.
        mLanguageChangeButton.setOnClickListener { onChangeButtonClick(this, it) }
    }

    override fun onDestroy() {
        when (isRestartCheck) {
            true -> RestartHelper.restartApp(this)
            false -> super.onDestroy()
        }
    }

    override fun reStart() {
        isRestartCheck = true
        finish()
    }

    override fun showDialog(title: String?, content: String, callback: (() -> Unit)?) {
        if (!isFinishing) {
            // The OK button runs the no-op handler first and then the caller's callback, if one
            // was given.
            AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(R.string.ok) { dialog: DialogInterface, i: Int -> onDialogOkClick(dialog, i); callback?.invoke() }.setCancelable(false).create().show()
        }
    }

    /**
     * 리사이클러뷰 국가 선택시 선택한 아이템의 언어정보를 저장하는 리스너 클래스
     *
     * 연관관계 :
     * - [LanguageAdapter.OnLanguageClickListener] 를 상속 구현받습니다.
     *
     * @see LanguageAdapter.OnLanguageClickListener
     */
    private class LanguageSelectListener(
        private val adapter: LanguageAdapter,
        private val activity: SelectLanguageActivity,
    ) : LanguageAdapter.OnLanguageClickListener {
        override fun onItemClick(item: LanguageInfo, position: Int) {
            // Marks only the tapped position. findViewHolderForAdapterPosition gives null for rows
            // that are not laid out, and the as? cast turns header and footer holders into null,
            // so both kinds are skipped. The positions line up because the adapter passes its own
            // position into onItemClick.
            for (i in 0..adapter.itemCount) {
                val holder: LanguageAdapter.LanguageViewHolder? = activity.mLanguageRecyclerView.findViewHolderForAdapterPosition(i) as? LanguageAdapter.LanguageViewHolder

                holder?.setChecked((i == position))
            }
            // The selection is stored and the button enabled after the check marks are updated.
            activity.mSelectLanguageInfo = item
            activity.mLanguageChangeButton.isEnabled = true
        }
    }
}

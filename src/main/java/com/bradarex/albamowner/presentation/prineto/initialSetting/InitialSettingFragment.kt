/*
 * Shows an initial-setup checklist of four rows (commute device, staff invitation, payroll type,
 * withholding tax auto-filing), each painted either 0 in red with light gray captions or 100 in
 * blue with black captions. onCreateView binds the row views, builds an InitialSettingPresenter
 * with this fragment as its view and wires the row clicks. Each onResume asks the presenter, off
 * the main thread, for store, survey, device, staff and simple-auth data. The overridden
 * PaydayStoreView methods receive those results, keep what the clicks need and post row repaints
 * to the UI thread. The clicks then branch on that kept state.
 */
package com.bradarex.albamowner.presentation.prineto.initialSetting

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.react.bridge.UiThreadUtil
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStaffListData
import com.bradarex.albamowner.network.tellavex.data.response.ResponseGetStoreDeviceInfo
import com.bradarex.albamowner.network.payday.data.response.ResponseSimpleAuth
import com.bradarex.albamowner.presentation.prineto.initialSetting.hometaxsetting.init.HometaxInitSetting
import com.bradarex.albamowner.presentation.prineto.initialSetting.registerStaff.RegisterStaffActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectSeldaLin.SelectSeldaLinActivity
import com.bradarex.albamowner.presentation.prineto.initialSetting.selectwithdrawaltype.SelectWithdrawalTypeActivity
import app.databinding.InitialSettingBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.insurance.reason.AppPreferences
import app.prineto.presenter.InitialSettingPresenter
import app.prineto.presenter.PaydayStoreService
import app.prineto.presenter.PaydayStoreView

/**
 * As the PaydayStoreView, this fragment is the view the presenter is given in onCreateView. The
 * fields below are written by onCreateView or by the view callbacks, and read by the click
 * listeners.
 */
class InitialSettingFragment : Fragment(), PaydayStoreView {

    /**
     * Assigned in onCreateView and used as the context for the presenter, the staff screen launch,
     * the payroll permission lookup and every dialog.
     */
    private lateinit var fragContext: Context		// 프래그먼트 context

    private lateinit var mSelectSeldaLinBtn: LinearLayout				// Layout ( 출퇴근기기 등록 )
    private lateinit var mDeviceSettingPercentNumber: TextView				// 출퇴근기기 등록 퍼센트
    private lateinit var mDeviceSettingPercentIcon: TextView                // 출퇴근기기 등록 퍼센트 아이콘
    private lateinit var mDeviceSettingProgressBar: ProgressBar			// 출퇴근기기 등록 프로그래스바
    private lateinit var mDeviceSettingTextViewFirstLine: TextView			// 출퇴근기기 등록 1줄 텍스트
    private lateinit var mDeviceSettingTextViewSecondLine: TextView			// 출퇴근기기 등록 2줄 텍스트

    private lateinit var mInviteStaffBtn: LinearLayout						// Layout ( 직원 초대 및 관리 )
    private lateinit var mRegisterStaffPercentNumber: TextView				// 직원 초대 및 관리 퍼센트
    private lateinit var mRegisterStaffPercentIcon: TextView				// 직원 초대 및 관리 퍼센트 아이콘
    private lateinit var mRegisterStaffFirstLine: TextView					// 직원 초대 및 관리 1줄 텍스트
    private lateinit var mRegisterStaffSecondLine: TextView					// 직원 초대 및 관리 2줄 텍스트
    private lateinit var mRegisterStaffProgressBar: ProgressBar				// 직원 초대 및 관리 프로그래스바

    private lateinit var mWithdrawalTypeSettingBtn: LinearLayout			// Layout ( 급여유형 선택 )
    private lateinit var mWithdrawalTypeSettingPercent: TextView			// 급여유형 선택 퍼센트
    private lateinit var mWithdrawalTypeSettingPercentIcon: TextView        // 급여유형 선택 퍼센트 아이콘
    private lateinit var mWithdrawalTypeSettingProgressBar: ProgressBar		// 급여유형 선택 프로그레스 바
    private lateinit var mWithdrawalTypeSettingFirstLine: TextView			// 급여유형 선택 1줄 텍스트

    /**
     * Written by showStoreSurveyStatus on the calling thread, not through the UI thread. It is
     * read by the hometax click, which sends an empty string while it is still null.
     */
    private var mStoreRegNum: String? = null								// 사업장 사업자등록번호

    private lateinit var mHometaxSettingBtn: LinearLayout					// Layout ( 원천세 자동신고 )
    private lateinit var mHometaxSettingPercent: TextView					// 원천세 자동신고 퍼센트
    private lateinit var mHometaxSettingPercentIcon: TextView				// 원천세 자동신고 아이콘
    private lateinit var mHometaxSettingProgressBar: ProgressBar			// 원천세 자동신고 프로그래스바
    private lateinit var mHometaxSettingFirstLine: TextView					// 원천세 자동신고 1줄 텍스트

    /**
     * These simple-auth fields stay empty strings until showHometaxSimpleAuth gets a non-null
     * response. They are then copied on the UI thread and passed unchanged as extras to
     * HometaxInitSetting.
     */
    private var mSimpleAuthName         = ""		// 간편인증 이름
    private var mSimpleAuthPhone        = ""		// 간편인증 전화번호
    private var mSimpleAuthBirth        = ""		// 간편인증 생년월일
    private var mSimpleAuthRegistrationNumber = ""		// 간편인증 사업자번호
    private var mSimpleAuthHometaxId    = ""		// 간편인증 홈택스 아이디
    private var mSimpleAuthType         = ""		// 간편인증 타입
    private var mSimpleAuthTelecomType  = ""		// 간편인증 통신사 타입
    private var mSimpleAuthOwnerName    = ""        // 사업자 대표명
    /**
     * Set straight from the flag of showHometaxSimpleAuth, apart from whether a response came. A
     * true flag with a null response therefore opens the hometax screen with the empty fields
     * above.
     */
    private var mHaveSimpleAuth = false						// 홈택스 간편인증 여부

    /**
     * Assigned in onCreateView; onResume can use it because the fragment lifecycle runs
     * onCreateView before onResume.
     */
    override lateinit var mPresenter: PaydayStoreService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The binding is not kept in a field. The lateinit view fields below hold the rows, and
        // binding.root is returned at the end as the fragment's view.
        val binding = InitialSettingBinding.inflate(inflater, container, false)

        if (context != null) {
            fragContext = requireContext()
        }

        // ---------------------------------------------------------------------------------------------------
        // 객체 생성
        // ---------------------------------------------------------------------------------------------------
        // 출퇴근기기 등록
        mSelectSeldaLinBtn = binding.seldaLinLayout
        mDeviceSettingPercentNumber = binding.devicePercentNum
        mDeviceSettingPercentIcon = binding.devicePercentIcon
        mDeviceSettingProgressBar = binding.deviceSettingProgress
        mDeviceSettingTextViewFirstLine = binding.deviceFirstLine
        mDeviceSettingTextViewSecondLine = binding.deviceSecondLine

        // 직원 초대 및 관리
        mInviteStaffBtn = binding.inviteStaffLayout
        mRegisterStaffPercentNumber = binding.staffNum
        mRegisterStaffPercentIcon = binding.staffNumIcon
        mRegisterStaffFirstLine = binding.staffFirstLine
        mRegisterStaffSecondLine = binding.staffSecondLine
        mRegisterStaffProgressBar = binding.staffProgress

        // 급여 유형 선택
        mWithdrawalTypeSettingBtn = binding.withdrawalTypeLayout
        mWithdrawalTypeSettingPercent = binding.withdrawalPercentNum
        mWithdrawalTypeSettingPercentIcon = binding.withdrawalPercentIcon
        mWithdrawalTypeSettingProgressBar = binding.withdrawalTypeProgress
        mWithdrawalTypeSettingFirstLine = binding.withdrawalFirstLine

        // 원천세 자동신고
        mHometaxSettingBtn = binding.hometaxSettingLayout
        mHometaxSettingPercent = binding.hometaxPercentNum
        mHometaxSettingPercentIcon = binding.hometaxPercentIcon
        mHometaxSettingProgressBar = binding.hometaxSettingProgress
        mHometaxSettingFirstLine = binding.hometaxFirstLine

        // A new presenter is built each time the view is created, after every row view is bound,
        // so the view fields exist before onResume makes any request.
        mPresenter = InitialSettingPresenter(fragContext, this)

        // ---------------------------------------------------------------------------------------------------
        // 클릭 리스너
        // ---------------------------------------------------------------------------------------------------
        // 클릭 리스너 - 출퇴근기기등록
        mSelectSeldaLinBtn.setOnClickListener { _: View ->

            if (mDeviceSettingPercentNumber.text == "100") {
                showDialog("", "이미 등록되어 있습니다.")
            } else {
                val i = Intent(activity, SelectSeldaLinActivity::class.java)
                startActivity(i)
            }

        }

        // 클릭 리스너 - 직원 초대 및 관리
        mInviteStaffBtn.setOnClickListener { _: View ->
            val i = Intent(fragContext, RegisterStaffActivity::class.java)
            fragContext.startActivity(i)
        }

        // 클릭 리스너 - 급여 유형 선택
        mWithdrawalTypeSettingBtn.setOnClickListener {
            // Kotlin's toBoolean gives true only for the text "true" in any letter case, so any
            // other stored value counts as no payroll permission and shows the dialog below.
            val haveGrantedRights = AppPreferences.getPayrollPermission(fragContext).toBoolean()

            if (haveGrantedRights) {
                val i = Intent(activity, SelectWithdrawalTypeActivity::class.java)
                startActivity(i)
            } else {
                showDialog("", "급여 권한이 없습니다. 권한을 요청하세요.")
            }
        }

        // 클릭 리스너 - 원천세 자동신고
        mHometaxSettingBtn.setOnClickListener { _: View ->

            if (mHaveSimpleAuth) {
                val i = Intent(fragContext, HometaxInitSetting::class.java)
                // A null store registration number is sent as an empty string, so this extra is
                // always present on the intent.
                i.putExtra("storeRegNum", (mStoreRegNum ?: ""))
                i.putExtra("simpleAuthRegisterNumber", (mSimpleAuthRegistrationNumber))
                i.putExtra("simpleAuthName", (mSimpleAuthName))
                i.putExtra("simpleAuthPhone", (mSimpleAuthPhone))
                i.putExtra("simpleAuthBirth", (mSimpleAuthBirth))
                i.putExtra("simpleAuthHometaxId", (mSimpleAuthHometaxId))
                i.putExtra("simpleAuthType", (mSimpleAuthType))
                i.putExtra("simpleAuthTelecomType", (mSimpleAuthTelecomType))
                i.putExtra("simpleAuthOwnerName", mSimpleAuthOwnerName)
                startActivity(i)
            } else {
                showDialog("", "원천세 자동 신고 권한이 없습니다. 영업팀에 문의해 주세요.")
            }
        }

        return binding.root

    }

    override fun onResume() {
        super.onResume()

        // This scope is not tied to the fragment's lifecycle. The requests run in order on an IO
        // thread and keep going after the fragment is paused or destroyed; the payroll store id
        // they read is saved first. Each result callback posts its view updates to the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.getPayrollStoreIdAndLoginType()
            mPresenter.getPayrollStoreSurvey()
            mPresenter.getStoreDeviceInfo()
            mPresenter.getStaffList()
            mPresenter.getHometaxSimpleAuth()
        }

    }

    /**
     * The dialog is skipped while the fragment is being removed, because the stored context may no
     * longer host a window. The positive button closes the dialog and runs the callback.
     */
    override fun showDialog(flag: String?, content: String, callback: (() -> Unit)?) {
        if (!this.isRemoving) {
            val builder = AlertDialog.Builder(this.fragContext)
            // The flag argument becomes the title; each caller in this class passes "", so the
            // dialogs show only the message.
            builder.setTitle(flag)						// 다이얼로그에서 보여질 제목
            builder.setMessage(content)					// 다이얼로그에서 보여질 메세지
            builder.setPositiveButton("확인",		// 버튼의 타이틀과 클릭 리스너 설정
                DialogInterface.OnClickListener { _, _ ->
                    callback?.invoke()
                }
            )
            // With cancel disabled, neither the back button nor an outside touch closes the
            // dialog. Only the 확인 button does, which also runs the callback.
            builder.setCancelable(false)				// back 버튼 content dialog 만 되도록 막기(?)
            builder.create()
            builder.show()
        }
    }

    /**
     * The survey result drives the payroll-type row: true paints it 100 and blue, false paints it
     * 0 and red. The registration number is saved first, outside the UI-thread block, for the
     * hometax click.
     */
    override suspend fun showStoreSurveyStatus( flag: Boolean, storeRegistrationNumber: String?) {
        mStoreRegNum = storeRegistrationNumber

        if (!flag) {
            UiThreadUtil.runOnUiThread {
                mWithdrawalTypeSettingPercent.text = "0"
                mWithdrawalTypeSettingProgressBar.progress = 0
                mWithdrawalTypeSettingPercent.setTextColor(Color.RED)
                mWithdrawalTypeSettingPercentIcon.setTextColor(Color.RED)
                mWithdrawalTypeSettingFirstLine.setTextColor(Color.LTGRAY)
            }
        } else {
            UiThreadUtil.runOnUiThread {
                mWithdrawalTypeSettingPercent.text = "100"
                mWithdrawalTypeSettingProgressBar.progress = 100
                mWithdrawalTypeSettingPercent.setTextColor(Color.BLUE)
                mWithdrawalTypeSettingPercentIcon.setTextColor(Color.BLUE)
                mWithdrawalTypeSettingFirstLine.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * Null and empty lists both mean 0, and any list with at least one entry gives 100. One staff
     * member and three staff members therefore look the same, with no partial percent.
     */
    override suspend fun staffListData( list: ArrayList<ResponseGetStaffListData.StaffData>?) {

        if (list == null || list.isEmpty()) {
            UiThreadUtil.runOnUiThread {
                mRegisterStaffPercentNumber.text = "0"
                mRegisterStaffProgressBar.progress = 0
                mRegisterStaffPercentNumber.setTextColor(Color.RED)
                mRegisterStaffPercentIcon.setTextColor(Color.RED)
                mRegisterStaffFirstLine.setTextColor(Color.LTGRAY)
                mRegisterStaffSecondLine.setTextColor(Color.LTGRAY)
            }
        } else {
            UiThreadUtil.runOnUiThread {
                mRegisterStaffPercentNumber.text = "100"
                mRegisterStaffProgressBar.progress = 100
                mRegisterStaffPercentNumber.setTextColor(Color.BLUE)
                mRegisterStaffPercentIcon.setTextColor(Color.BLUE)
                mRegisterStaffFirstLine.setTextColor(Color.BLACK)
                mRegisterStaffSecondLine.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * A non-empty data_list marks the device row 100, which makes its click show the
     * already-registered dialog instead of opening the device screen. The lint suppression covers
     * the literal percent texts set here.
     */
    @SuppressLint("SetTextI18n")
    override suspend fun checkDeviceSetting(data: ResponseGetStoreDeviceInfo) {

        if (data.data_list.isNotEmpty()) {

            UiThreadUtil.runOnUiThread {
                mDeviceSettingPercentNumber.text = "100"
                mDeviceSettingProgressBar.progress = 100
                mDeviceSettingPercentNumber.setTextColor(Color.BLUE)
                mDeviceSettingPercentIcon.setTextColor(Color.BLUE)
                mDeviceSettingTextViewFirstLine.setTextColor(Color.BLACK)
                mDeviceSettingTextViewSecondLine.setTextColor(Color.BLACK)
            }

        } else {

            UiThreadUtil.runOnUiThread {
                mDeviceSettingPercentNumber.text = "0"
                mDeviceSettingProgressBar.progress = 0
                mDeviceSettingPercentNumber.setTextColor(Color.RED)
                mDeviceSettingPercentIcon.setTextColor(Color.RED)
                mDeviceSettingTextViewFirstLine.setTextColor(Color.LTGRAY)
                mDeviceSettingTextViewSecondLine.setTextColor(Color.LTGRAY)
            }
        }
    }

    /**
     * mHaveSimpleAuth is set at once on the calling thread. The auth fields are copied inside the
     * UI-thread block together with the row repaint, so the hometax click, which also runs on the
     * UI thread, sees them all updated in one step.
     */
    override suspend fun showHometaxSimpleAuth( flag: Boolean, data: ResponseSimpleAuth?) {
        mHaveSimpleAuth = flag

        // The row's percent follows whether a response exists, not the flag. A false flag with a
        // response paints the row 100, while the click still shows the no-permission dialog.
        if (data?.response != null) {

            UiThreadUtil.runOnUiThread {
                mSimpleAuthPhone = data.response.phone
                mSimpleAuthBirth = data.response.birth
                mSimpleAuthRegistrationNumber = data.response.registrationNumber
                mSimpleAuthName = data.response.name
                mSimpleAuthHometaxId = data.response.hometaxId
                mSimpleAuthType = data.response.simpleAuthType

                // Telecom type and owner name may be null and fall back to an empty string; the
                // four fields above are copied as they are.
                mSimpleAuthTelecomType = data.response.telecomType ?: ""
                mSimpleAuthOwnerName = data.response.ownerName ?: ""

                mHometaxSettingPercent.text = "100"
                mHometaxSettingProgressBar.progress = 100
                mHometaxSettingPercent.setTextColor(Color.BLUE)
                mHometaxSettingPercentIcon.setTextColor(Color.BLUE)
                mHometaxSettingFirstLine.setTextColor(Color.BLACK)
            }
        } else {

            UiThreadUtil.runOnUiThread {
                mHometaxSettingPercent.text = "0"
                mHometaxSettingProgressBar.progress = 0
                mHometaxSettingPercent.setTextColor(Color.RED)
                mHometaxSettingPercentIcon.setTextColor(Color.RED)
                mHometaxSettingFirstLine.setTextColor(Color.LTGRAY)
            }
        }
    }
}

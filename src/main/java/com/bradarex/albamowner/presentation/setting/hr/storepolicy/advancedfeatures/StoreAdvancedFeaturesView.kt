package com.bradarex.albamowner.presentation.setting.hr.storepolicy.advancedfeatures

import advancedfeatures.presenter.StoreSettingService
import app.base.BaseView

interface StoreAdvancedFeaturesView : BaseView<StoreSettingService> {
    override var mPresenter: StoreSettingService

    /**
     * Called so the view can show the schedule change UI.
     */
    fun showScheduleChange()

    /**
     * 매장 근무 생성허가 설정 변경
     */
    fun setUsePermitSetting(allow: Boolean)


    /**
     * 가이드 팝업 표시
     */
    fun showGuidePopup(type: AdvancedFeatures.AdvancedFeatureType)

    /**
     * 매장 엔터프라이즈 설정값 설정
     */
    fun setStoreEnterpriseSettingInfo(data: AdvancedFeatures)

    /**
     * Overrides BaseView's dialog; callback runs on confirmation.
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}

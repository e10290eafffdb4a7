package splash

interface SplashPresenter {
    fun getToken()
    fun getProfile()
    fun checkFirstRun()
    fun getVersion()
    fun setResultOnBoarding()
    fun setEnvironmentSettingForGlobal()
    /**
     * Records that the permission notice was shown, then continues to the onboarding slides.
     */
    fun setResultPermissionNotice()
    fun getAuthType()
    // 스토어 모듈 리스트 확인
    fun checkStoreList()
}

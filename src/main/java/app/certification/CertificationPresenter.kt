package app.certification

interface CertificationPresenter {
    /**
     * Sends a verification code to the given domestic phone number.
     */
    fun verification(phoneNumber: String)

    fun verifyCodeExt(phoneNumber: String, verifyCodeNum: String, stack: ProfileEntryPoint)

    /**
     * 스토어 목록 조회 후 화면 분기
     *  - 등록된 스토어가 없고 국가가 KR 이면 WalkThroughActivity 로 이동
     *  - 그 외(조회 실패 포함)에는 ReactNativeFragmentActivity 로 이동
     */
    fun getStoreList()
}

package app.seldalin

/**
 * Registers Wi-Fi details for commute checks from the commute settings screen.
 */
interface SeldaLinPresenter {

    /**
     * 출퇴근 설정 화면내 Wifi 설정 등록
     *
     * @param bssid       wifi 식별 정보
     * @param channel     채널
     */
    suspend fun postSeldaLinWifi(ssid: String, mode: Int, pwd: String, bssid: String, channel: Int?)
}

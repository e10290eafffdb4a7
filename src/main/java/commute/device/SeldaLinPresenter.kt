/*
 * Declares the suspend call that registers a Bluetooth device.
 */
package commute.device

interface SeldaLinPresenter {
    /**
     * 블루투스 등록 Api
     */
    suspend fun postSeldaLinBluetooth(deviceName: String?, requestTag: Int, deviceAddress: String?)
}

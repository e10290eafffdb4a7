package app.evvetec

/**
 * Loads the status list and saves the commute-open setting. Results come back through
 * EvveTecView.
 */
interface EvveTecPresenter {
    fun getEvveTecStatusList()
    /**
     * isOpen is sent as the value for both flags in the setting body. The list may contain header
     * rows, which are filtered out.
     */
    fun getEvveTecSetting(isOpen : Boolean, evveTecStatusList: ArrayList<EvveTecStatusInfoData>)
}

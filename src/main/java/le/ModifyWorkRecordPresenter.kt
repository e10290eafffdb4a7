package le

interface ModifyWorkRecordPresenter {

    fun changeCommuteTimeInfo(storeId: Int, rollsModifyRequestId: Int)

    // action: 1 approves the request, 2 rejects it
    fun changeCommuteTimeInfoUpdate(action: Int, rollsModifyRequestId: Int, storeId: Int)
}

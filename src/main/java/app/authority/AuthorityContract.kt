package app.authority

/**
 * This specifies the contract between the view and the presenter.
 */
interface AuthorityContract {
    // 권한설정 조회
    fun getAuthority(roleId: Int, menuNo: Int)

    // 권한설정 업데이트
    fun addFullAuthority(allAuth: Int, readAuth: Int, writeAuth: Int, delAuth: Int)

    ///급여 조정금 권한 조회
    fun getPayrollAuthority(storeId: String)

    /**
     * Unlike the other payroll calls, this takes no store id.
     */
    fun getSelectStaffId()

    fun addPayrollAuthority(storeId: String, workerId: String, startDate: String, endDate: String,
                            addWorkerType: String, addWorkerCallTel: String)

    /**
     * Takes a list of authority ids for one store.
     */
    fun updatePayrollAuthority(storeId: String, authorityId: MutableList<String>)
}

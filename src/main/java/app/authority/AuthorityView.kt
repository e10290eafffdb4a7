package app.authority

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetPayrollAuthorityData
import com.bradarex.albamowner.network.payday.data.response.ResponsePayrollStoreIdData

/**
 * This specifies the contract between the view and the presenter.
 */
interface AuthorityView : BaseView<AuthorityContract>{

    // 권한설정조회 키값
    fun authorityRoleId(roleId: Int)

    ////급여 대리 작업 권하설정 조회 API
    fun callPayrollAuthority(storeId: Int)

    // 급여 대리 작업 권하설정 조회 API
    fun payrollAuthorityData(payrollAuthorityDataList: List<ResponseGetPayrollAuthorityData.Data>)

    //해당 근무지 선택 스태프 ID 조회
    fun selectStaffIdData(selectStaffIdData: ResponsePayrollStoreIdData.Response)

    // 급여 대리작업 권한 해제
    fun callPayrollAuthorityOff()

    override var mPresenter: AuthorityContract

    /**
     * Redeclared from BaseView with the same signature.
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}

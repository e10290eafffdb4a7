package payroll.allowance

import app.base.BaseView
import com.bradarex.albamowner.network.payday.data.response.ResponseGetOtherAllowanceData
import com.bradarex.albamowner.network.payday.data.response.ResponseOtherAllowanceData
import java.util.ArrayList

/**
 * @brief Other Allowance View
 */
interface OtherAllowanceView : BaseView<OtherAllowancePresenter> {
    /** 연결된 프레젠터 */
    override var mPresenter: OtherAllowancePresenter

    /** 지급할증 기타수당전체정보조회  */
    fun getOtherAllowance(responseOtherAllowance: ArrayList<ResponseGetOtherAllowanceData.Response>)

    /** 지급할증 수당삭제에러 */
    fun deleteOtherAllowanceError(error: ResponseOtherAllowanceData.Error)

    /**
     * Overridden from BaseView with the same signature; callback is the action run when the user
     * confirms the dialog.
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}

package app.payroll.probation

import app.base.BaseView

/**
 * The presenter type here is the ProbationService interface, so a view can be paired with any
 * implementation.
 */
interface ProbationView : BaseView<ProbationService> {

    override var mPresenter: ProbationService

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

    /**
     * @param probationExist 수습 여부
     * @param wageRatio 근로자가 지급받는 임금의 비율
     * */
    suspend fun probationData(probationExist: Boolean, wageRatio: Float)


}

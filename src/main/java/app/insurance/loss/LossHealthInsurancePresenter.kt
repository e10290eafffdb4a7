package app.insurance.loss

/**
 * Presenter side of the health insurance loss screen.
 */
interface LossHealthInsurancePresenter

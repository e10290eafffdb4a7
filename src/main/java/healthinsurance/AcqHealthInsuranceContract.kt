package healthinsurance

/**
 * Presenter side of the health insurance acquisition screen.
 */
interface AcqHealthInsuranceContract

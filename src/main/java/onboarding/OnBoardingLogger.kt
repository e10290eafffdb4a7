/*
 * Declares the one call through which the onboarding screen hands its presenter a page index.
 */
package onboarding

interface OnBoardingLogger {
    fun logAnalytics(index: Int)
}

/*
 * The screen side of language selection, driven by SelectLanguagePresenter through BaseView.
 */
package app.accountsetting.selectlanguage

import app.base.BaseView

interface SelectLanguageView : BaseView<SelectLanguageListener> {
    /**
     * Called after the new language is saved; the screen restarts the app so it takes effect.
     */
    fun reStart()
}

/*
 * The single action the language screen sends: save the chosen language and apply it.
 */
package app.accountsetting.selectlanguage

interface SelectLanguageListener {
    fun changeLanguage(lang: String)
}

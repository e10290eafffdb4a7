/*
 * Holds the app language choice in memory and in AppPreferences, checking any requested code
 * against the lang values of the languages table. It also joins two words, with order and spacing
 * decided by a regex test on their boundary characters. The choice is null until applyLanguage
 * runs, so getLanguage reports the device locale until then.
 */
package app.insurance.reason

import android.content.Context
import java.util.Locale

object LanguageManager {

    data class LanguageInfo(
        val title: String,
        val lang: String,
        val momentLocale: String,
    )

    private val preferences: AppPreferences = AppPreferences

    private var cachedLanguage: String = ""
    private var selectedLanguage: String? = null
    private val boundaryPattern = Regex("")

    val languages: ArrayList<LanguageInfo> = ArrayList<LanguageInfo>().apply {
        add(LanguageInfo("English", "", ""))
        add(LanguageInfo("", "", ""))
        add(LanguageInfo("", "", ""))
        add(LanguageInfo("Espa\u00f1ol", "", ""))
        add(LanguageInfo("", "", ""))
        add(LanguageInfo("Bahasa Indonesia", "", ""))
        add(LanguageInfo("", "", ""))
    }

    /**
     * The stored choice wins over Locale.getDefault() once applyLanguage has set it, even when it
     * was set to the fallback.
     */
    fun getLanguage(): String = selectedLanguage ?: Locale.getDefault().language

    // Order and spacing depend on whether the last character of [a] and the first of [b] match the pattern.
    fun joinWords(a: String?, b: String?): String {
        // A null or empty word yields an empty result instead of the other word alone.
        if (a.isNullOrEmpty() || b.isNullOrEmpty()) return ""
        val ta = a.last().toString()
        val aMatches = boundaryPattern.containsMatchIn(ta)
        val bMatches = boundaryPattern.containsMatchIn(b[0].toString())
        // Whenever b's first character matches, b comes first with no space; only-a matching gives
        // "ab"; neither matching gives "a b".
        return when {
            aMatches && bMatches -> "$b$a"
            aMatches && !bMatches -> "$a$b"
            !aMatches && bMatches -> "$b$a"
            else -> "$a $b"
        }
    }

    /**
     * A null lang re-validates the current language. A code found in no table entry is replaced by
     * the fallback before being saved and cached.
     */
    fun applyLanguage(context: Context, lang: String?) {
        val targetLang = lang ?: getLanguage()
        val validLangs = ArrayList<String>().apply {
            addAll(languages.map { it.lang }.toList())
        }
        val filtered = ArrayList<String>().apply {
            addAll(validLangs.filter { it == targetLang })
        }
        val finalLang = if (filtered.isNotEmpty()) targetLang else ""
        preferences.saveLanguage(context, finalLang)
        selectedLanguage = finalLang
    }
}

/*
 * Stores and resolves the app's language choice, which is either simplified or traditional
 * Chinese. The preference holds -1 to follow the system, 0 for simplified and 1 for traditional.
 * setLanguage writes that value and applies the locale to the application's resources. The getters
 * read the value and, when it is -1, fall back to the region of the default locale.
 */
package so.ttqv2.utils

import android.content.res.Configuration
import android.os.LocaleList
import androidx.core.os.LocaleListCompat

import java.util.Locale

import so.ttq.AppAgentX
import so.ttq.utils.SPTTQUtils

object LanguageUtil {
    val LANGUAGE_KEY = "language"
    fun getLanguage(): String {
        val languageType = getLanguageType()
        // Only 0 and 1 are ever stored or derived, and any value other than 1 maps to zh-CN.
        return when (languageType) {
            0 -> "zh-CN"
            1 -> "zh-HK"
            else -> "zh-CN"
        }
    }

    fun getLanguageType(): Int {
        val cache = getLanguageCache()
        val languageType = if (cache == -1) {
            if (isTraditionalChinese()) {
                //判断如果是繁体的话，就是zh-HK
                1
            } else {
                0
            }
        } else {
            cache
        }
        return languageType
    }

    /**
     * 获取缓存中的值
     */
    fun getLanguageCache(): Int {
        // -1 is both the default for a missing key and the value stored for "system".
        return SPTTQUtils.getInt(LANGUAGE_KEY, -1)
    }

    fun setLanguage(language: String) {
        if (language == "system") {
            setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        } else {
            val locales = LocaleListCompat.forLanguageTags(language)
            setApplicationLocales(locales)
        }
        // Only the exact tag "zh-HK" stores 1; any other tag, for example "en", stores 0, so
        // getLanguage then reports zh-CN.
        SPTTQUtils.putInt(LANGUAGE_KEY, if (language == "system") -1 else if (language == "zh-HK") 1 else 0);
    }

    /**
     * AppCompatDelegate.setApplicationLocales needs appcompat 1.6, beyond this build's 1.3.1: the app's
     * configuration takes the locales instead (empty: the system's).
     */
    private fun setApplicationLocales(locales: LocaleListCompat) {
        val res = AppAgentX.getApplication().resources
        val config = Configuration(res.configuration)
        config.setLocales(if (locales.isEmpty) LocaleList.getDefault() else LocaleList.forLanguageTags(locales.toLanguageTags()))
        res.updateConfiguration(config, res.displayMetrics)
    }

    fun languageStrToType(language: String): Int {
        var ret = 0;
        if (language == "system") {
            // For "system" this goes through isTraditionalChinese, which prefers a stored 0 or 1
            // over the locale.
            ret = if (isTraditionalChinese()) 1 else 0;
        } else {
            // Any tag containing TW or HK, for example "zh-Hant-TW", maps to 1; the match is
            // case-sensitive.
            ret = if (language.contains("TW") || language.contains("HK")) 1 else 0;
        }
        return ret
    }

    /**
     * 是否是简体中文
     */
    fun isSimplifiedChinese(): Boolean {
        // Unlike isTraditionalChinese, this ignores the stored choice and looks only at the
        // default locale.
        val locale = Locale.getDefault()
        val language = locale.language
        val country = locale.country
        // 判断语言是否为中文，并且地区是否为中国（简体）或新加坡（简体）
        return "zh" == language &&
                (country.equals("CN", ignoreCase = true) ||
                        country.equals("SG", ignoreCase = true))
    }

    /**
     * 判断是否是繁体中文
     */
    fun isTraditionalChinese(): Boolean {
        val cache = getLanguageCache()
        // A stored choice wins; only at -1 does the locale decide, so zh_MO gives true.
        if (cache != -1) {
            return cache == 1;
        }
        val locale = Locale.getDefault()
        val language = locale.language
        val country = locale.country
        // 判断语言是否为中文，并且地区是否为台湾（繁体）、香港或澳门（繁体）
        return "zh" == language &&
                (country.equals("TW", ignoreCase = true) ||
                        country.equals("HK", ignoreCase = true) ||
                        country.equals("MO", ignoreCase = true))
    }
}

/*
 * Works out which target language the app uses and keeps it in one private SharedPreferences file.
 * getLanguageSesison reads the stored code. If none is stored it takes the device locale's
 * language instead. It turns that code into a flag drawable, a localized title and the code
 * itself, with English for any code it does not know. It then writes all three back through
 * setTargetLang, so later calls read the stored code and stop asking the locale. The getters
 * return the stored values, or "0" and 0 when a key was never written. All methods share the pref
 * and editor created in init.
 */
package com.valvivio.japaneseverbconjugator.utilies

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.TargetLangModel
import java.util.Locale

class LanguagePrefs(var ctx: Context) {

    /**
     * Both are nullable but set in init, so the !! uses below rely on init having run; every write
     * reuses this one editor.
     */
    var pref: SharedPreferences?
    var editor: SharedPreferences.Editor?
    private val PREF_NAME = "EnglishVerbConj1"
    /**
     * Passed as the mode of getSharedPreferences; 0 has the same value as Context.MODE_PRIVATE.
     */
    var PRIVATE_MODE = 0
    /**
     * Preference keys for the language code, the title and the drawable resource id.
     */
    private val TLANGC = "tlangc"
    private val TLANGL = "tlangl"
    private val TLANGRES = "tlangres"
    init {
        pref = ctx.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref!!.edit()
    }

    /**
     * Example: nothing stored and the device locale is "fr", so tlngc is "0", dilCode becomes
     * "fr", and the French flag, title and code are saved and returned. On the next call "fr" is
     * read directly. With a locale of "ja", the else branch saves English, and English stays the
     * result from then on even if the locale changes.
     */
    fun getLanguageSesison(): TargetLangModel {
        var lngModel: TargetLangModel? =null


        var tlngc  = getTargetLangCode()
        // Starts as English; every when branch below overwrites all three fields anyway.
        lngModel= TargetLangModel(R.drawable.en,ctx.getResources().getString(R.string.KLanguageEnglish) ,"en")
        var dilCode : String? = null
        // "0" is the default getTargetLangCode returns when no code has been stored, so it marks
        // the first run.
        if (tlngc == "0"){
            dilCode = Locale.getDefault().getLanguage()
        }else{
            // Reads the preference a second time rather than reusing tlngc; the value is the same.
            dilCode=  getTargetLangCode()
        }
        // Hebrew is matched under "iw", the code Locale.getLanguage has returned for it, but is
        // drawn with R.drawable.he.
        when(dilCode){
            "ar"->{
                lngModel!!.resID=R.drawable.ar
                lngModel!!.langCode="ar"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageArabic)
            }
            "de"->{
                lngModel!!.resID=R.drawable.de
                lngModel!!.langCode="de"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageGerman)
            }
            "en"->{
                lngModel!!.resID=R.drawable.en
                lngModel!!.langCode="en"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageEnglish)
            }
            "es"->{
                lngModel!!.resID=R.drawable.es
                lngModel!!.langCode="es"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageSpanish)
            }
            "fr"->{
                lngModel!!.resID=R.drawable.fr
                lngModel!!.langCode="fr"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageFrench)
            }
            "it"->{
                lngModel!!.resID=R.drawable.it
                lngModel!!.langCode="it"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageItalian)
            }
            "iw"->{
                lngModel!!.resID=R.drawable.he
                lngModel!!.langCode="iw"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageHebrew)
            }
            "nl"->{
                lngModel!!.resID=R.drawable.nl
                lngModel!!.langCode="nl"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageDutch)
            }
            "pl"->{
                lngModel!!.resID=R.drawable.pl
                lngModel!!.langCode="pl"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguagePolish)
            }
            "pt"->{
                lngModel!!.resID=R.drawable.pt
                lngModel!!.langCode="pt"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguagePortuguese)
            }
            "ro"->{
                lngModel!!.resID=R.drawable.ro
                lngModel!!.langCode="ro"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageRomanian)
            }
            "ru"->{
                lngModel!!.resID=R.drawable.ru
                lngModel!!.langCode="ru"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageRussian)
            }
            "tr"->{
                lngModel!!.resID=R.drawable.tr
                lngModel!!.langCode="tr"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageTurkish)
            }
            "zh"->{
                lngModel!!.resID=R.drawable.zh
                lngModel!!.langCode="zh"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageChinese)
            }
            else->{
                lngModel!!.resID=R.drawable.en
                lngModel!!.langCode="en"
                lngModel!!.langTitle= ctx.getResources().getString(R.string.KLanguageEnglish)
            }
        }
        // Saving here fixes the resolved language, so the locale is only consulted while no code
        // is stored.
        setTargetLang("${lngModel.langCode}" , "${lngModel.langTitle}", lngModel.resID !!)
        return lngModel
    }

    /**
     * Stores the code, title and drawable id together; commit writes them synchronously, so a
     * getter called right after sees the new values.
     */
    fun setTargetLang(lngKode: String, lngTitle: String, res:Int) {
        Log.e("TAG-Sesion","" + lngKode)
        editor!!.putString(TLANGC, lngKode)
        editor!!.putString(TLANGL, lngTitle)
        editor!!.putInt(TLANGRES, res)
        // commit changes
        editor!!.commit()
    }
    /**
     * These return the "0" or 0 defaults when nothing was saved; getTargetLangRes never yields
     * null despite its Int? type.
     */
    fun getTargetLangCode(): String? {
        return pref!!.getString(TLANGC, "0")
    }
    fun getTargetLangTitle(): String? {
        return pref!!.getString(TLANGL, "0")
    }
    fun getTargetLangRes(): Int? {
        return pref!!.getInt(TLANGRES, 0)
    }
}

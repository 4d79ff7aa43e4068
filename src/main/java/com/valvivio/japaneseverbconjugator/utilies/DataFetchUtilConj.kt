/*
 * Downloads a conjugation page for a verb in the background, parses it with Jsoup into a
 * VerbConjModel and posts that model to the view model's conjLiveWord. calistir builds the URL
 * from a native-library prefix, the word and ".html", then starts DataRetriveTask; doInBackground
 * fills verbConjModel on a worker thread and onPostExecute posts it. Besides the headword, related
 * verbs, English meanings, model, auxiliary and other forms, the task walks the tense blocks. For
 * each block with a verb listing it builds one ConjTenseModel. That model holds a single
 * VerbConjugationModel with up to two positive and two negative forms.
 */
package com.valvivio.japaneseverbconjugator.utilies

import android.os.AsyncTask
import android.util.Log

import com.valvivio.japaneseverbconjugator.model.ConjTenseModel
import com.valvivio.japaneseverbconjugator.model.VerbConjModel
import com.valvivio.japaneseverbconjugator.model.VerbConjugationModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class DataFetchUtilConj(var _viewModel: ConjugatorViewModel) {
    private var pageUrl: String? = null
    internal var verbConjModel = VerbConjModel()

    companion object {
        class DataRetriveTask(private val dataFetchUtilConj: DataFetchUtilConj) :
            AsyncTask<Void, Int, Void?>() {
            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    val doc : Document =
                        Jsoup.connect(dataFetchUtilConj.pageUrl).get()
                    // Each selector uses an exact class-attribute match, so a div whose class
                    // attribute holds other or reordered classes is not selected.
                    val verbInfo = doc.select("div[class=alternate-versions]")
                    val verbMean = doc.select("div[class=word-wrap-descr]")
                    val seeAlso = doc.select("div[class=verb-others-list]")
                    val foundVerb = doc.select("div[class=targetted-word-wrap]")
                    // VERB AKA KANJI
                    for (fRow in foundVerb) {
                        val items = fRow.select("a")
                        for (row in items) {
                            // Each anchor overwrites verb, so with several links the text of the
                            // last one is kept.
                            dataFetchUtilConj.verbConjModel.verb = row.text()
                        }
                    }
                    // SEE ALSO VERBS
                    for (seeRow in seeAlso) {
                        val items = seeRow.select("a")
                        for (row in items) {
                            dataFetchUtilConj.verbConjModel.seeAlsoVerbsList.add(row.text())
                        }
                    }
                    // MEANING OF VERB IN ENGLISH
                    for (verRow in verbMean) {
                        val items = verRow.select("a")
                        for (row in items) {
                            dataFetchUtilConj.verbConjModel.similarWordsList.add(row.text())
                        }
                    }
                    // INNER DETAILS: MODEL,AUXILIARY,AUTREFORM
                    for (verbRow in verbInfo) {
                        // If several such divs exist, model and auxiliary end up with the last
                        // div's values, while other forms from all of them are appended.
                        val items = verbRow.children()
                        dataFetchUtilConj.verbConjModel.model = items.select("span[id=ch_lblModel]").text()
                        dataFetchUtilConj.verbConjModel.auxiliary =
                            items.select("span[id=ch_lblAuxiliary]").text()
                        val otherFormsList = items.select("span[id=ch_lblAutreForm]").select("a")
                        for (row in otherFormsList) {
                            dataFetchUtilConj.verbConjModel.otherformsList.add(row.text())
                        }
                    }
                    // TENSES AND CONJIGATIONS
                    var tenseSçh = ""
                    val showForms = doc.select("div[class=result-block-api]")
                    for (showRow in showForms) {
                        val section = showRow.children()
                        for (sectionRow in section.indices) {
                            val sectionItems = section[sectionRow]
                            val divs = sectionItems.children()
                            for (divIndex in divs.indices) {
                                val divItems = divs[divIndex]
                                val columns = divItems.children()
                                val tenseInRow = columns.select("h4").text()
                                if (tenseInRow.isNotEmpty()) tenseSçh = columns.select("h4").text()
                                // Exact class-attribute matches; a block is kept only if at least
                                // one of these four listing variants is present, otherwise it is
                                // skipped without creating a model.
                                val tps = columns.select("ul[class=wrap-verbs-listing]")
                                val tps2 = columns.select("ul[class=wrap-verbs-listing top1]")
                                val tps3 = columns.select("ul[class=wrap-verbs-listing top2]")
                                val tps4 = columns.select("ul[class=wrap-verbs-listing top3]")
                                if (tps.isEmpty() && tps2.isEmpty() && tps3.isEmpty() && tps4.isEmpty()) {
                                    continue
                                }
                                val conjTenseModel =
                                    ConjTenseModel()
                                val verbConjugationModel =
                                    VerbConjugationModel()
                                conjTenseModel.title = "Conjugation"
                                conjTenseModel.verb = dataFetchUtilConj.verbConjModel.verb
                                conjTenseModel.tense = tenseSçh
                                // for positive tense
                                val posRuby = columns.select("div[class=blue-box-wrap tense-pos]")
                                val items = posRuby.select("li")
                                // tenTy and the counters pick which field each li fills. Example
                                // with tense "Present" and three li items: the first sets tenTy
                                // and leaves iR and iY at 0, so it writes ruby and romaji; the
                                // second finds tenTy equal to the tense, raises both to 1 and
                                // writes rubyp and romajip; the third raises them to 2, which
                                // matches no branch, so it is ignored. If the tense is empty,
                                // tenTy stays empty, the counters never move and every li
                                // overwrites ruby and romaji.
                                var tenTy: String? = ""
                                var iR = 0
                                var iY = 0
                                for (row in items) {
                                    if (tenTy!!.isNotEmpty()) {
                                        if (tenTy!! == conjTenseModel.tense) {
                                            iR += 1
                                            iY += 1
                                        } else {
                                            tenTy = conjTenseModel.tense
                                        }
                                    } else {
                                        tenTy = conjTenseModel.tense
                                    }
                                    var rubyItems = row.select("span[class=ruby]")
                                    // Several ruby spans in one li overwrite the same field, so
                                    // the last one wins; the romaji loop below behaves the same
                                    // way.
                                    for (rubyRow in rubyItems) {
                                        if (iR == 0) {
                                            verbConjugationModel.ruby = rubyRow.text()
                                        } else if (iR == 1) {
                                            verbConjugationModel.rubyp = rubyRow.text()
                                        }
                                    }
                                    rubyItems = row.select("div[class=romaji]")
                                    for (romajiRow in rubyItems) {
                                        if (iY == 0) {
                                            verbConjugationModel.romaji = romajiRow.text()
                                        } else if (iY == 1) {
                                            verbConjugationModel.romajip = romajiRow.text()
                                        }
                                    }
                                }
                                // for negative tense
                                val negRuby = columns.select("div[class=blue-box-wrap tense-neg]")
                                val itemsn = negRuby.select("li")
                                // Same counting as the positive side, filling the n-suffixed
                                // fields: the first li gives rubyn and romajin, the second gives
                                // rubypn and romajipn, and later ones are dropped.
                                var tenTyn: String? = ""
                                var iRn = 0
                                var iYn = 0
                                for (row in itemsn) {
                                    if (tenTyn!!.isNotEmpty()) {
                                        if (tenTyn!! == conjTenseModel.tense) {
                                            iRn += 1
                                            iYn += 1
                                        } else {
                                            tenTyn = conjTenseModel.tense
                                        }
                                    } else {
                                        tenTyn = conjTenseModel.tense
                                    }
                                    var rubyItems = row.select("span[class=ruby]")
                                    for (rubyRow in rubyItems) {
                                        if (iRn == 0) {
                                            verbConjugationModel.rubyn = rubyRow.text()
                                        } else if (iRn == 1) {
                                            verbConjugationModel.rubypn = rubyRow.text()
                                        }
                                    }
                                    rubyItems = row.select("div[class=romaji]")
                                    for (romajiRow in rubyItems) {
                                        if (iYn == 0) {
                                            verbConjugationModel.romajin = romajiRow.text()
                                        } else if (iYn == 1) {
                                            verbConjugationModel.romajipn = romajiRow.text()
                                        }
                                    }
                                }
                                // Positive and negative forms of a block share this one
                                // VerbConjugationModel, so each ConjTenseModel gets a single
                                // entry.
                                conjTenseModel.conjuagtionList.add(verbConjugationModel)
                                dataFetchUtilConj.verbConjModel.conjVerbList.add(conjTenseModel)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Errors are only logged; everything parsed before the failure stays in
                    // verbConjModel and is still posted by onPostExecute.
                    Log.e("Hata", "Hata: " + ex.message)
                    ex.printStackTrace()
                }
                return null
            }

            @Suppress("DEPRECATION")
            @Deprecated("Deprecated in Java")
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                Log.e(
                    "SONUC:",
                    ": 0: -englishVerbConjList: " + dataFetchUtilConj.verbConjModel.verb + " " + dataFetchUtilConj.verbConjModel.conjVerbList.size
                )
                // onPostExecute runs on the main thread after doInBackground returns; postValue
                // hands the model to conjLiveWord observers.
                dataFetchUtilConj._viewModel.conjLiveWord.postValue(dataFetchUtilConj.verbConjModel)
            }
        }
    }

    fun calistir(word: String) {
        // The native library must be loaded before urlConjFromJNI runs, or the external method
        // cannot be bound.
        System.loadLibrary("native-lib")
        // The page address is the native prefix followed by the word and ".html", with the word
        // inserted as given and not encoded.
        pageUrl = urlConjFromJNI() + word + ".html"
        DataRetriveTask(this).execute()
    }

    external fun urlConjFromJNI(): String?
}

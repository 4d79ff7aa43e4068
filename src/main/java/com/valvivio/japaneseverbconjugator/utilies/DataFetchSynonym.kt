/*
 * Fetches a web page for a given word in the background, takes synonym links and example sentences
 * from it with Jsoup, and hands the filled SynonymsModel to the view model's synonymsLiveList.
 * calistir must run first: it builds the page URL from a native-library prefix plus the word,
 * stores the word, and starts DataRetriveTask, which reads those fields on a worker thread. The
 * task and the outer object share synonymsModel: doInBackground fills it and onPostExecute posts
 * it.
 */
package com.valvivio.japaneseverbconjugator.utilies

import android.os.AsyncTask
import android.util.Log

import com.valvivio.japaneseverbconjugator.model.SynonymsModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class DataFetchSynonym(var _viewModel: ConjugatorViewModel) {
    private var pageUrl: String? = null
    private var _word: String? = null
    internal var synonymsModel = SynonymsModel()

    companion object {
        class DataRetriveTask(private val dataFetchSynonym: DataFetchSynonym) :
            AsyncTask<Void, Int, Void?>() {
            @Deprecated("Deprecated in Java")
            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    val doc: Document =
                        Jsoup.connect(dataFetchSynonym.pageUrl)
                            .get()
                    dataFetchSynonym.synonymsModel.word = dataFetchSynonym._word
                    // The [class=...] selector matches the whole attribute value exactly, so a div
                    // whose class attribute holds these classes in another order, or extra
                    // classes, is not picked up.
                    val divSyn: Elements = doc.select("div[class=pannel cluster]")
                    val divExa: Elements = doc.select("div[class=phrases-examples ltr]")
                    //words
                    for (synRow: Element in divSyn) {
                        val items = synRow.select("a")
                        for (row: Element in items) {
                            if (row.text() != null && row.text().isNotEmpty()) {
                                dataFetchSynonym.synonymsModel.synonymsList.add(row.text())
                            }
                        }
                    }
                    //examples
                    for (exaRow: Element in divExa) {
                        val items = exaRow.select("p")
                        for (row: Element in items) {
                            if (row.text() != null && row.text().isNotEmpty()) {
                                dataFetchSynonym.synonymsModel.synonymsExampleList.add(row.text())
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // On any failure the lists keep whatever was added before the error, and
                    // onPostExecute still posts the model.
                    Log.e("Hata", "Hata: " + ex.message)
                    ex.printStackTrace()
                }
                return null
            }

            @Suppress("DEPRECATION")
            @Deprecated("Deprecated in Java")
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                dataFetchSynonym._viewModel.synonymsLiveList.postValue(dataFetchSynonym.synonymsModel)
                Log.e("SONUC", "!!-dataFetchSynonym-- " + dataFetchSynonym.synonymsModel.word)
            }
        }
    }

    fun calistir(word: String) {
        // The library must be loaded before urlSynmFromJNI is called, otherwise the native method
        // cannot be resolved and the call throws.
        System.loadLibrary("native-lib")
        pageUrl = urlSynmFromJNI() + word
        _word = word
        DataRetriveTask(this).execute()
    }

    external fun urlSynmFromJNI(): String?
}

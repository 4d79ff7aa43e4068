/*
 * Downloads a word's web page with Jsoup, scrapes its meanings and its example sentence pairs into
 * one WordContextModel, and hands that model to the view model's LiveData. calistir builds the
 * page URL from a native base string, the word and the saved target language, stores the word, and
 * starts DataRetriveTask. The task parses the page on a background thread, filling wordCtxModel's
 * meaning list, example list, blocked example list and language codes. onPostExecute then posts
 * the model. The task reads pageUrl, so calistir must set it before execute.
 */
package com.valvivio.japaneseverbconjugator.utilies

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.valvivio.japaneseverbconjugator.model.MeaningModel
import com.valvivio.japaneseverbconjugator.model.TranslateModel
import com.valvivio.japaneseverbconjugator.model.WordContextModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

/**
 * Holds the view model that receives results, and a Context used only to read language
 * preferences. wordCtxModel is shared with the background task, which fills it in place.
 */
class DataFetchContext(var _viewModel: ConjugatorViewModel, var ctx: Context) {

    /**
     * Set by calistir for each call and read by the background task. It stays null until calistir
     * runs.
     */
    private var pageUrl: String? = null
    /**
     * Made once per instance, and calistir only replaces its word. Lists filled by an earlier run
     * on the same instance are kept, and the next run appends to them.
     */
    internal var wordCtxModel = WordContextModel()

    companion object {

        // Holds a reference to its DataFetchContext and writes results straight into that
        // context's wordCtxModel instead of returning a value. This is why the result type is
        // Void.
        class DataRetriveTask(private val dataFetchContext: DataFetchContext) : AsyncTask<Void, Int, Void>() {


            @SuppressLint("WrongThread")

            override fun doInBackground(vararg params: Void?): Void? {
                // Any exception here, including a failed connection or a null pageUrl, is only
                // logged. The method still returns normally, so onPostExecute posts whatever was
                // gathered up to that point, which may be nothing.
                try {
                    //Connect to the website
                    val document = Jsoup.connect(dataFetchContext.pageUrl).get()

                    // The exact class match means an element whose class attribute is "example
                    // blocked" is not picked up here. Those elements are handled only by the
                    // blocked list below.
                    val paragraphs: Elements = document.select("div[class=example]")
                    val paragraphsBlocked: Elements = document.select("div[class=example blocked]")
                    val paragraphsTranslation: Elements = document.select("div[id=translations-content]")

                    // Each anchor inside the translations container becomes one MeaningModel, with
                    // its full text and a tag built from its part-of-speech spans.
                    for (p: Element in paragraphsTranslation) {
                        val blocks = p.select("a")

                        for (blk in blocks) {
                            // Tags are added in a fixed order: n, adj, adv, then v. A block with
                            // an n span and a v span gives "n/v", and one with adj and adv gives
                            // "adj/adv". A repeated span of the same kind leaves the tag
                            // unchanged.
                            var meaningType=""

                            for (noun in blk.select("span[class=n]")) {
                                meaningType = if(meaningType.isNotEmpty() && !meaningType.contains("n"))
                                    "$meaningType / n"
                                else meaningType.ifEmpty { "n" }
                            }
                            for (adj in blk.select("span[class=adj]"))
                            {
                                meaningType = if(meaningType.isNotEmpty() && !meaningType.contains("adj")) "$meaningType/adj"
                                else meaningType.ifEmpty { "adj" }
                            }

                            for (adv in blk.select("span[class=adv]"))
                            {
                                meaningType = if(meaningType.isNotEmpty() && !meaningType.contains("adv")) "$meaningType/adv"
                                else meaningType.ifEmpty { "adv" }
                            }

                            for(v in blk.select("span[class=v]"))
                            {
                                // The v check splits the tag on "/" and trims each part, so a "v"
                                // inside another tag does not block it. For "n/adv" the parts are
                                // n and adv, none equal v, so the tag becomes "n/adv/v".
                                meaningType = if(meaningType.isNotEmpty() && meaningType.split("/").none { it.trim() == "v" }) "$meaningType/v"
                                else meaningType.ifEmpty { "v" }
                            }


                            // A block with no part-of-speech spans is still added, with an empty
                            // tag.
                            dataFetchContext.wordCtxModel.meaningList.add(MeaningModel(meaningType, blk.text()))
                        }

                        // No anchor meanings found: fall back to the div entries
                        if(dataFetchContext.wordCtxModel.meaningList.isNullOrEmpty())
                        {
                            for (p2: Element in paragraphsTranslation) {
                                // This runs only when the anchor pass left the list empty. Every
                                // div under every translations container is then scanned with the
                                // same tag rules.
                                val blocks2 = p2.select("div")

                                for (blk2 in blocks2) {
                                    var meaningTypeSub=""
                                    for (noun in blk2.select("span[class=n]")) {
                                        meaningTypeSub = if(meaningTypeSub.isNotEmpty() && !meaningTypeSub.contains("n"))
                                            "$meaningTypeSub / n"
                                        else meaningTypeSub.ifEmpty { "n" }
                                    }
                                    for (adj in blk2.select("span[class=adj]"))
                                    {
                                        meaningTypeSub = if(meaningTypeSub.isNotEmpty() && !meaningTypeSub.contains("adj")) "$meaningTypeSub/adj"
                                        else meaningTypeSub.ifEmpty { "adj" }
                                    }

                                    for (adv in blk2.select("span[class=adv]"))
                                    {
                                        meaningTypeSub = if(meaningTypeSub.isNotEmpty() && !meaningTypeSub.contains("adv")) "$meaningTypeSub/adv"
                                        else meaningTypeSub.ifEmpty { "adv" }
                                    }

                                    for(v in blk2.select("span[class=v]"))
                                    {
                                        meaningTypeSub = if(meaningTypeSub.isNotEmpty() && meaningTypeSub.split("/").none { it.trim() == "v" }) "$meaningTypeSub/v"
                                        else meaningTypeSub.ifEmpty { "v" }
                                    }

                                    // Only the div's own direct text is used, so a div whose text
                                    // sits wholly in child elements adds nothing.
                                    if(blk2.ownText().isNullOrEmpty()==false)
                                        dataFetchContext.wordCtxModel.meaningList.add(MeaningModel(meaningTypeSub, blk2.ownText()))
                                }
                            }
                        }
                    }

                    // Each example element yields one TranslateModel, even if none of its source
                    // or target blocks match, in which case all four strings stay empty.
                    for (p: Element in paragraphs) {
                        var snE=""
                        val srcBlockR = p.select("div[class=src rtl]")

                        var sourceText=""
                        var sourceTextTr=""
                        // The three source selectors run in order: rtl, then ltr, then rtl arabic.
                        // Each match overwrites the values, so the last matching block wins.
                        // Likewise, snE keeps only the last em text found.
                        for (blk in srcBlockR)
                        {
                            for (snippet in blk.select("em")) {
                                snE = snippet.text()
                            }

                            sourceText=blk.text()
                            // attr on Elements returns the attribute from the first element that
                            // has it. If no element has it, the result is empty, and then the
                            // language code is not taken below.
                            sourceTextTr=blk.select("span[class=text]").attr("lang").toString()
                        }

                        val srcBlockL = p.select("div[class=src ltr]")
                        for (blk in srcBlockL)
                        {
                            for (snippet in blk.select("em")) {
                                snE = snippet.text()
                            }

                            Log.e("Source-XX", " lol: "+blk.select("span[class=text]").attr("lang").toString())
                            sourceText=blk.text()
                            sourceTextTr=blk.select("span[class=text]").attr("lang").toString()
                        }


                        val srcBlockRARAB = p.select("div[class=src rtl arabic]")
                        for (blk in srcBlockRARAB)
                        {
                            for (snippet in blk.select("em")) {
                                Log.e("Block-Span-TR+", "0022: "+snippet.text())
                                snE = snippet.text()
                            }

                            sourceText=blk.text()
                            sourceTextTr=blk.select("span[class=text]").attr("lang").toString()
                        }

                        var tgE=""
                        // The target side works like the source side. The ltr, rtl and rtl arabic
                        // blocks are read in that order, and the last match sets tgE, targetText
                        // and tragetTextTr.
                        val trgBlockL = p.select("div[class=trg ltr]")
                        var targetText=""
                        var tragetTextTr=""
                        for (blk2 in trgBlockL)
                        {
                            for (snippet2 in blk2.select("em")){
                                tgE = snippet2.text()
                            }

                            Log.e("Target-YYY", " lol: "+blk2.select("span[class=text]").attr("lang").toString())
                            targetText=blk2.text()
                            tragetTextTr=blk2.select("span[class=text]").attr("lang").toString()
                        }

                        val trgBlockR = p.select("div[class=trg rtl]")
                        for (blk2 in trgBlockR)
                        {
                            for (snippet2 in blk2.select("em")){
                                Log.e("Block-Span-TR+", "0022: "+snippet2.text())
                                tgE = snippet2.text()
                            }

                            targetText=blk2.text()
                            tragetTextTr=blk2.select("span[class=text]").attr("lang").toString()
                        }

                        val trgBlockRA = p.select("div[class=trg rtl arabic]")
                        for (blk2 in trgBlockRA)
                        {
                            for (snippet2 in blk2.select("em")){
                                Log.e("Block-Span-TR+", "0022: "+snippet2.text())
                                tgE = snippet2.text()
                            }

                            targetText=blk2.text()
                            tragetTextTr=blk2.select("span[class=text]").attr("lang").toString()
                        }

                        // The arguments are, in order, the source em text, the target em text, the
                        // full source text and the full target text.
                        dataFetchContext.wordCtxModel.traslateList.add(TranslateModel(snE, tgE, sourceText, targetText))
                        // The model keeps one source and one target language for the whole page.
                        // Each example with a non-empty lang value overwrites it, so the last one
                        // found wins.
                        if(sourceTextTr.isNotEmpty())
                            dataFetchContext.wordCtxModel.sourceL = sourceTextTr
                        if(tragetTextTr.isNotEmpty())
                            dataFetchContext.wordCtxModel.targetL = tragetTextTr
                    }

                    // Same extraction as the example loop above, but results go to
                    // blockedTraslateList. Because this loop runs second, its lang values can
                    // overwrite those taken from ordinary examples.
                    for (p: Element in paragraphsBlocked) {
                        var snE=""
                        val srcBlockR = p.select("div[class=src rtl]")
                        var sourceText=""
                        var sourceTextTr=""
                        for (blk in srcBlockR)
                        {
                            for (snippet in blk.select("em")) {
                                snE = snippet.text()
                            }

                            sourceText=blk.text()
                            sourceTextTr=blk.select("span[class=text]").attr("lang").toString()
                        }

                        val srcBlockL = p.select("div[class=src ltr]")
                        for (blk in srcBlockL)
                        {
                            for (snippet in blk.select("em")) {
                                snE = snippet.text()
                            }

                            sourceText=blk.text()
                            sourceTextTr=blk.select("span[class=text]").attr("lang").toString()
                        }


                        val srcBlockRARAB = p.select("div[class=src rtl arabic]")
                        for (blk in srcBlockRARAB)
                        {
                            for (snippet in blk.select("em")) {
                                Log.e("Block-Span-TR+", "0022: "+snippet.text())
                                snE = snippet.text()
                            }

                            sourceText=blk.text()
                            sourceTextTr=blk.select("span[class=text]").attr("lang").toString()
                        }

                        var tgE=""
                        val trgBlockL = p.select("div[class=trg ltr]")
                        var targetText=""
                        var tragetTextTr=""
                        for (blk2 in trgBlockL)
                        {
                            for (snippet2 in blk2.select("em")){
                                tgE = snippet2.text()
                            }

                            targetText=blk2.text()
                            tragetTextTr=blk2.select("span[class=text]").attr("lang").toString()
                        }

                        val trgBlockR = p.select("div[class=trg rtl]")
                        for (blk2 in trgBlockR)
                        {
                            for (snippet2 in blk2.select("em")){
                                Log.e("Block-Span-TR+", "0022: "+snippet2.text())
                                tgE = snippet2.text()
                            }

                            targetText=blk2.text()
                            tragetTextTr=blk2.select("span[class=text]").attr("lang").toString()
                        }

                        val trgBlockRA = p.select("div[class=trg rtl arabic]")
                        for (blk2 in trgBlockRA)
                        {
                            for (snippet2 in blk2.select("em")){
                                Log.e("Block-Span-TR+", "0022: "+snippet2.text())
                                tgE = snippet2.text()
                            }

                            targetText=blk2.text()
                            tragetTextTr=blk2.select("span[class=text]").attr("lang").toString()
                        }


                        // One entry is added for each blocked example, even when every field is
                        // empty.
                        dataFetchContext.wordCtxModel.blockedTraslateList.add(TranslateModel(snE, tgE, sourceText, targetText))
                        if(sourceTextTr.isNotEmpty())
                            dataFetchContext.wordCtxModel.sourceL = sourceTextTr
                        if(tragetTextTr.isNotEmpty())
                            dataFetchContext.wordCtxModel.targetL = tragetTextTr
                    }

                    // If no example supplied a language code, both codes fall back to "en", so
                    // they are never left empty after a run that gets this far.
                    if(dataFetchContext.wordCtxModel.sourceL.isNullOrEmpty())
                        dataFetchContext.wordCtxModel.sourceL = "en"
                    if(dataFetchContext.wordCtxModel.targetL.isNullOrEmpty())
                        dataFetchContext.wordCtxModel.targetL = "en"
                } catch (e: Exception) {
                    // On failure, sourceL and targetL skip the "en" defaults above and may still
                    // be null or empty when posted.
                    Log.e("Hata", "Hata: " + e.message)
                    e.printStackTrace()
                }
                return null


            }


            /**
             * Runs after doInBackground has finished, whether or not it caught an exception, so
             * the model is always posted.
             */
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)

                Log.i("dataFetchContext", " - SonuC: "+ " -word:"+dataFetchContext.wordCtxModel.word+" -SourceL :"+dataFetchContext.wordCtxModel.sourceL+" -TargetL:"+dataFetchContext.wordCtxModel.targetL+ " -meaningList:"+dataFetchContext.wordCtxModel.meaningList.size+ " -word:"+dataFetchContext.wordCtxModel.word)

                // postValue delivers the same model object that the task filled. Observers receive
                // it even when all of its lists are empty.
                dataFetchContext._viewModel.wordContextLiveList.postValue(dataFetchContext.wordCtxModel)
            }

        }
    }



    /**
     * Backed by the native library loaded in calistir. Calling it before that load fails at
     * runtime.
     */
    external fun urlCtxFromJNI(): String?

    // Builds the page URL from the native base URL and the target language, then fetches it
    fun calistir( word: String){

        // Must come before urlCtxFromJNI so the native method can be resolved.
        System.loadLibrary("native-lib")
        val _baseUrl = urlCtxFromJNI()

        // The target code read here picks the language part of the URL. The stored value "0" is
        // treated as "en" below.
        val languagePrefs = LanguagePrefs(ctx)

        var selectedLangCode = languagePrefs.getTargetLangCode()

        if(selectedLangCode == "0")
            selectedLangCode = "en"

        // Each known code maps to a fixed path segment, and any other code uses the English one.
        // For "de" and the word "taberu", the URL is the base string plus
        // "japanese-german/taberu". The word is appended as given, without encoding.
        when(selectedLangCode)
        {
            "en" -> {
                pageUrl = _baseUrl+""+ "japanese-english/"+word
            }
            "de" -> {
                pageUrl = _baseUrl+""+"japanese-german/"+word
            }
            "fr" -> {
                pageUrl = _baseUrl+""+"japanese-french/"+word
            }
            "ru" -> {
                pageUrl = _baseUrl+""+"japanese-russian/"+word
            }
            "it" -> {
                pageUrl = _baseUrl+""+"japanese-italian/"+word
            }
            "es" -> {
                pageUrl =  _baseUrl+""+"japanese-spanish/"+word
            }
            "pt" -> {
                pageUrl = _baseUrl+""+"japanese-portuguese/"+word
            }
            else -> {
                pageUrl = _baseUrl+""+"japanese-english/"+word
            }
        }

        // Set before the task starts, so the word is present in the posted model even if fetching
        // fails.
        wordCtxModel.word = word
        // AsyncTask.execute must be called from the main thread, and each task instance can run
        // only once, so a new task is made on every call.
        DataRetriveTask(this).execute()

    }
}

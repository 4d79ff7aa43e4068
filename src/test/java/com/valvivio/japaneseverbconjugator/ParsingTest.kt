/*
 * Runs the conjugation and context fetchers directly against stub services, with no activity, and
 * checks the models they post to a ConjugatorViewModel. answer starts a request, waits until the
 * given LiveData holds a value, and returns that value; a 20 s timeout fails the test. The cases
 * are a known verb, an unknown word, and a context page both found and not found.
 */
package com.valvivio.japaneseverbconjugator

import androidx.lifecycle.LiveData
import com.valvivio.japaneseverbconjugator.model.TranslateModel
import com.valvivio.japaneseverbconjugator.model.VerbConjugationModel
import com.valvivio.japaneseverbconjugator.utilies.DataFetchContext
import com.valvivio.japaneseverbconjugator.utilies.DataFetchUtilConj
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import services.StubServices

/** How the parsers read the services' pages. */
@RunWith(RobolectricTestRunner::class)
class ParsingTest {
    private val viewModel = ConjugatorViewModel()

    @Before
    fun start() {
        StubServices.start()
    }

    /**
     * This works only for a LiveData that is null before the request; a value left from an earlier
     * request would be returned at once.
     */
    private fun <T> answer(live: LiveData<T>, request: () -> Unit): T {
        request()
        assertTrue(waitFor { live.value != null })
        return live.value!!
    }

    @Test
    fun conjugationFormsGoToInformalFormalAndNegativeSlots() {
        // calistir only starts the fetch; the model arrives later on conjLiveWord.
        val verb = answer(viewModel.conjLiveWord) { DataFetchUtilConj(viewModel).calistir("来る") }

        assertEquals("来る", verb.verb)
        assertEquals("kuru", verb.model)
        assertEquals("ます", verb.auxiliary)
        assertEquals(listOf("くる"), verb.otherformsList)
        assertEquals(listOf("come"), verb.similarWordsList)
        assertEquals(listOf("行く", "待つ"), verb.seeAlsoVerbsList)
        // The stub gives six tenses: Present, Past, Te form, Potential, Passive and Causative.
        // Index 1 is Past.
        assertEquals(6, verb.conjVerbList.size)
        val past = verb.conjVerbList[1]
        assertEquals(listOf("Conjugation", "Past", "来る"), listOf(past.title, past.tense, past.verb))
        // The slots are written form then romaji, for positive informal, positive formal, negative
        // informal and negative formal.
        assertEquals(VerbConjugationModel("来た", "kita", "来ました", "kimashita", "来なかった", "konakatta", "来ませんでした", "kimasendeshita"),
            past.conjuagtionList.single())
    }

    @Test
    fun unknownVerbGivesNoTenses() {
        val verb = answer(viewModel.conjLiveWord) { DataFetchUtilConj(viewModel).calistir("ねこ") }

        // A model is still posted for an unknown word, so answer returns, but it has no verb and
        // no tenses.
        assertNull(verb.verb)
        assertTrue(verb.conjVerbList.isEmpty())
    }

    @Test
    fun contextMeaningTypesLanguagesAndPairs() {
        val context = answer(viewModel.wordContextLiveList) { DataFetchContext(viewModel, RuntimeEnvironment.getApplication()).calistir("勉強する") }

        // each anchor has its own type
        assertEquals(listOf("v" to "study", "n" to "study"), context.meaningList.map { it.wordType to it.wordMeaning })
        assertEquals("ja" to "en", context.sourceL to context.targetL)
        assertEquals(listOf(TranslateModel("勉強する", "study", "図書館で勉強する。", "I study at the library.")), context.traslateList)

        // A new view model keeps the earlier answer from satisfying the wait. The fetch starts
        // before answer runs, so the request lambda is empty.
        val unknown = answer(ConjugatorViewModel().also { other ->
            DataFetchContext(other, RuntimeEnvironment.getApplication()).calistir("ねこ")
        }.wordContextLiveList) {}
        assertTrue(unknown.meaningList.isEmpty() && unknown.traslateList.isEmpty())
        // For an unknown word both language codes read en, not ja to en.
        assertEquals("en" to "en", unknown.sourceL to unknown.targetL)
    }
}

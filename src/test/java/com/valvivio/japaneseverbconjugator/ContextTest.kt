/*
 * Tests the word-in-context screen. Opened from Home after a lookup, it carries the word over and
 * shows its example sentence, and a new lookup there lists meanings and sentence pairs. A second
 * test binds TranslatedContextItem directly to check which part of each sentence is bold. The bold
 * helper keeps only BOLD StyleSpans and joins their covered text with a bar, so two bold runs read
 * as "a|b".
 */
package com.valvivio.japaneseverbconjugator

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.valvivio.japaneseverbconjugator.adapters.TranslatedContextItem
import com.valvivio.japaneseverbconjugator.model.TranslateModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import services.StubServices

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-w400dp-h1200dp")
class ContextTest {

    /** The parts of a sentence drawn bold: the highlighted word. */
    private fun bold(text: CharSequence) = (text as Spanned).let { s ->
        s.getSpans(0, s.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
            .joinToString("|") { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) }
    }

    @Test
    fun contextScreenOpensOnTheLastWordAndLooksUpAnother() {
        StubServices.start()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val screen = activity.findViewById<View>(R.id.home_dest)
        conjugate(activity, "食べる")
        tap(screen, "Context")
        assertTrue(waitFor { texts(screen).contains("毎朝パンを食べる。") })
        assertEquals("食べる", activity.findViewById<EditText>(R.id.et_WordCtx).text.toString())

        activity.findViewById<EditText>(R.id.et_WordCtx).setText("書く")
        activity.findViewById<View>(R.id.btn_WordContext1).performClick()
        // The lottie view stops being visible once the lookup's answers are in, and every check
        // below relies on that.
        assertTrue(waitFor { activity.findViewById<LottieAnimationView>(R.id.lottie_view1).visibility != View.VISIBLE })
        // texts lists only visible TextViews in layout order, so this also fixes the order of
        // headers, meaning and pair.
        assertEquals(listOf("Dictionary", "write {v}", "Examples", "友達に手紙を書く。", "I write a letter to a friend."),
            texts(activity.findViewById(R.id.recycler_view1)))
        // The source and target each have a single bold run: the looked-up word and its
        // translation.
        assertEquals("書く", bold(activity.findViewById<TextView>(R.id.tv_source).text))
        assertEquals("write", bold(activity.findViewById<TextView>(R.id.tv_target).text))
    }

    @Test
    fun pairHighlightsTheWordOrElseTheWholeSentence() {
        // The view is inflated without a parent and never attached, so only what bind writes into
        // the two TextViews is checked.
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_translate, null)
        fun shown(pair: TranslateModel): List<String> {
            // Each call rebinds the same view. Color 0 and the language codes ja and en stay fixed
            // for all three cases.
            TranslatedContextItem(0, pair, ConjugatorViewModel(), "ja", "en").bind(GroupieViewHolder(view), 0)
            return listOf(bold(view.findViewById<TextView>(R.id.tv_source).text), bold(view.findViewById<TextView>(R.id.tv_target).text))
        }

        // パン occurs in the source sentence and bread in the target, so only those words are bold.
        assertEquals(listOf("パン", "bread"), shown(TranslateModel("パン", "bread", "毎朝パンを食べる。", "I eat bread every morning.")))
        // a word that is not in its sentence, or no word: the whole sentence stands out
        assertEquals(listOf("毎朝パンを食べる。", "I eat bread every morning."),
            shown(TranslateModel("飲む", "bread", "毎朝パンを食べる。", "I eat bread every morning.")))
        // With an empty word the whole sentences are bold, the same as for a word missing from its
        // sentence.
        assertEquals(listOf("毎朝パンを食べる。", "I eat bread every morning."),
            shown(TranslateModel("", "", "毎朝パンを食べる。", "I eat bread every morning.")))
    }
}

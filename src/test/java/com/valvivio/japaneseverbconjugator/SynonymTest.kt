/*
 * Drives the synonyms screen, opened from Home's more link after a lookup. It starts on that
 * word's synonyms. A new lookup lists synonyms, meanings and examples, and tapping a synonym looks
 * that word up. A word with no result and a blank word each show a toast. Context then opens the
 * word-in-context screen on the last word.
 */
package com.valvivio.japaneseverbconjugator

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import services.StubServices

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-w400dp-h1200dp")
class SynonymTest {

    @Test
    fun synonymsScreenLooksUpWords() {
        StubServices.start()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val screen = activity.findViewById<View>(R.id.home_dest)
        conjugate(activity, "食べる")
        tap(screen, "もっと...")
        assertTrue(waitFor { texts(screen).containsAll(listOf("食う", "召し上がる", "頂く", "食する")) })

        fun lookUp(word: String) {
            activity.findViewById<EditText>(R.id.et_Synm).setText(word)
            activity.findViewById<View>(R.id.btn_Synm).performClick()
            // lookUp waits for this screen's lottie view to hide, so every check after it sees the
            // finished answer.
            assertTrue(waitFor { activity.findViewById<LottieAnimationView>(R.id.lottie_viewsy).visibility != View.VISIBLE })
        }
        lookUp("見る")
        assertEquals(listOf("Synonyms", "眺める", "観る", "ご覧になる", "Dictionary", "see {v}", "watch {v}", "Examples", "映画を見る", "空を見る"),
            texts(activity.findViewById(R.id.recycler_viewsy)))

        tap(screen, "眺める")
        assertTrue(waitFor { texts(screen).containsAll(listOf("見渡す", "景色を眺める")) })

        lookUp("待つ")
        assertEquals("Please, There is no result.", ShadowToast.getTextOfLatestToast())
        // A single space counts as blank, as the toast below shows.
        activity.findViewById<EditText>(R.id.et_Synm).setText(" ")
        activity.findViewById<EditText>(R.id.et_Synm).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Please, Enter a word ", ShadowToast.getTextOfLatestToast())

        // Context opens on 待つ, the last word looked up, even though it had no synonyms.
        tap(screen, "Context")
        assertTrue(waitFor { texts(screen).contains("駅で友達を待つ。") })
    }
}

/*
 * Tests the Home screen against stub services. A conjugation fills the list's sections in order,
 * and a header tap folds its section. The search key refuses a blank word, and no network leaves
 * the last answer shown. A tense tile opens its four forms, and a related-word tile conjugates
 * that word. JUnit runs start before each test, so every test gets fresh stubs and a fresh
 * activity.
 */
package com.valvivio.japaneseverbconjugator

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import services.StubServices

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-w400dp-h1200dp")
class HomeTest {
    private lateinit var activity: MainActivity
    /**
     * This is a getter, so each read looks the view up again in the current activity.
     */
    private val screen get() = activity.findViewById<View>(R.id.home_dest)

    @Before
    fun start() {
        StubServices.start()
        activity = Robolectric.setupActivity(MainActivity::class.java)
    }

    @Test
    fun conjugateFillsTheSections() {
        conjugate(activity, "食べる")

        assertEquals("ichidan", activity.findViewById<TextView>(R.id.tv_Model).text.toString())
        assertEquals("ます", activity.findViewById<TextView>(R.id.tv_Aux).text.toString())
        val shown = texts(activity.findViewById(R.id.recycler_view))
        // This is the exact order of every visible text, so any change in section order or content
        // fails here.
        assertEquals(listOf("Dictionary", "eat {v}", "have {v}", "Synonyms", "食う", "召し上がる", "もっと...",
            "Conjugation", "Present", "Past", "Te form", "Potential", "Passive", "Causative", "たべる",
            "Similar words", "eat", "have", "See also", "飲む", "見る"), shown)

        // a section header folds and unfolds its section
        tap(screen, "Dictionary")
        // After the first tap the headers stay but eat {v} is gone; the second tap brings it back.
        assertTrue(waitFor { texts(screen).containsAll(listOf("Dictionary", "Synonyms")) && !texts(screen).contains("eat {v}") })
        tap(screen, "Dictionary")
        assertTrue(waitFor { texts(screen).contains("eat {v}") })
    }

    @Test
    fun searchKeyBlankWordAndNoNetwork() {
        val field = activity.findViewById<EditText>(R.id.et_Word)
        // The field is still empty, so the search action shows a toast instead of starting a
        // lookup.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Please, Enter a word ", ShadowToast.getTextOfLatestToast())

        field.setText("書く")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForAnswers(activity)
        assertEquals("godan", activity.findViewById<TextView>(R.id.tv_Model).text.toString())

        // With no active network set, the app sees no connection.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        conjugate(activity, "見る")
        assertEquals("Please, Check Internet Connection ", ShadowToast.getTextOfLatestToast())
        // The model is still godan from 書く, because the refused lookup leaves the last answer on
        // screen.
        assertEquals("godan", activity.findViewById<TextView>(R.id.tv_Model).text.toString())
    }

    @Test
    fun tenseTileOpensItsForms() {
        conjugate(activity, "書く")
        tap(screen, "Past")

        // There are five texts: the tense title plus four forms. Each form is one TextView holding
        // its label, written form and romaji on separate lines.
        assertTrue(waitFor { texts(screen).size == 5 })
        assertEquals(listOf("Past", "Positive Informal\n書いた\nkaita", "Positive Formal\n書きました\nkakimashita",
            "Negative Informal\n書かなかった\nkakanakatta", "Negative Formal\n書きませんでした\nkakimasendeshita"), texts(screen))
    }

    @Test
    fun relatedWordTileConjugatesThatWord() {
        conjugate(activity, "食べる")
        tap(screen, "飲む")
        waitFor { activity.findViewById<EditText>(R.id.et_Word).text.toString() == "飲む" }
        waitForAnswers(activity)

        assertEquals("godan", activity.findViewById<TextView>(R.id.tv_Model).text.toString())
        // These are the meanings of 飲む plus its See also verbs 食べる and 買う.
        assertTrue(texts(screen).containsAll(listOf("drink {v}", "drink", "食べる", "買う")))
    }
}

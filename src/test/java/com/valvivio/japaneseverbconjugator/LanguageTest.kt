/*
 * Checks the target-language picker. Tapping the language row opens a dialog fragment tagged
 * "dialog" that lists seven languages. Choosing German shows it on Home and makes the next lookup
 * return German meanings. The choice survives recreating the activity.
 */
package com.valvivio.japaneseverbconjugator

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import services.StubServices

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-w400dp-h1200dp")
class LanguageTest {

    @Test
    fun chosenTargetLanguageIsShownStoredAndUsed() {
        StubServices.start()
        // buildActivity keeps the controller so the activity can be recreated later in the test.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.ln_lng).performClick()
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("dialog") != null })
        // The dialog's items live in its own window, so texts reads that window's decor view
        // rather than the activity's.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.window!!.decorView
        assertTrue(waitFor { texts(dialog).size == 7 })
        assertEquals(listOf("German", "English", "Spanish", "French", "Italian", "Portuguese", "Russian"), texts(dialog))

        tap(dialog, "German")
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("dialog") == null })
        assertEquals("German", activity.findViewById<TextView>(R.id.tv_TLang).text.toString())

        // the next context lookup asks for the German page
        val screen = activity.findViewById<View>(R.id.home_dest)
        conjugate(activity, "食べる")
        assertTrue(texts(screen).contains("essen {v}"))

        // recreate builds a new activity, so German here has to come from stored state rather than
        // from the old views.
        val restarted = controller.recreate().get()
        assertEquals("German", restarted.findViewById<TextView>(R.id.tv_TLang).text.toString())
    }
}

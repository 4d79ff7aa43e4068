/*
 * With the device locale set to German and no stub services started, MainActivity starts with
 * German as target language, the drawer closed, and Home's list showing its five section headers.
 */
package com.valvivio.japaneseverbconjugator

import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    @Config(qualifiers = "de")
    fun startShowsDeviceLanguageDrawerAndHomeSections() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val home = activity.findViewById<RecyclerView>(R.id.recycler_view)

        assertEquals("German", activity.findViewById<TextView>(R.id.tv_TLang).text.toString())
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START))
        // The wait's result is not asserted; a shorter list fails the equality check below
        // instead.
        waitFor { home.childCount == 5 }
        assertEquals(listOf("Dictionary", "Synonyms", "Conjugation", "Similar words", "See also"), texts(home))
    }
}

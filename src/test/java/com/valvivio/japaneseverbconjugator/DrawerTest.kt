/*
 * Drives the navigation drawer. Each item tapped switches the NavController's current destination.
 * With the drawer open over Synonyms, Back only closes the drawer, and Up then returns to Home.
 */
package com.valvivio.japaneseverbconjugator

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-w400dp-h1200dp")
class DrawerTest {

    @Test
    fun drawerItemsBackAndUp() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val navView = activity.findViewById<View>(R.id.nav_view)
        fun shown() = activity.findNavController(R.id.home_dest).currentDestination!!.id
        // Robolectric draws no frames: the drawer's closing slide is run here as a frame would run it
        fun closes() = waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        fun open(item: String) {
            // The drawer opens without animation, and waitFor then lets the menu's items lay out
            // before one is tapped.
            drawer.openDrawer(GravityCompat.START, false)
            assertTrue(waitFor { texts(navView).contains(item) })
            tap(navView, item)
            assertTrue(closes())
        }

        open("Synonyms")
        assertEquals(R.id.synonymFragment, shown())
        open("Word in context")
        assertEquals(R.id.wordinTheContextFragment, shown())
        open("Home")
        assertEquals(R.id.home_dest, shown())

        open("Synonyms")
        drawer.openDrawer(GravityCompat.START, false)
        // Back with the drawer open closes the drawer; the next check shows that the destination
        // stays Synonyms.
        activity.onBackPressed()
        assertTrue(closes())
        assertEquals(R.id.synonymFragment, shown())
        // Up from Synonyms lands on Home.
        activity.onSupportNavigateUp()
        assertEquals(R.id.home_dest, shown())
    }
}

/*
 * After a lookup, taps a dictionary meaning and a formal past form. It checks that the stub voice
 * service received each text with its voice, in tap order, and that the activity's player reaches
 * the ready state with the returned audio.
 */
package com.valvivio.japaneseverbconjugator

import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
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
class PronunciationTest {

    @Test
    fun tappedWordsAreSpokenAndPlayed() {
        StubServices.start()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val screen = activity.findViewById<View>(R.id.home_dest)
        conjugate(activity, "食べる")
        // The list is cleared so only the taps below are recorded, not anything spoken during the
        // lookup.
        StubServices.spoken.clear()

        // a meaning is spoken in its language; a tense form with the default Japanese voice
        tap(screen, "eat {v}")
        assertTrue(waitFor { StubServices.spoken.isNotEmpty() })
        tap(screen, "Past")
        assertTrue(waitFor { texts(screen).size == 5 })
        tap(screen, "Positive Formal\n食べました\ntabemashita")

        // the player streams the audio the voice service answered
        val player = MainActivity::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }
        assertTrue(waitFor { (player.get(activity) as SimpleExoPlayer).playbackState == Player.STATE_READY })
        // The meaning went with an English voice and the form with the Japanese one, in the order
        // of the taps.
        assertEquals(listOf("Heather22k: eat", "Sakura22k: 食べました"), StubServices.spoken)
    }
}

/*
 * Runs nine lookups in a row against stub services in which no ad ever loads. Each lookup must
 * still show its verb class and the verb on Home. The last lookup's answers must stay on screen at
 * the end.
 */
package com.valvivio.japaneseverbconjugator

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
class AdsTest {

    @Test
    fun lookupsGoOnPastTheRewardedAdGate() {
        StubServices.start()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        val screen = activity.findViewById<View>(R.id.home_dest)
        val verbs = listOf("食べる", "見る", "書く", "飲む", "話す", "待つ", "買う", "行く", "来る")
        // These are the verb classes the stubs give, paired by position with the verbs above; the
        // eighth pair is 行く and godan.
        val models = listOf("ichidan", "ichidan", "godan", "godan", "godan", "godan", "godan", "godan", "kuru")
        // no ad ever loads here: from the 8th lookup on the gate falls back and the lookup goes on
        for ((verb, model) in verbs.zip(models)) {
            activity.findViewById<EditText>(R.id.et_Word).setText(verb)
            activity.findViewById<View>(R.id.btn_Conjugate).performClick()
            // The model check alone would pass on a stale earlier answer of the same class, such
            // as 見る after 食べる (both ichidan), so the verb itself must also be shown. The verb is
            // the failure message, so a stalled lookup names itself.
            assertTrue(verb, waitFor { activity.findViewById<TextView>(R.id.tv_Model).text.toString() == model && texts(screen).contains(verb) })
        }
        // 行く and 待つ are the See also verbs of 来る, the last lookup, so this checks that its answers
        // are what stays on screen.
        assertTrue(texts(screen).containsAll(listOf("come {v}", "Present", "行く", "待つ")))
        assertEquals("kuru", activity.findViewById<TextView>(R.id.tv_Model).text.toString())
    }
}

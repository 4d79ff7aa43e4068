package com.valvivio.japaneseverbconjugator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper and its clock (animations, players), with time for background tasks, until [done] or 20 s pass. */
fun waitFor(done: () -> Boolean): Boolean {
    // A wall-clock deadline, since idleFor moves only the looper's own clock.
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        // Moves the paused looper's clock 20 ms, running every message and animation frame due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        // A real sleep lets background threads, such as network answers, progress between passes.
        Thread.sleep(20)
    }
    return false
}

/** The texts of the shown TextViews (buttons and fields too) under [view], in layout order. */
fun texts(view: View): List<String> = when {
    // Invisible and gone views count as absent, with everything under them.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Types [word] into Home's field and presses Conjugate, as a user would; waits for all the answers. */
fun conjugate(activity: MainActivity, word: String) {
    activity.findViewById<EditText>(R.id.et_Word).setText(word)
    activity.findViewById<View>(R.id.btn_Conjugate).performClick()
    waitForAnswers(activity)
}

/** Waits until Home's progress animation is gone: all the answers of the lookup came. */
fun waitForAnswers(activity: MainActivity) =
    assertTrue(waitFor { activity.findViewById<View>(R.id.lottie_view).visibility != View.VISIBLE })

/** Taps the item or button that shows [text] under [root], as a user would. */
fun tap(root: View, text: String) {
    var view = find(root, text) ?: throw AssertionError("\"$text\" is not on the screen: ${texts(root)}")
    // Climbs to the nearest ancestor with a click listener, which may lie above root.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

/**
 * Depth-first in layout order; when a text appears twice, the first one found wins.
 */
private fun find(view: View, text: String): View? = when {
    view.visibility != View.VISIBLE -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

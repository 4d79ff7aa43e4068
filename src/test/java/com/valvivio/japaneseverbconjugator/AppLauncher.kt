package com.valvivio.japaneseverbconjugator

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import services.StubServices
import java.io.File

/**
 * The app's start here (Robolectric is its host): `mvn test -Dtest=AppLauncher [-Dword=...]`
 * starts the stub services of stubs/, opens MainActivity, types the word into Home's field and
 * presses Conjugate as a user would, waits for the answers and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AppLauncher {

    @Test
    fun start() {
        StubServices.start()
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // Without -Dword the word is empty and the screen is drawn untouched.
        val word = System.getProperty("word").orEmpty()
        if (word.isNotEmpty()) {
            conjugate(activity, word)
        }
        waitFor { true } // one pass of the looper: the last layout
        val screen = activity.window.decorView
        // Sized by the decor view, which the qualifiers make 400x800 dp; a zero width or height
        // makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to " + File("target/screen.png").absolutePath)
    }
}

// Stand-in for the Kotlin Android Extensions accessors of layout item_fancy (the compiler plugin
// does not load into kotlin-maven-plugin): the views the code reads, looked up by id.
package kotlinx.android.synthetic.main.item_fancy.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valvivio.japaneseverbconjugator.R

val View.item_fancy_cardView: CardView get() = findViewById(R.id.item_fancy_cardView)
val View.tv_gray: TextView get() = findViewById(R.id.tv_gray)

// Stand-in for the Kotlin Android Extensions accessors of layout item_translate (the compiler plugin
// does not load into kotlin-maven-plugin): the views the code reads, looked up by id.
package kotlinx.android.synthetic.main.item_translate.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valvivio.japaneseverbconjugator.R

val View.item_fancy_cardView: CardView get() = findViewById(R.id.item_fancy_cardView)
val View.tv_source: TextView get() = findViewById(R.id.tv_source)
val View.tv_target: TextView get() = findViewById(R.id.tv_target)
val View.layoutSource: LinearLayout get() = findViewById(R.id.layoutSource)
val View.layoutTarget: LinearLayout get() = findViewById(R.id.layoutTarget)

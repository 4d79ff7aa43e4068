/*
 * Shows one meaning as a half-width card with HTML-styled text: the meaning in one fixed font
 * color, followed by its word type in braces in a second color. Tapping the card posts a
 * CtxDrmModel to the view model's pronuntionLive for observers to act on. The CtxDrmModel holds
 * the constant 1, the meaning and sourceL.
 */
package com.valvivio.japaneseverbconjugator.adapters

import android.util.Log

import androidx.core.text.HtmlCompat

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.CtxDrmModel
import com.valvivio.japaneseverbconjugator.model.MeaningModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_meaning.view.*

class MeaningItem (private val color:Int,var _meaningModel: MeaningModel,var _viewModel: ConjugatorViewModel, var sourceL: String?) : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.item_fancy_cardView_1.setCardBackgroundColor(color)
        // A null or empty wordType adds no suffix; a wordType of "verb" gives " {verb}".
        val _postfix = if (_meaningModel.wordType.isNullOrEmpty()) ""
                        else " {" + _meaningModel.wordType + "}";

        // FROM_HTML_MODE_LEGACY parses the font tags into colored spans on the TextView.
        viewHolder.containerView.tv_gray_1.text = HtmlCompat.fromHtml("<font color=\"#050803\">"+_meaningModel.wordMeaning+"</font>"+
                "<font color=\"#4169E1\">"+_postfix +"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewHolder.itemView.setOnClickListener {

            Log.e("sourceL", " : "+ sourceL)
            // The meaning and sourceL must both be non-null when the card is tapped, because !!
            // throws a NullPointerException otherwise.
            _viewModel.pronuntionLive.postValue(CtxDrmModel(1,_meaningModel.wordMeaning!!,sourceL!!))

        }
    }
    override fun getLayout(): Int {
        return R.layout.item_meaning
    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }
}

/*
 * Builds a half-width grid tile on the item_fancy2 layout that shows a term on a colored card.
 * Tapping the tile posts a DurumModel with that term to the view model's synonymDurum rather than
 * to conjugateDurum.
 */
package com.valvivio.japaneseverbconjugator.adapters

import android.widget.TextView

import androidx.cardview.widget.CardView

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class SynonymItemx(private val color:Int, private val _term:String, var _viewModel: ConjugatorViewModel) : Item(){
    override fun getLayout(): Int {
        return R.layout.item_fancy2
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<CardView>(R.id.item_fancy_cardView).setCardBackgroundColor(color)
        var termTxt = viewHolder.containerView.findViewById<TextView>(R.id.tv_gray)
        termTxt.text=_term
        // Each bind replaces the previous click listener, so a recycled view always posts the term
        // of the item last bound to it.
        viewHolder.itemView.setOnClickListener {

            _viewModel.synonymDurum.postValue(DurumModel(1,_term))
        }

    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2 // span count is the number of columns
    }

}

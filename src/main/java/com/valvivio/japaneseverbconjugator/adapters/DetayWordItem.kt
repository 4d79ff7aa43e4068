/*
 * Shows a prepared Spanned text on a card of the given color. When tapped, it posts its plain term
 * to the shared ConjugatorViewModel for Japanese pronunciation.
 */
package com.valvivio.japaneseverbconjugator.adapters

import android.text.Spanned

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.CtxDrmModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_fancy.view.*

class DetayWordItem (private val color:Int, private val _person : String, private val _term : String, private val _html : Spanned, var _viewModel : ConjugatorViewModel) : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The synthetic view names come from item_fancy, the same layout getLayout returns, so the
        // two must change together.
        viewHolder.containerView.item_fancy_cardView.setCardBackgroundColor(color)
        viewHolder.containerView.tv_gray.text = _html
        viewHolder.itemView.setOnClickListener {
            // durum 2: MainActivity pronounces it with its Japanese voice
            _viewModel.pronuntionLive.postValue(CtxDrmModel(2, _term, "ja"))
        }
    }
    override fun getLayout(): Int {
        return R.layout.item_fancy
    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // This is integer division: a grid of 4 spans gives 2, and one of 3 gives 1.
        return spanCount / 2
    }
}

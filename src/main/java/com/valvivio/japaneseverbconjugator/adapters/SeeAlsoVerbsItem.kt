/*
 * Shows a term as a colored card that takes half the grid width. Tapping it posts a DurumModel of
 * the constant 1 and the term to the view model's conjugateDurum. Observers of that LiveData
 * decide what happens next; this item itself never navigates.
 */
package com.valvivio.japaneseverbconjugator.adapters

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_fancy.view.*

class SeeAlsoVerbsItem (private val color:Int, private val _term : String, var _viewModel: ConjugatorViewModel) : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.item_fancy_cardView.setCardBackgroundColor(color)
        viewHolder.containerView.tv_gray.text = _term
        // postValue delivers later on the main thread, so a rapid second tap may overwrite the
        // first value before observers see it.
        viewHolder.itemView.setOnClickListener {
            _viewModel.conjugateDurum.postValue(DurumModel(1,_term))
        }
    }
    override fun getLayout(): Int {
        return R.layout.item_fancy
    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // With spanCount 2 this returns 1, which puts two cards in each row.
        return spanCount / 2
    }
}

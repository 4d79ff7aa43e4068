/*
 * Shows one tense as a colored card in a Groupie grid. Tapping the card posts the tense to the
 * shared view model and then navigates from Home to flow one, passing a fixed tense-name prefix.
 */
package com.valvivio.japaneseverbconjugator.adapters

import androidx.navigation.findNavController

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.ConjTenseModel
import com.valvivio.japaneseverbconjugator.view.HomeFragmentDirections
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_fancy.view.*

class IndicativeItem (private val color:Int, var conjTense: ConjTenseModel, var _viewModel : ConjugatorViewModel) : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.item_fancy_cardView.setCardBackgroundColor(color)
        viewHolder.containerView.tv_gray.text = conjTense.tense

        viewHolder.itemView.setOnClickListener {
            val action =
                HomeFragmentDirections.actionHomeToFlowOne().setReceiveTenseName("Indicatif - ")
            // postValue queues the value for the main thread, so observers receive it only after
            // this click handler returns.
            _viewModel.conjTenseLive.postValue(conjTense)
            it.findNavController().navigate(action)
        }

    }
    override fun getLayout(): Int {
        return R.layout.item_fancy
    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division gives half the grid's columns. With spanCount 4 a tile takes 2 columns,
        // two per row; with spanCount 3 it takes 1.
        return spanCount / 2
    }
}

/*
 * A card that shows one sentence from a MeaningModel and takes Item's default span. When tapped,
 * it posts that sentence to the shared ConjugatorViewModel for Japanese pronunciation.
 */
package com.valvivio.japaneseverbconjugator.adapters

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.CtxDrmModel
import com.valvivio.japaneseverbconjugator.model.MeaningModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_meaning.view.*

class ExampleItem (private val color:Int, var _meaningModel: MeaningModel, var _viewModel: ConjugatorViewModel) : Item(){
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.item_fancy_cardView_1.setCardBackgroundColor(color)
        // A null wordMeaning only shows empty text here, but the !! in the click listener throws
        // NullPointerException when such a card is tapped.
        viewHolder.containerView.tv_gray_1.text = _meaningModel.wordMeaning
        viewHolder.itemView.setOnClickListener {
            // durum 2: MainActivity pronounces the sentence with its Japanese voice
            _viewModel.pronuntionLive.postValue(CtxDrmModel(2, _meaningModel.wordMeaning!!, "ja"))
        }
    }
    override fun getLayout(): Int {
        return R.layout.item_meaning
    }
}

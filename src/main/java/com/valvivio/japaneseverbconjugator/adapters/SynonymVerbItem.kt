/*
 * Shows a term on a colored card in a half-width grid cell and routes taps in two ways. A tile
 * whose text exactly equals the "more" label navigates from the home screen to the synonym screen.
 * Any other tile posts its term to conjugateDurum.
 */
package com.valvivio.japaneseverbconjugator.adapters

import android.util.Log
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.navigation.findNavController

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.view.HomeFragmentDirections
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class SynonymVerbItem(private val color:Int, private val _term:String, var _viewModel: ConjugatorViewModel) : Item(){
    override fun getLayout(): Int {
        return R.layout.item_fancy
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<CardView>(R.id.item_fancy_cardView).setCardBackgroundColor(color)
        var termTxt = viewHolder.containerView.findViewById<TextView>(R.id.tv_gray)
        termTxt.text=_term
        viewHolder.itemView.setOnClickListener{ view1->
            if(view1.isClickable){
                Log.e("Click","-SimilarVerb:"+ position +" - "+_term)}

                // the "more..." tile opens the full synonym list instead of conjugating
                if (_term.equals("もっと...")) {
                    val action = HomeFragmentDirections.actionHomeDestToSynonymFragment(

                    )
                    // The action is defined from the home destination, so navigation expects the
                    // home screen to be current when the tile is tapped.
                    view1.findNavController().navigate(action)
                } else {
                    _viewModel.conjugateDurum.postValue(DurumModel(1,_term))
                }
            }

    }
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2 // span count is the number of columns
    }

}

/*
 * Binds one language choice from a TargetLangModel into a half-width grid cell, showing its flag
 * image and title. Tapping the cell posts the whole model to the view model's langModel.
 */
package com.valvivio.japaneseverbconjugator.adapters

import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.TargetLangModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class TargetLanguageItem(var _viewModel: ConjugatorViewModel, var langModel: TargetLangModel): Item() {
    override fun getLayout(): Int {
        return R.layout.language_select_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The listener sits on the cl_0 layout rather than on itemView, so only taps landing
        // inside that layout select the language.
        viewHolder.containerView.findViewById<ConstraintLayout>(R.id.cl_0).setOnClickListener {
            Log.e("tvLangName", " : "+langModel.langTitle)
            _viewModel.langModel.postValue(langModel)
        }
       val flag = viewHolder.containerView.findViewById<ImageView>(R.id.ivFlag0)
        // resID is used as a drawable resource ID for the flag image.
        flag.setImageResource(langModel.resID)
        val langName = viewHolder.containerView.findViewById<TextView>(R.id.tvLangName)
        langName.text = langModel.langTitle
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2 // span count is the number of columns
    }

}

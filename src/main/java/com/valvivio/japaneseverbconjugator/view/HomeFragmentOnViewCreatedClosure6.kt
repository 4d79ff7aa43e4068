package com.valvivio.japaneseverbconjugator.view

import android.view.View
import androidx.navigation.findNavController

internal object HomeFragmentOnViewCreatedClosure6 : View.OnClickListener {
    override fun onClick(view: View) {
        (HomeFragmentDirections.actionHomeDestToWordinTheContextFragment()).also {
            view.findNavController().navigate(it)
        }
    }
}

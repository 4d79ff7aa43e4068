package com.valvivio.japaneseverbconjugator.view

import android.view.View
import androidx.navigation.findNavController

internal object SynonymFragmentOnViewCreatedClosure5 : View.OnClickListener {
    override fun onClick(view: View) {
        (SynonymFragmentDirections.synonymFragmentToWordinTheContextFragment()).also {
            view.findNavController().navigate(it)
        }
    }
}

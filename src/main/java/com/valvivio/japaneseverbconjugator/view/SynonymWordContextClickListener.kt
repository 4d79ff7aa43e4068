/*
 * A stateless singleton click listener that navigates from Synonyms to the word-in-context screen
 * through the clicked view's NavController.
 */
package com.valvivio.japaneseverbconjugator.view

import android.view.View
import androidx.navigation.findNavController

internal object SynonymWordContextClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.findNavController().navigate(SynonymFragmentDirections.synonymFragmentToWordinTheContextFragment())
    }
}

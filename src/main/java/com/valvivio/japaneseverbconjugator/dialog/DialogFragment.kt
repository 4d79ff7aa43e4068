/*
 * Shows a dialog with a two-column grid of target languages, each built from a flag drawable, a
 * localized name and a two-letter code. onCreate first takes the view model from the host
 * activity. onViewCreated then connects a Groupie adapter to the grid, and setupUI fills the
 * section before it is added to the adapter.
 */
package com.valvivio.japaneseverbconjugator.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.adapters.TargetLanguageItem
import com.valvivio.japaneseverbconjugator.model.TargetLangModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class DialogFragment : androidx.fragment.app.DialogFragment() {

    private lateinit var viewModel : ConjugatorViewModel
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private val langSection = Section()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping the provider to the activity returns the ConjugatorViewModel instance the
        // activity holds. When the fragment has no activity, it throws instead of leaving the
        // lateinit field unset.
        viewModel = activity?.let {
            ViewModelProvider(it).get(ConjugatorViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count of 2 set here is read back for the GridLayoutManager, so the two stay in
        // step.
        groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 2
        }

        view.findViewById<RecyclerView>(R.id.rv_lang_list).apply {
            layoutManager = GridLayoutManager(activity,groupAdapter.spanCount).apply {
                // spanSizeLookup lets each Groupie item decide how many of the two columns it
                // fills.
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            adapter = groupAdapter
        }

        setupUI()
        // The section already holds the seven language items when it is added.
        groupAdapter.add(langSection)
    }

    private fun setupUI() {
        val list : ArrayList<TargetLangModel> = arrayListOf(
            TargetLangModel(R.drawable.de, resources.getString(R.string.KLanguageGerman),"de"),
            TargetLangModel(R.drawable.en, resources.getString(R.string.KLanguageEnglish),"en"),
            TargetLangModel(R.drawable.es, resources.getString(R.string.KLanguageSpanish),"es"),
            TargetLangModel(R.drawable.fr, resources.getString(R.string.KLanguageFrench),"fr"),
            TargetLangModel(R.drawable.it, resources.getString(R.string.KLanguageItalian),"it"),
            TargetLangModel(R.drawable.pt, resources.getString(R.string.KLanguagePortuguese),"pt"),
            TargetLangModel(R.drawable.ru, resources.getString(R.string.KLanguageRussian),"ru")
        )

        // update replaces the section's contents with one item per language, and each item also
        // receives the view model.
        langSection.update(list.map { TargetLanguageItem(viewModel, it) })
    }


}

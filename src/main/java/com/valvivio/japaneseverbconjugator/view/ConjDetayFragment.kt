/*
 * Shows one conjugated tense from the activity-scoped ConjugatorViewModel as a two-column grid of
 * cards. onCreate must get the view model before onViewCreated uses it. onViewCreated requests a
 * banner ad, wires a Groupie adapter into a GridLayoutManager and observes conjTenseLive. Each
 * emission with a non-empty conjuagtionList clears the grid and rebuilds it in listeyiDoldur1.
 * That method sets the header to the tense and adds up to four cells per conjugation: positive or
 * negative, informal or formal. Each cell gets its own color and an HTML label with the kana form
 * and the romaji.
 */
package com.valvivio.japaneseverbconjugator.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.adapters.DetayWordItem
import com.valvivio.japaneseverbconjugator.model.ConjTenseModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class ConjDetayFragment : Fragment() {
    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel : ConjugatorViewModel
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives the same ConjugatorViewModel instance that other fragments
        // of that activity get, which is how the chosen tense arrives here; a fragment with no
        // activity throws.
        activity?.let {
            viewModel = ViewModelProvider(it).get(ConjugatorViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flow_step, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAdds()
        // The adapter's spanCount and spanSizeLookup are handed to the GridLayoutManager, so the
        // layout's columns and each item's width come from the adapter.
        groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 2
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_detay).apply {
            layoutManager = GridLayoutManager(activity,groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            adapter = groupAdapter
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, which
        // listeyiDoldur1 needs because it calls requireView; a null tense or an empty list leaves
        // the current grid unchanged.
        viewModel.conjTenseLive.observe(viewLifecycleOwner, Observer {
            Log.e("conjuagtionList-", "observe: "+it.title )
            if (it != null) {
                if (!it.conjuagtionList.isEmpty()) {
                    Log.e("conjuagtionList-", "+++++++++++: "+it.conjuagtionList.size )
                    listeyiDoldur1(it)
                    // Only logs each conjugation; it does not change the grid.
                    it.conjuagtionList.forEach {
                        Log.e("live-conjuagtionList", " CJ00: "+it.ruby+" - "+it.romaji+" - "+it.rubyn+" - "+it.ruby )
                    }
                }

            }
        })



    }
    /**
     * Rebuilds the grid from scratch. Example: a word with ruby and romaji set, rubyp set but
     * romajip empty, rubyn and romajin set, and rubypn null gives two cells, positive informal in
     * color aci and negative informal in yakinc.
     */
    private fun listeyiDoldur1(conjTense: ConjTenseModel?) {
        groupAdapter.clear()
        // The !! holds because the only caller passes a tense it has already checked for null.
        requireView().findViewById<TextView>(R.id.item_detay_header_title).text=conjTense!!.tense
        val tempDataList: MutableList<DetayWordItem> = ArrayList()
        // Four fully opaque colors, one for each form type, passed to DetayWordItem so the forms
        // look different in the grid.
        val aci = Color.argb(255, 204, 204, 255)
        val ortac = Color.argb(255, 179, 179, 255)
        val yakinc = Color.argb(255, 255, 204, 255)
        val ciraci = Color.argb(255, 255, 153, 255)
        Log.e("Verb", " -auxiliary: "+conjTense.auxiliary+" - "+conjTense.model)
        for (word in conjTense.conjuagtionList) {
            Log.e(" JapaneseWord", " 1.  - " +
                    word.ruby+ " " +word.romaji+word.rubyp+" "+word.romajip+word.rubyn+" "+word.romajin+word.rubypn+" "+word.romajipn)
            // Positive informal form
            if (word.ruby.isNullOrEmpty() || word.romaji.isNullOrEmpty() ){
            }else{
                val indicatorColor1 = "<font color=\"#19700f\">Positive Informal</font>"
                val indicatorColor = "<font color=\"#70530f\">"
                val indicatorColor_2 = "</font>"
                // The label comes first in its own font color, then a line break, the kana form,
                // another line break and the romaji, both in a second color.
                val html =HtmlCompat.fromHtml("$indicatorColor1$indicatorColor<br>${word.ruby!!}$indicatorColor_2$indicatorColor<br>${word.romaji!!}$indicatorColor_2",
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                // The kana form is passed on its own as well as inside the HTML, together with the
                // shared viewModel.
                tempDataList.add(DetayWordItem(aci, "-", word.ruby!!, html,viewModel))
            }

            // Positive formal form
            if (word.rubyp.isNullOrEmpty() || word.romajip.isNullOrEmpty() ){
            }else{
                val indicatorColor1 = "<font color=\"#19700f\">Positive Formal</font>"
                val indicatorColor = "<font color=\"#70530f\">"
                val indicatorColor_2 = "</font>"
                val html =HtmlCompat.fromHtml("$indicatorColor1$indicatorColor<br>${word.rubyp!!}$indicatorColor_2$indicatorColor<br>${word.romajip!!}$indicatorColor_2",
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                tempDataList.add(DetayWordItem(ortac, "-", word.rubyp!!, html,viewModel))
            }

            // Negative informal form
            if (word.rubyn.isNullOrEmpty() || word.romajin.isNullOrEmpty() ){
            }else{
                val indicatorColor1 = "<font color=\"#19700f\">Negative Informal</font>"
                val indicatorColor = "<font color=\"#70530f\">"
                val indicatorColor_2 = "</font>"
                val html =HtmlCompat.fromHtml("$indicatorColor1$indicatorColor<br>${word.rubyn!!}$indicatorColor_2$indicatorColor<br>${word.romajin!!}$indicatorColor_2",
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                tempDataList.add(DetayWordItem(yakinc, "-", word.rubyn!!, html,viewModel))
            }

            // Negative formal form
            if (word.rubypn.isNullOrEmpty() || word.romajipn.isNullOrEmpty() ){
            }else{
                val indicatorColor1 = "<font color=\"#19700f\">Negative Formal</font>"
                val indicatorColor = "<font color=\"#70530f\">"
                val indicatorColor_2 = "</font>"
                val html =HtmlCompat.fromHtml("$indicatorColor1$indicatorColor<br>${word.rubypn!!}$indicatorColor_2$indicatorColor<br>${word.romajipn!!}$indicatorColor_2",
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                tempDataList.add(DetayWordItem(ciraci, "-", word.rubypn!!, html,viewModel))
            }

        }
        // All cells are added in one batch after the loop, rather than one update per item.
        groupAdapter.addAll(tempDataList)
        tempDataList.clear()
    }

    override fun onResume() {
        super.onResume()
    }
    /**
     * Uses requireView, so it may only run once the view exists; onViewCreated calls it first.
     */
    private fun loadAdds() {
        // The request marks the given device id as a test device before the ad is loaded into
        // adView1.
        val adViewRequest = AdRequest.Builder().addTestDevice("8866675154D49B7122B5C32AFBB23ACF").build()
        requireView().findViewById<AdView>(R.id.adView1).loadAd(adViewRequest)
    }
}

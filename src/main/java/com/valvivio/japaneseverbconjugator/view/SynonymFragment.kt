/*
 * Looks up synonyms, dictionary meanings and example sentences for one word and shows them in
 * three expandable Groupie sections on a three-column grid. A search from the button or the
 * keyboard goes through prepareWordSynonym to getwordSynonym, which passes the word to
 * DataFetchSynonym and DataFetchContext and clears the two completion flags. Results come back
 * through observers on the activity-scoped ConjugatorViewModel: each observer fills its section,
 * sets its flag, and the loader hides only once both flags are set. conjLiveWord and synonymDurum
 * let a verb chosen elsewhere start a lookup here, while reward caps lookups until reklamDurumLive
 * reports "O" and the last request is replayed.
 */
package com.valvivio.japaneseverbconjugator.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.adapters.ExampleItem
import com.valvivio.japaneseverbconjugator.adapters.ExpandableHeaderItem
import com.valvivio.japaneseverbconjugator.adapters.MeaningItem
import com.valvivio.japaneseverbconjugator.adapters.SynonymItemx
import com.valvivio.japaneseverbconjugator.databinding.FragmentSynonymBinding
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.model.MeaningModel
import com.valvivio.japaneseverbconjugator.model.SynonymsModel
import com.valvivio.japaneseverbconjugator.model.WordContextModel
import com.valvivio.japaneseverbconjugator.utilies.DataFetchContext
import com.valvivio.japaneseverbconjugator.utilies.DataFetchSynonym
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class SynonymFragment : Fragment() {
    private lateinit var binding: FragmentSynonymBinding
    private lateinit var viewModel: ConjugatorViewModel
    private lateinit var adRequest: AdRequest
    /**
     * These sections are attached to groupAdapter once in setupMainUI, so calling update on them
     * later changes the visible list in place.
     */
    private val synonymSection =Section()
    private val meaningSection =Section()
    private val exampleSection =Section()
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private var word=""
    /**
     * ctxdrm and syndrm become 1 when the context and synonym responses arrive; progresGizle waits
     * until both are 1.
     */
    private var ctxdrm=0.toByte()
    private var syndrm=0.toByte()
    /**
     * Counts lookups started by getwordSynonym; prepareWordSynonym stops new lookups once it
     * reaches 7.
     */
    private var reward=0.toByte()
    /**
     * preWord and preSynDrm hold the last externally requested word and mode, so the
     * reklamDurumLive observer can replay that request.
     */
    private var preWord=""
    private var preSynDrm=0.toByte()
    /**
     * Holds the last non-empty synonym result; conjLiveWord compares its word to avoid looking up
     * the same verb again.
     */
    private var synonymsModel=SynonymsModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to the activity lets this fragment share LiveData with other
        // screens of the same activity; without an activity it throws.
        viewModel = activity?.let { ViewModelProvider(it).get(ConjugatorViewModel::class.java) } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSynonymBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAdds()

        groupAdapter = GroupAdapter()
        // With the adapter's spanSizeLookup, each Groupie item chooses how many of the 3 grid
        // columns it spans.
        groupAdapter.spanCount = 3
        binding.recyclerViewsy.apply {
            layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            adapter = groupAdapter
        }
        setupMainUI()

        binding.etSynm.setOnClickListener { binding.etSynm.text.clear() }
        binding.btnSynm.setOnClickListener {
            klavyegizle()
            // An empty word with mode 0 makes prepareWordSynonym read the word from etSynm.
            preSynDrm=0
            prepareWordSynonym("",preSynDrm)
        }
        binding.btnWordContextsy.setOnClickListener(SynonymWordContextClickListener)
        binding.etSynm.setOnEditorActionListener{_, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                klavyegizle()
                prepareWordSynonym("",0)
                true
            } else { false }
        }

        viewModel.synonymsLiveList.observe(viewLifecycleOwner, { _synonymModelList ->
            Log.e("synonymsLiveList-S-0","-0: "+_synonymModelList.word)
            // syndrm is set even when the list is empty, so the loader can still hide after a "no
            // result" answer.
            syndrm=1
            if(_synonymModelList!=null){
                if (_synonymModelList.synonymsList.isNotEmpty()){
                    synonymsModel=_synonymModelList
                    Log.e("synonymsLiveList-S-1","-1: "+_synonymModelList.word)
                    synonymsListesiOlustur(_synonymModelList)
                    binding.etSynm.setText(_synonymModelList.word)
                }else  Toast.makeText(context,"Please, There is no result.",Toast.LENGTH_LONG).show()
            }
            progresGizle()
        })

        viewModel.synonymDurum.observe(viewLifecycleOwner,{durum ->
            Log.e("synonymDurum-S-0","-0: "+durum)
            // "N" marks that no word is pending; only status 1 with a real word starts a lookup.
            if(durum!=null && durum.durum==1 && durum.verbtxt!="N" ){
                Log.e("synonymDurum-S-1","-1: "+durum)
                preWord=durum.verbtxt
                preSynDrm=1
                prepareWordSynonym(preWord,preSynDrm)
                // The status is reset after it is used, so a later delivery of the same value,
                // such as after the view is recreated, does not repeat the lookup.
                viewModel.synonymDurum.postValue(DurumModel(0,"N"))
            }
        })

        viewModel.wordContextLiveList.observe(viewLifecycleOwner, { _wordCntxlist ->
            ctxdrm=1
            if (_wordCntxlist!=null) {
                // Meanings are shown only if the response is for the word currently in the field;
                // an answer for an earlier word is ignored.
                if (!_wordCntxlist.traslateList.isEmpty() && _wordCntxlist.word!! == binding.etSynm.text.toString()) {
                    translationlisteOlustur(_wordCntxlist)
                }
            }
            progresGizle()
        })

        viewModel.conjLiveWord.observe(viewLifecycleOwner, {conjvmodel ->
            Log.e("conjLiveWordList-SS-0","-0: "+conjvmodel.verb+" "+preWord)
            // A verb from conjLiveWord that differs from the current synonym word is sent through
            // synonymDurum, whose observer starts the lookup.
            if (!conjvmodel.verb.isNullOrEmpty() && conjvmodel.verb!=synonymsModel.word) {
                viewModel.synonymDurum.postValue(DurumModel(1,conjvmodel.verb!!))
            }
            progresGizle()
        })

        viewModel.reklamDurumLive.observe(viewLifecycleOwner,{ durum ->
            if(durum!=null && durum.durum==1 &&durum.verbtxt=="O"){
                reward=0
                prepareWordSynonym(preWord,preSynDrm)
                viewModel.reklamDurumLive.postValue(DurumModel(0,"N"))
            }
        })
    }

    private fun synonymsListesiOlustur(_synonymModelList:SynonymsModel){
        val syonymlist =ArrayList<SynonymItemx>()
        val synonymExamples =ArrayList<ExampleItem>()
        _synonymModelList.synonymsList.forEach {
            syonymlist.add(SynonymItemx(ContextCompat.getColor(requireContext(), R.color.colorAdj),it,viewModel))
        }
        _synonymModelList.synonymsExampleList.forEach {
            // Each example sentence is paired with the looked-up word in a MeaningModel, and the
            // item receives that pair.
            var dan=_synonymModelList.word!!
            var hedfArr=MeaningModel(dan,it)
            synonymExamples.add(ExampleItem(ContextCompat.getColor(requireContext(), R.color.colorAdj),hedfArr,viewModel))
        }
        exampleSection.update(synonymExamples)
        synonymSection.update(syonymlist)
        progresGizle()
    }

    private fun translationlisteOlustur(_wordCntxlist:WordContextModel){
        val translist =ArrayList<MeaningItem>()
        // The target language from the response is passed to every MeaningItem.
        var tl=_wordCntxlist.targetL
        _wordCntxlist.meaningList.forEach {
            translist.add(MeaningItem(ContextCompat.getColor(requireContext(), R.color.colorNoun),it,viewModel,tl))
        }
        meaningSection.update(translist)
        progresGizle()
    }
    private fun getwordSynonym(verb:String){
        if(isOnline()){
            progresGoster()
            Log.e("getwordSynonym-s-0","-verb= "+verb)
            word=verb
            // Both flags drop to 0 before the two fetches start, so the loader stays visible until
            // both responses have set them back to 1.
            ctxdrm=0; syndrm=0
            // Example: with reward at 6 this request goes out and reward becomes 7; the next
            // prepareWordSynonym call posts to conjCountLive instead of searching.
            reward++
            viewModel.conjCountLive.postValue(1)
            binding.etSynm.setText(verb)
            // Both fetchers get the same word, and their results arrive through synonymsLiveList
            // and wordContextLiveList.
            val dfs=DataFetchSynonym(viewModel)
            val dfc=DataFetchContext(viewModel,requireContext())
            dfs.calistir(verb)
            dfc.calistir(verb)
        }else{
            Toast.makeText(context,"Please, Check Internet Connection ",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Mode 0 searches the text typed in etSynm and shows a toast if it is blank; mode 1 searches
     * verbText if it is not empty; any other mode does nothing.
     */
    private fun prepareWordSynonym(verbText:String,drm:Byte){
        Log.e("prepareWordSynonym-0","-0  -  word "+verbText+" "+drm)
        klavyegizle()
        if(reward<7){
            if(drm==0.toByte()){
                if(!binding.etSynm.text.isNullOrBlank())  getwordSynonym(binding.etSynm.text.toString()) else Toast.makeText(context,"Please, Enter a word ",Toast.LENGTH_LONG).show()
            }
            else if(drm==1.toByte()){
                if(verbText.isNotEmpty()) getwordSynonym(verbText)
            }
        }else{
            viewModel.conjCountLive.postValue(1)
        }
    }

    private fun setupMainUI(){
        // The true argument makes each group start expanded; the groups appear in the order
        // synonyms, dictionary, examples.
        groupAdapter.add(ExpandableGroup(ExpandableHeaderItem(getString(R.string.grh_Synonym),ContextCompat.getColor(requireContext(), R.color.colorSynonym)), true).apply {
            add(synonymSection)})
        groupAdapter.add(ExpandableGroup(ExpandableHeaderItem(getString(R.string.grh_Dictionary),ContextCompat.getColor(requireContext(), R.color.colorMoreTranslate1)), true).apply {
            add(meaningSection)})
        groupAdapter.add(ExpandableGroup(ExpandableHeaderItem(getString(R.string.grh_Example),ContextCompat.getColor(requireContext(), R.color.colorMoreTranslate)), true).apply {
            add(exampleSection)})
        klavyegizle()
    }
    private fun klavyegizle(){
        // The keyboard is hidden using the window token of whichever view has focus; if no view
        // has focus, nothing happens.
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    private fun loadAdds(){
        MobileAds.initialize(context, resources.getString(R.string.app_ads_ID))
        // Every ad load in this fragment uses this one request, built once per view.
        adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        binding.adViewsy.loadAd(adRequest)
    }
    private fun progresGoster(){
        // LottieAnimationView loads this file name from the app assets.
        binding.lottieViewsy.setAnimation("loading.json")
        binding.lottieViewsy.playAnimation()
        binding.lottieViewsy.visibility= View.VISIBLE
    }
    private fun progresGizle(){
        // This also re-enables btnSynm, and it runs only after both the synonym and the context
        // response have arrived for the current lookup.
        if(ctxdrm==1.toByte() && syndrm==1.toByte()){
            binding.btnSynm.isEnabled=true
            binding.lottieViewsy.visibility= View.INVISIBLE
        }
    }
    private fun isOnline(): Boolean {
        val connectivityManager =requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means there is no active network, so the check returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}

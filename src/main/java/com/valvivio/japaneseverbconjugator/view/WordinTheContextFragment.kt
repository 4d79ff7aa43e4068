/*
 * Looks a word up online and lists its meanings and translated examples in two collapsible groups
 * of a two-column Groupie grid. A lookup can start from the button, from the keyboard's search
 * key, or from a word posted to contextDurum. Each request goes through prepareWordContext, which
 * caps lookups at seven, and then through getwordContext, which runs DataFetchContext. Lists
 * observed on wordContextLiveList of the activity-scoped ConjugatorViewModel refill the two
 * Sections. A signal on reklamDurumLive resets the cap and replays the last request.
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
import com.valvivio.japaneseverbconjugator.adapters.ExpandableHeaderItem
import com.valvivio.japaneseverbconjugator.adapters.MeaningItem
import com.valvivio.japaneseverbconjugator.adapters.TranslatedContextItem
import com.valvivio.japaneseverbconjugator.databinding.FragmentWordinTheContextBinding
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.model.WordContextModel
import com.valvivio.japaneseverbconjugator.utilies.DataFetchContext
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class WordinTheContextFragment : Fragment() {
    private lateinit var binding: FragmentWordinTheContextBinding
    private lateinit var viewModel: ConjugatorViewModel
    private lateinit var adRequest: AdRequest
    private val meaningSection =Section()
    private val translationSection =Section()
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    /**
     * This is 0 while a lookup is running and 1 once a result has been observed; progresGizle only
     * hides the animation when it is 1.
     */
    private var ctxdrm=0.toByte()
    /**
     * Counts started lookups; prepareWordContext refuses new ones once this reaches 7, until
     * reklamDurumLive resets it.
     */
    private var reward=0.toByte()
    private var preWord=""
    private var preCtxDrm=0.toByte()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this fragment shares one
        // ConjugatorViewModel, and its LiveData, with the activity and any fragment that obtains
        // it the same way.
        viewModel = activity?.let { ViewModelProvider(it).get(ConjugatorViewModel::class.java) } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWordinTheContextBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAdds()

        groupAdapter = GroupAdapter()
        // There are two spans per row; each item's getSpanSize, read through spanSizeLookup,
        // decides whether it takes one column or the whole row.
        groupAdapter.spanCount = 2
        binding.recyclerView1.apply {
            layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            adapter = groupAdapter
        }
        setupMainUI()

        binding.etWordCtx.setOnClickListener { binding.etWordCtx.text.clear() }
        binding.btnWordContext1.setOnClickListener {
            klavyegizle()
            preCtxDrm=0
            prepareWordContext("",preCtxDrm)
        }
        binding.etWordCtx.setOnEditorActionListener{_, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                klavyegizle()
                prepareWordContext("",0)
                true
            } else { false }
        }

        // the last word looked up shows as soon as the screen opens
        viewModel.wordContextLiveList.observe(viewLifecycleOwner, { _wordCntxlist ->
            Log.e("wordContextLiveList-C-0","-0: "+_wordCntxlist.word)
            // Marks the result as arrived, so the progresGizle calls that follow actually hide the
            // animation and re-enable the button.
            ctxdrm=1
            if (_wordCntxlist!=null) {
                translationlisteOlustur(_wordCntxlist)
                binding.etWordCtx.setText(_wordCntxlist.word)
            }
            progresGizle()
        })

        viewModel.contextDurum.observe(viewLifecycleOwner,{durum ->
            if(durum!=null && durum.durum==1 && durum.verbtxt!="N" ){
                preWord=durum.verbtxt
                preCtxDrm=1
                prepareWordContext(preWord,preCtxDrm)
                // Resetting to (0, "N") keeps the same request from running again when the
                // observer is attached anew, since LiveData redelivers its latest value.
                viewModel.contextDurum.postValue(DurumModel(0,"N"))
            }
        })

        viewModel.reklamDurumLive.observe(viewLifecycleOwner,{ durum ->
            if(durum!=null && durum.durum==1 &&durum.verbtxt=="O"){
                // Example: after seven lookups reward is 7. This line resets it to 0, and the next
                // line repeats the blocked request, reading the word from the field when preCtxDrm
                // is 0 or from preWord when it is 1.
                reward=0
                prepareWordContext(preWord,preCtxDrm)
                viewModel.reklamDurumLive.postValue(DurumModel(0,"N"))
            }
        })
    }

    /**
     * Each meaning becomes a MeaningItem with the target language, and each translation becomes a
     * TranslatedContextItem with both languages. update replaces a Section's whole content, so
     * items from the previous word disappear.
     */
    private fun translationlisteOlustur(_wordCntxlist:WordContextModel){
        val meaninglist =ArrayList<MeaningItem>()
        val translist =ArrayList<TranslatedContextItem>()
        _wordCntxlist.meaningList.forEach {
            meaninglist.add(MeaningItem(ContextCompat.getColor(requireContext(), R.color.colorNoun),it,viewModel,_wordCntxlist.targetL))
        }
        _wordCntxlist.traslateList.forEach {
            translist.add(TranslatedContextItem(ContextCompat.getColor(requireContext(), R.color.colorMoreTranslate),it,viewModel,_wordCntxlist.sourceL,_wordCntxlist.targetL))
        }
        meaningSection.update(meaninglist)
        translationSection.update(translist)
        progresGizle()
    }

    private fun getwordContext(word:String){
        if(isOnline()){
            progresGoster()
            Log.e("getwordContext-c-0","-word= "+word)
            // Set back to 0 so that progresGizle cannot hide the animation until the observer sees
            // a result.
            ctxdrm=0
            reward++
            viewModel.conjCountLive.postValue(1)
            binding.etWordCtx.setText(word)
            DataFetchContext(viewModel,requireContext()).calistir(word)
        }else{
            Toast.makeText(context,"Please, Check Internet Connection ",Toast.LENGTH_LONG).show()
        }
    }

    private fun prepareWordContext(wordText:String,drm:Byte){
        klavyegizle()
        // Lookups 1 to 7 pass with reward 0 to 6; the eighth finds 7 and only posts 1 to
        // conjCountLive.
        if(reward<7){
            // Kind 0 reads the text field and warns on blank input, and kind 1 uses wordText and
            // ignores it if empty; any other kind does nothing.
            if(drm==0.toByte()){
                if(!binding.etWordCtx.text.isNullOrBlank())  getwordContext(binding.etWordCtx.text.toString()) else Toast.makeText(context,"Please, Enter a word ",Toast.LENGTH_LONG).show()
            }
            else if(drm==1.toByte()){
                if(wordText.isNotEmpty()) getwordContext(wordText)
            }
        }else{
            viewModel.conjCountLive.postValue(1)
        }
    }

    private fun setupMainUI(){
        // Passing true starts each group expanded. The Sections are fields, so later updates land
        // in these groups without re-adding them.
        groupAdapter.add(ExpandableGroup(ExpandableHeaderItem(getString(R.string.grh_Dictionary),ContextCompat.getColor(requireContext(), R.color.colorMoreTranslate1)), true).apply {
            add(meaningSection)})
        groupAdapter.add(ExpandableGroup(ExpandableHeaderItem(getString(R.string.grh_Example),ContextCompat.getColor(requireContext(), R.color.colorMoreTranslate)), true).apply {
            add(translationSection)})
        klavyegizle()
    }
    private fun klavyegizle(){
        // Hides the keyboard only when some view of the activity holds focus, since otherwise
        // there is no window token to pass.
        val view: View? = requireActivity().currentFocus
        if (view != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    private fun loadAdds(){
        // Initializes the ads SDK with the app id from resources before loading one banner into
        // adView1.
        MobileAds.initialize(context, resources.getString(R.string.app_ads_ID))
        adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        binding.adView1.loadAd(adRequest)
    }
    private fun progresGoster(){
        binding.lottieView1.setAnimation("loading.json")
        binding.lottieView1.playAnimation()
        binding.lottieView1.visibility= View.VISIBLE
    }
    private fun progresGizle(){
        if(ctxdrm==1.toByte()){
            binding.btnWordContext1.isEnabled=true
            binding.lottieView1.visibility= View.INVISIBLE
        }
    }
    private fun isOnline(): Boolean {
        val connectivityManager =requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network gives null and so false; a network that is still connecting counts as
        // online.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}

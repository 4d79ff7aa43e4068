/*
 * Shows a verb lookup screen. A word typed by the user goes to three fetchers (conjugation,
 * synonyms, word context), which report back through a shared ConjugatorViewModel. Each LiveData
 * observer turns its result into Groupie items and puts them in fixed Sections inside expandable
 * groups of a three-column grid. Three byte flags record which answers have arrived, and the
 * progress animation and conjugate button come back only when all three are in. A counter caps how
 * many new words may be fetched; at 7 a request is posted instead, and a later reklamDurumLive
 * signal resets it and replays the pending lookup.
 */
package com.valvivio.japaneseverbconjugator.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.adapters.ExpandableHeaderItem
import com.valvivio.japaneseverbconjugator.adapters.IndicativeItem
import com.valvivio.japaneseverbconjugator.adapters.InfinitoPresenteItem
import com.valvivio.japaneseverbconjugator.adapters.InfoItem
import com.valvivio.japaneseverbconjugator.adapters.MeaningItem
import com.valvivio.japaneseverbconjugator.adapters.ParticipleItem
import com.valvivio.japaneseverbconjugator.adapters.PartizipItem
import com.valvivio.japaneseverbconjugator.adapters.PerfectParticibleItem
import com.valvivio.japaneseverbconjugator.adapters.SeeAlsoVerbsItem
import com.valvivio.japaneseverbconjugator.adapters.SimilarVerbItem
import com.valvivio.japaneseverbconjugator.adapters.SynonymVerbItem
import com.valvivio.japaneseverbconjugator.databinding.FragmentHome2Binding
import com.valvivio.japaneseverbconjugator.model.DurumModel
import com.valvivio.japaneseverbconjugator.model.SynonymsModel
import com.valvivio.japaneseverbconjugator.model.VerbConjModel
import com.valvivio.japaneseverbconjugator.model.WordContextModel
import com.valvivio.japaneseverbconjugator.utilies.DataFetchContext
import com.valvivio.japaneseverbconjugator.utilies.DataFetchSynonym
import com.valvivio.japaneseverbconjugator.utilies.DataFetchUtilConj
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/**
 * Observers are registered with viewLifecycleOwner, so they stop when the view is destroyed. The
 * Section fields live as long as the fragment, while the adapter is rebuilt with each view.
 */
class HomeFragment : Fragment() {
    private lateinit var viewModel: ConjugatorViewModel
    private lateinit var binding: FragmentHome2Binding
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>

    /**
     * Each Section is added to the adapter once in setupMainUI; later results only call update on
     * it, which swaps its children without re-adding groups.
     */
    private val indicativeSection = Section()
    private val imperativeSection = Section()
    private val participleSection = Section()
    private val infinitiveSection = Section()
    private val perfectParticibleSection = Section()
    private val otherVerbSection = Section()
    private val similarVerbSection = Section()
    private val seeAlsoVerbsSection = Section()
    private val dictionarySection = Section()
    private val synonymSection = Section()

    /**
     * Counts words actually sent for fetching; prepareVerbforConjugate refuses new lookups once it
     * reaches 7, and the reklamDurumLive observer sets it back to 0.
     */
    private var reward: Byte = 0
    /**
     * Set to 0 before a fetch and to 1 by the matching observer; progresGizle needs all three at
     * 1.
     */
    private var conjdrm: Byte = 0
    private var ctxdrm: Byte = 0
    private var syndrm: Byte = 0
    /**
     * Lookup mode to replay after the counter reset: 0 reads the text field, 1 reuses preWord.
     */
    private var preConjDrm: Byte = 0

    /**
     * Word of the last lookup request, replayed by the reklamDurumLive observer.
     */
    private var preWord: String = ""
    /**
     * Last word whose three fetches were started; verbConjugate skips a word equal to it, so
     * repeating a search does not refetch or count again.
     */
    private var wordconj: String = ""
    /**
     * Last word sent for a context-only fetch, used the same way by wordContext.
     */
    private var wordctx: String = ""
    private var adRequest: AdRequest? = null

    /**
     * Last accepted results, compared with incoming values so an identical or repeated emission
     * does not rebuild the list.
     */
    private var conjLiveWordList: VerbConjModel =
        VerbConjModel()

    private var synonymsLiveList: SynonymsModel =
        SynonymsModel()

    private var wordContextLiveList: WordContextModel =
        WordContextModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the view model is scoped to the host activity so it is shared with it
        activity?.let {
            // If the fragment has no activity, onCreate throws instead of leaving viewModel
            // uninitialized.
            viewModel = ViewModelProvider(it)[ConjugatorViewModel::class.java]
        } ?: throw Exception("Invalid Activity")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHome2Binding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // spanCount 3 gives three columns; Groupie items can report their own span size out of
        // these.
        groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            spanCount = 3
        }


        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, groupAdapter.spanCount).apply {
                // Lets each Groupie item choose its width, so headers can span the full row while
                // cells take a column.
                spanSizeLookup = groupAdapter.spanSizeLookup
            }
            adapter = groupAdapter
        }

        // setupMainUI must run after groupAdapter is assigned above, since it adds the groups to
        // it.
        loadAdds()
        setupMainUI()

        // Tapping the field empties it so a new word can be typed directly.
        binding.etWord.setOnClickListener {
            binding.etWord.text.clear()
        }

        // Handles only the search key; returning true consumes it, and other actions return false
        // so the default handling still runs.
        binding.etWord.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                klavyegizle()
                // Mode 0 means the word comes from the text field, and it is remembered for a
                // replay after the counter reset.
                preConjDrm = 0
                prepareVerbforConjugate(0,"")
                true
            } else
                false
        }

        binding.btnConjugate.setOnClickListener {
            klavyegizle()
            preConjDrm = 0
            prepareVerbforConjugate(0,"")
        }

        binding.btnWordContext.setOnClickListener(HomeWordContextClickListener)

        // Marks the conjugation answer as arrived even when it is empty, so the progress indicator
        // can still finish.
        viewModel.conjLiveWord.observe(viewLifecycleOwner, { listvb ->


                Log.e("conjLiveWordList-H-0", "-0: ${listvb.verb} $preWord")
                conjdrm = 1
                if (listvb!=null) {
                    if (listvb.conjVerbList.isNotEmpty()) {

                        // A list for the same verb as the cached one is skipped, so re-delivery of
                        // the last value does not rebuild the sections.
                        if (conjLiveWordList.verb != listvb.verb) {
                            conjLiveWordList = listvb
                            Log.e("conjLiveWordList-H-1", "-1: ${listvb.verb} $preWord")
                            conjugationListOlustur(1, listvb)
                        }
                    } else conjugationListOlustur(0, listvb)
                }

            progresGizle()
        })

        viewModel.conjugateDurum.observe(viewLifecycleOwner, { durum ->
            Log.e("conjugateDurum-H-0", "-0: ${conjLiveWordList.verb} - ${durum.verbtxt}  - $preWord")
            if (durum != null && durum.durum == 1) {
                // Ignores requests for the word already fetched; for a new word it stores it as
                // preWord and runs mode 1.
                if (wordconj != durum.verbtxt) {
                    preWord = durum.verbtxt
                    preConjDrm =1
                    Log.e("conjugateDurum-H-1", "-1: $durum = ${durum.verbtxt}")
                    prepareVerbforConjugate(1,durum.verbtxt)
                    // Resetting to state 0 keeps the last value from starting the lookup again
                    // when LiveData re-delivers it to a new observer.
                    viewModel.conjugateDurum.postValue(DurumModel(0, ""))
                }
            } else if (durum != null && durum.durum == 2) {
                if (wordctx != durum.verbtxt) {
                    wordContext(durum.verbtxt)
                }
            }

        })

        viewModel.wordContextLiveList.observe(viewLifecycleOwner, { listvb ->

            Log.e("wordContextLiveList-H-0", "00: ${listvb.word}")
            ctxdrm =1
            // A result equal to the cached one is dropped; otherwise its word must match the text
            // currently in the field, so a late answer for an earlier word is not shown.
            if (listvb!=null&&listvb!=wordContextLiveList) {
                if (listvb.word!! == binding.etWord.text.toString()) {
                    wordContextLiveList = listvb
                    Log.e("wordContextLiveList-H-1", "-11: ${listvb.word}")
                    translationlisteOlustur(listvb)
                }
            }

            progresGizle()
        })

        viewModel.synonymsLiveList.observe(viewLifecycleOwner, { listvb ->

                Log.e("synonymsLiveList-H-0", "00: ${listvb.word}")
                syndrm=1
                // Results with a null or empty word are ignored before the same cache and
                // field-text checks used for word context.
                if (listvb!=null&&listvb.word.isNullOrEmpty().not()) {
                    if (listvb!=synonymsLiveList) {
                        if (listvb.word!! == binding.etWord.text.toString()) {
                            Log.e("synonymsLiveList-H-1", "11: ${listvb.word}")
                            synonymsLiveList = listvb
                            synonymsListesiOlustur(listvb)
                        }
                    }
                }
                progresGizle()
        })

        viewModel.reklamDurumLive.observe(viewLifecycleOwner, Observer { durumModel ->
            if (durumModel!=null&&durumModel.durum == 1) {
                // Only state 1 with the text "O" resets the counter; the lookup is then replayed
                // with the saved mode and word, and the state is set back to 0 so it fires once.
                if (durumModel.verbtxt=="O"){
                    reward = 0
                    Log.e("onRewarded1:Home ", " - $reward")
                    prepareVerbforConjugate(preConjDrm,preWord)
                    viewModel.reklamDurumLive.postValue(DurumModel(0, "N"))
                }
            }

        })
    }

    /**
     * Mode 0 takes the word from the text field and shows a toast if it is blank; mode 1
     * conjugates _preWord but checks the field preWord, which both callers set or pass equal. Once
     * reward is 7 or more, neither runs and conjCountLive receives 1.
     */
    private fun prepareVerbforConjugate(_i: Byte,_preWord:String) {
        klavyegizle()
        Log.e("prepareVerbforConjugate", " 0: $_i --- $preConjDrm -  $preWord  / $wordconj -reward: $reward ")
        if (reward < 7) {
            Log.e("prepareVerbforConjugate", " 1: $_i --- $preConjDrm -  $preWord  / $wordconj -reward: $reward ")
            if (_i == 0.toByte()) {
                if (binding.etWord.text.isNotBlank()) {
                    preWord = binding.etWord.text.toString()
                    verbConjugate(binding.etWord.text.toString())
                } else {
                    Toast.makeText(context, "Please, Enter a word ", Toast.LENGTH_LONG).show()
                }
            }else  if (_i == 1.toByte()) {
                if (preWord.isNotEmpty()) { verbConjugate(_preWord) }
            }
        }else {
            viewModel.conjCountLive.postValue(1)
        }
    }

    /**
     * Does nothing but show a toast when offline, and nothing when the word equals wordconj.
     */
    private fun verbConjugate(_conjWord: String) {

        if (isOnline()) {
            if (_conjWord != wordconj) {
                Log.e("verbConjugate", "00: $_conjWord ")
                // Incremented only for a new word, so with reward at 6 one more new word brings it
                // to 7 and blocks the next one.
                reward++
                wordconj = _conjWord
                klavyegizle()
                // The three flags are cleared here, and each observer sets its own flag back to 1
                // when its answer arrives.
                conjdrm = 0; ctxdrm = 0; syndrm = 0 // the progress waits for all three answers again
                progresGoster()
                // Writing the word into the field keeps the context and synonym observers, which
                // compare against the field text, accepting the answers for this word.
                binding.etWord.setText(_conjWord)
                viewModel.conjCountLive.postValue(1)
                Log.e("verbConjugate", "11: $reward ")

                // The three requests are started one after another, and their results arrive
                // through the view model's LiveData in any order.
                val conjReq = DataFetchUtilConj(viewModel)
                val synonymReq = DataFetchSynonym(viewModel)
                val ctxReq = DataFetchContext(viewModel, requireContext())

                conjReq.calistir(_conjWord)
                synonymReq.calistir(_conjWord)
                ctxReq.calistir(_conjWord)
            }
        } else {
            Toast.makeText(context, "Please, Check Internet Connection ", Toast.LENGTH_LONG)
                .show()
        }

    }

    /**
     * Starts only the context fetch; it shows progress but leaves the flags as they are, so hiding
     * depends on their current state.
     */
    private fun wordContext(_word: String) {
        Log.e("wordContext-H", "-0: = $_word")
        if (isOnline()) {
            if (_word != wordctx) {
                wordctx = _word
                Log.e("wordContext-H", "-1: = $_word")
                progresGoster()
                val ctxReq = DataFetchContext(viewModel, requireContext())
                ctxReq.calistir(_word)
            }

        } else {
            Toast.makeText(context, "Please, Check Internet Connection ", Toast.LENGTH_LONG)
                .show()
        }

    }

    /**
     * With _i 1, each entry of conjVerbList is routed by comparing its title with localized string
     * resources; entries with no matching title are dropped. With _i 0, empty lists are pushed,
     * which clears every conjugation section. The model and auxiliary labels are set in both
     * cases.
     */
    private fun conjugationListOlustur(_i: Int, conjWordlist: VerbConjModel) {

        var indicative = mutableListOf<Group>()
        var imperative = mutableListOf<Group>()
        var participle = mutableListOf<Group>()
        var infinitive = mutableListOf<Group>()
        var perfectParticible = mutableListOf<Group>()

        binding.tvModel.text = conjWordlist.model
        binding.tvAux.text = conjWordlist.auxiliary


        var otherFormsV = mutableListOf<Group>()
        var similarverbs = mutableListOf<Group>()
        var seeAlsoverbs = mutableListOf<Group>()

        if (_i == 1) {
            for (m in conjWordlist.conjVerbList.indices) {
                if (conjWordlist.conjVerbList[m].title == getString(R.string.grh_Indicative)) {
                    indicative.add(
                        IndicativeItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorIndicativo
                            ), conjWordlist.conjVerbList[m], viewModel
                        )
                    )

                } else if (conjWordlist.conjVerbList[m].title == getString(R.string.grh_Imperative)) {
                    // Under the imperative title, entries whose tense contains "Imperative" go to
                    // the imperative section, and the rest join the participle section. tense must
                    // not be null here.
                    if (conjWordlist.conjVerbList[m].tense!!.contains("Imperative")) {
                        imperative.add(
                            PartizipItem(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.colorImperativo
                                ), conjWordlist.conjVerbList[m], viewModel
                            )
                        )
                    } else participle.add(
                        ParticipleItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorSubjuntivo
                            ), conjWordlist.conjVerbList[m], viewModel
                        )
                    )

                } else if (conjWordlist.conjVerbList[m].title == getString(R.string.grh_Particible)) {
                    participle.add(
                        ParticipleItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorSubjuntivo
                            ), conjWordlist.conjVerbList[m], viewModel
                        )
                    )
                } else if (conjWordlist.conjVerbList[m].title == getString(R.string.grh_Infinitive)) {
                    infinitive.add(
                        InfinitoPresenteItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorGerundio
                            ), conjWordlist.conjVerbList[m], viewModel
                        )
                    )
                } else if (conjWordlist.conjVerbList[m].title == getString(R.string.grh_Perfect_participle)) {
                    perfectParticible.add(
                        PerfectParticibleItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorParticipioPasado
                            ), conjWordlist.conjVerbList[m], viewModel
                        )
                    )
                }

            }



            // Other forms, similar verbs and see-also verbs are built from their own lists, with
            // one item per element.
            conjWordlist.otherformsList.forEach { l ->
                otherFormsV.add(
                    InfoItem(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorInformation
                        ), l, viewModel
                    )
                )
            }

            conjWordlist.similarWordsList.forEach { l ->
                similarverbs.add(
                    SimilarVerbItem(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorSimailarVerb
                        ), l, viewModel
                    )
                )
            }
            conjWordlist.seeAlsoVerbsList.forEach { l ->
                seeAlsoverbs.add(
                    SeeAlsoVerbsItem(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorSeeAlso
                        ), l, viewModel
                    )
                )
            }


        } else {
            indicative.clear()
            imperative.clear()
            participle.clear()
            infinitive.clear()
            perfectParticible.clear()
            otherFormsV.clear()
            similarverbs.clear()
            seeAlsoverbs.clear()
        }



        // Every section is updated even when its list is empty, so leftovers from the previous
        // verb are removed.
        indicativeSection.update(indicative)
        imperativeSection.update(imperative)
        participleSection.update(participle)
        infinitiveSection.update(infinitive)
        perfectParticibleSection.update(perfectParticible)
        otherVerbSection.update(otherFormsV)
        similarVerbSection.update(similarverbs)
        seeAlsoVerbsSection.update(seeAlsoverbs)
        progresGizle()

    }

    /**
     * Builds one MeaningItem per meaning and passes the result's target language to each.
     */
    private fun translationlisteOlustur(wordCntxlist1: WordContextModel) {

        val translationList = mutableListOf<Group>()


        val targetlanguange = wordCntxlist1.targetL


        for (l in wordCntxlist1.meaningList) {
            translationList.add(
                MeaningItem(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorNoun
                    ), l, viewModel,targetlanguange
                )
            )

        }



        dictionarySection.update(translationList)

        progresGizle()
    }

    // only the first two synonyms are shown, the third slot becomes a "more" item
    private fun synonymsListesiOlustur(_synonymsModel: SynonymsModel) {

        val synonymsList = mutableListOf<Group>()



        // For five synonyms, indexes 0 and 1 become colorAdj items, index 2 becomes the colorAdv
        // "more" item, and 3 and 4 are skipped. For two synonyms, no "more" item appears.
        for ((counter, l) in _synonymsModel.synonymsList.withIndex()) {
            if (counter < 3) {
                if (counter <= 1) {
                    synonymsList.add(
                        SynonymVerbItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorAdj
                            ), l, viewModel
                        )
                    )
                } else if (counter == 2) {
                    synonymsList.add(
                        SynonymVerbItem(
                            ContextCompat.getColor(
                                context!!,
                                R.color.colorAdv
                            ), "もっと...", viewModel
                        )
                    )
                }
            }

        }



        synonymSection.update(synonymsList)

    }

    /**
     * Adds five expandable groups in this order, all starting expanded: dictionary, synonyms,
     * conjugations (six sections), similar words, see-also verbs.
     */
    private fun setupMainUI() {

        groupAdapter.add(
            ExpandableGroup(
                ExpandableHeaderItem(
                    getString(R.string.grh_Dictionary),
                    ContextCompat.getColor(context!!, R.color.colorMoreTranslate1)
                ), true
            ).apply {
                add(dictionarySection)
            }
        )
        groupAdapter.add(
            ExpandableGroup(
                ExpandableHeaderItem(
                    getString(R.string.grh_Synonym),
                    ContextCompat.getColor(requireContext(), R.color.colorSynonym)
                ), true
            ).apply {
                add(synonymSection)
            }
        )

        groupAdapter.add(
            ExpandableGroup(
                ExpandableHeaderItem(
                    getString(R.string.grh_Indicative),
                    ContextCompat.getColor(requireContext(), R.color.colorAktif)
                ), true
            ).apply {
                add(indicativeSection)
                add(imperativeSection)
                add(participleSection)
                add(infinitiveSection)
                add(perfectParticibleSection)
                add(otherVerbSection)
            }
        )
        groupAdapter.add(
            ExpandableGroup(
                ExpandableHeaderItem(
                    getString(R.string.grh_SimilarWords),
                    ContextCompat.getColor(requireContext(), R.color.colorPasif)
                ), true
            ).apply {
                add(similarVerbSection)
            }
        )
        groupAdapter.add(
            ExpandableGroup(
                ExpandableHeaderItem(
                    getString(R.string.grh_SeeAlsoVerbs),
                    ContextCompat.getColor(requireContext(), R.color.colorPasif)
                ), true
            ).apply {
                add(seeAlsoVerbsSection)
            }
        )




        klavyegizle()



    }


    /**
     * Disabling the button keeps a second lookup from starting while the current fetches are
     * running.
     */
    private fun progresGoster() {
        binding.btnConjugate.isEnabled = false
        binding.lottieView.setAnimation("gears.json")
        binding.root.findViewById<LottieAnimationView>(R.id.lottie_view).playAnimation()
        binding.root.findViewById<LottieAnimationView>(R.id.lottie_view).visibility = View.VISIBLE
    }

    // hides the progress only after conjugation, context and synonyms have all arrived
    private fun progresGizle() {
        // Unless all three flags are 1, the call does nothing, so each observer can call it
        // freely.
        if (conjdrm==1.toByte()&&ctxdrm==1.toByte()&&syndrm==1.toByte()) {
            binding.btnConjugate.isEnabled = true
            binding.lottieView.visibility = View.INVISIBLE
        }
    }

    private fun loadAdds() {

        // The request is kept in the adRequest field after it is loaded into the AdView.
        adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        binding.root.findViewById<AdView>(R.id.adView).loadAd(adRequest)

    }

    /** Keyboard hide */
    private fun klavyegizle() {
        // Without a focused view, there is no window token to hide the keyboard from, so nothing
        // is done.
        val view1 = requireActivity().currentFocus
        if (view1 != null) {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view1.windowToken,
                0
            )

        }
    }

    /**
     * Returns true when the active network is connected or connecting, and false when there is no
     * active network.
     */
    fun isOnline(): Boolean {
        val connMgr =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        return (networkInfo != null && networkInfo.isConnectedOrConnecting)
    }

}

package com.valvivio.japaneseverbconjugator.model

public data class VerbConjModel(var verb: String? = null,
                                var model : String? = null,
                                var auxiliary : String? = null,
                                var conjVerbList: List<ConjTenseModel> = arrayListOf(),
                                var otherformsList: List<String> = arrayListOf(),
                                var similarWordsList: List<String> = arrayListOf(),
                                var seeAlsoVerbsList: List<String> = arrayListOf())

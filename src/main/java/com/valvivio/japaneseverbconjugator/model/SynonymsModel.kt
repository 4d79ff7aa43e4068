package com.valvivio.japaneseverbconjugator.model

data class SynonymsModel(
    var word : String? = null,
    var synonymsList : List<String> = arrayListOf(),
    var synonymsExampleList : List<String> = arrayListOf()
)

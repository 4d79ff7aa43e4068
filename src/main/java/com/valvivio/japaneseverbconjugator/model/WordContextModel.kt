package com.valvivio.japaneseverbconjugator.model

data class WordContextModel(
    var word:String? = null,
    var sourceL:String?= null,
    var targetL:String? = null,
    var meaningList:List<MeaningModel> = mutableListOf(),
    var traslateList:List<TranslateModel> = mutableListOf(),
    var blockedTraslateList:List<TranslateModel> = mutableListOf()
)

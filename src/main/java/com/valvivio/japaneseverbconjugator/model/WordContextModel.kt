/*
 * Holds one word with its source and target language strings, plus mutable meaning, translation
 * and blocked-translation lists that start empty.
 */
package com.valvivio.japaneseverbconjugator.model

/**
 * Equality and copy() cover all six properties, and copy() reuses the same list objects rather
 * than new ones.
 */
data class WordContextModel(
    var word:String? = null,
    var sourceL:String?= null,
    var targetL:String? = null,
    var meaningList:MutableList<MeaningModel> = mutableListOf(),
    var traslateList:MutableList<TranslateModel> = mutableListOf(),
    var blockedTraslateList:MutableList<TranslateModel> = mutableListOf()
)

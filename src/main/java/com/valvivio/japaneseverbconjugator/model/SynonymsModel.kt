/*
 * Holds a word with mutable synonym and synonym-example lists that start empty.
 */
package com.valvivio.japaneseverbconjugator.model

data class SynonymsModel(
    var word : String? = null,
    var synonymsList : MutableList<String> = arrayListOf(),
    var synonymsExampleList : MutableList<String> = arrayListOf()
)

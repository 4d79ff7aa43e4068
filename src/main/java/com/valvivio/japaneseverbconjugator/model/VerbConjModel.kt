/*
 * Holds one verb's nullable strings and four lists, each starting as its own empty ArrayList.
 */
package com.valvivio.japaneseverbconjugator.model

public data class VerbConjModel(var verb: String? = null,
                                var model : String? = null,
                                var auxiliary : String? = null,
                                var conjVerbList: MutableList<ConjTenseModel> = arrayListOf(),
                                var otherformsList: MutableList<String> = arrayListOf(),
                                var similarWordsList: MutableList<String> = arrayListOf(),
                                var seeAlsoVerbsList: MutableList<String> = arrayListOf())

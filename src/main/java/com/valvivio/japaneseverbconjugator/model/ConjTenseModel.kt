/*
 * Holds one verb's conjugation data for a tense: descriptive strings that default to null, plus
 * conjugation, other-form, similar-word and see-also lists that default to empty.
 */
package com.valvivio.japaneseverbconjugator.model

data class ConjTenseModel(
    var verb : String? = null,
    var title : String? = null,
    var tense : String? = null,
    var model : String? = null,
    var auxiliary : String? = null,
    var conjuagtionList : MutableList<VerbConjugationModel> = arrayListOf(),
    var otherformsList : List<String> = arrayListOf(),
    var similarWordsList : List<String> = arrayListOf(),
    var seeAlsoVerbsList : List<String> = arrayListOf()

)

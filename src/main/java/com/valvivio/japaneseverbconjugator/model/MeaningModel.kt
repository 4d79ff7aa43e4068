/*
 * Holds a word's type, meaning and meaning URL, all nullable, with constructors taking none, two
 * or all three values.
 */
package com.valvivio.japaneseverbconjugator.model

class MeaningModel {

    var wordType : String? = null
    var wordMeaning : String? = null
    var wordMeaningUrl : String? = null

    constructor()

    /**
     * Delegates to the three-argument constructor with a null URL.
     */
    constructor(wordType: String?, wordMeaning: String?) : this(wordType, wordMeaning, null)

    constructor(
        wordType: String?,
        wordMeaning: String?,
        wordMeaningUrl: String?
    ) {
        this.wordType = wordType
        this.wordMeaning = wordMeaning
        this.wordMeaningUrl = wordMeaningUrl
    }
}

/*
 * Four nullable strings, all null by default, so it can start empty and be filled later.
 */
package com.valvivio.japaneseverbconjugator.model

public data class TranslateModel(var soruceWord: String? = null,
                                 var targetWord: String? = null,
                                 var soruceSentence: String? = null,
                                 var targetSentence: String? = null)

/*
 * Plain data holder pairing an integer durum with translated text and a langX string.
 */
package com.valvivio.japaneseverbconjugator.model

data class CtxDrmModel(
    var durum : Int,
    var transTxt : String,
    var langX : String
)

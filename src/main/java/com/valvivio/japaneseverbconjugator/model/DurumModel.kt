/*
 * Plain data holder pairing an integer durum with a verb text.
 */
package com.valvivio.japaneseverbconjugator.model

data class DurumModel (
    var durum : Int,
    var verbtxt : String
)

/*
 * Mutable holder of an Int resID, default 0, plus two nullable strings.
 */
package com.valvivio.japaneseverbconjugator.model

public data class TargetLangModel(var resID:Int = 0, var langTitle: String? = null, var langCode: String? = null)

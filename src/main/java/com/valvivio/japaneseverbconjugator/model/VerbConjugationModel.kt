/*
 * Eight nullable strings in ruby/romaji pairs that share a suffix, all null by default.
 */
package com.valvivio.japaneseverbconjugator.model

/**
 * equals() compares all eight fields, nulls included.
 */
public data class VerbConjugationModel(var ruby: String? = null,
                                var romaji: String? = null,
                                var rubyp: String? = null,
                                var romajip: String? = null,
                                var rubyn: String? = null,
                                var romajin: String? = null,
                                var rubypn: String? = null,
                                var romajipn: String? = null)

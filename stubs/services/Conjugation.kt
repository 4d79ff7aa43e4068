// Part of the stand-in for the conjugation web service (see StubServices.kt): conjugates a verb by
// rule and romanizes kana.
package services

/** A written form and its kana reading; conjugation changes the kana ending they share. */
data class Form(val written: String, val reading: String) {
    fun replaceEnd(drop: Int, add: String) = Form(written.dropLast(drop) + add, reading.dropLast(drop) + add)

    operator fun plus(add: String) = replaceEnd(0, add)
}

/** The stems of a verb and the dictionary forms of its potential, passive and causative verbs. */
class Stems(val dict: Form, val masu: Form, val nai: Form, val te: Form, val ta: Form,
            val potential: Form, val passive: Form, val causative: Form)

private const val U_ROW = "うくぐすつぬぶむる"
private const val I_ROW = "いきぎしちにびみり"
private const val A_ROW = "わかがさたなばまら"
private const val E_ROW = "えけげせてねべめれ"
private val TE = listOf("って", "いて", "いで", "して", "って", "んで", "んで", "んで", "って")

fun stems(dict: Form, verbClass: String): Stems = when (verbClass) {
    "ichidan" -> dict.replaceEnd(1, "").let {
        Stems(dict, it, it, it + "て", it + "た", it + "られる", it + "られる", it + "させる")
    }
    "suru" -> dict.replaceEnd(2, "").let {
        val oneKanji = it.written.length == 1 // 食する: 食さない and 食せる, as the godan 食す
        Stems(dict, it + "し", it + if (oneKanji) "さ" else "し", it + "して", it + "した",
            it + if (oneKanji) "せる" else "できる", it + "される", it + "させる")
    }
    "kuru" -> {
        // 来 is read き, こ or く by the ending
        fun k(reading: String) = Form(dict.written.dropLast(2) + "来" + reading.drop(1), dict.reading.dropLast(2) + reading)
        Stems(dict, k("き"), k("こ"), k("きて"), k("きた"), k("こられる"), k("こられる"), k("こさせる"))
    }
    else -> U_ROW.indexOf(dict.reading.last()).let { row ->
        val te = if (dict.reading.endsWith("いく")) "って" else TE[row]
        Stems(dict, dict.replaceEnd(1, I_ROW[row].toString()), dict.replaceEnd(1, A_ROW[row].toString()),
            dict.replaceEnd(1, te), dict.replaceEnd(1, te.replace('て', 'た').replace('で', 'だ')),
            dict.replaceEnd(1, E_ROW[row] + "る"), dict.replaceEnd(1, A_ROW[row] + "れる"), dict.replaceEnd(1, A_ROW[row] + "せる"))
    }
}

/** Each tense with its forms: positive informal, positive formal, negative informal, negative formal. */
fun tenses(dict: Form, verbClass: String): List<Pair<String, List<Form>>> {
    val s = stems(dict, verbClass)
    fun present(v: Stems) = listOf(v.dict, v.masu + "ます", v.nai + "ない", v.masu + "ません")
    return listOf(
        "Present" to present(s),
        "Past" to listOf(s.ta, s.masu + "ました", s.nai + "なかった", s.masu + "ませんでした"),
        "Te form" to listOf(s.te, s.masu + "まして", s.nai + "なくて", s.masu + "ませんで"),
        "Potential" to present(stems(s.potential, "ichidan")),
        "Passive" to present(stems(s.passive, "ichidan")),
        "Causative" to present(stems(s.causative, "ichidan")),
    )
}

private val KANA = ("あa いi うu えe おo かka きki くku けke こko がga ぎgi ぐgu げge ごgo さsa しshi すsu せse そso " +
    "ざza じji ずzu ぜze ぞzo たta ちchi つtsu てte とto だda ぢji づzu でde どdo なna にni ぬnu ねne のno " +
    "はha ひhi ふfu へhe ほho ばba びbi ぶbu べbe ぼbo ぱpa ぴpi ぷpu ぺpe ぽpo まma みmi むmu めme もmo " +
    "やya ゆyu よyo らra りri るru れre ろro わwa をo んn").split(" ").associate { it[0] to it.substring(1) }

/** Hepburn romaji of a kana reading: small ゃゅょ join the kana before them, small っ doubles the next consonant. */
fun romaji(reading: String): String {
    val out = StringBuilder()
    var double = false
    for (c in reading) {
        val small = "ゃゅょ".indexOf(c)
        var r = when {
            c == 'っ' -> { double = true; continue }
            small >= 0 -> {
                val before = out.dropLast(1).toString()
                out.setLength(0)
                out.append(if (before.endsWith("sh") || before.endsWith("ch") || before.endsWith("j")) before else before + "y")
                "auo"[small].toString()
            }
            else -> KANA[c] ?: c.toString()
        }
        if (double) { r = r[0] + r; double = false }
        out.append(r)
    }
    return out.toString()
}

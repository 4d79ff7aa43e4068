// Stand-in for the four web services the app reads (conjugation, word in context, synonyms and
// voice), which can't be reached here: one local HTTP server that computes every answer from the
// request and the small data files beside this one, in the HTML structure the app's parsers read
// (utilies/DataFetchUtilConj.kt, DataFetchContext.kt, DataFetchSynonym.kt). The voice is Debian's
// espeak-ng. start() serves on a free local port and points native-lib at it.
package services

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors

/**
 * Builds its server lazily on the first start(), so repeated calls reuse one loopback server on a
 * port the OS picks. The three text routes read their tab-separated file anew on each request,
 * skipping blank and # lines. Every route answers status 200, even when nothing matches, with a
 * "No result" or empty page. A voice request is added to spoken before espeak-ng writes a
 * temporary WAV, which is sent and then deleted. A voice name outside the table is spoken with the
 * English voice.
 */
object StubServices {
    private val dir = File("stubs/services")

    /** The voice requests served, as "voice: text". */
    val spoken: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val baseUrl: String by lazy {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/conjugation/") { answer(it, conjugation(it.requestURI.path.substringAfterLast('/').removeSuffix(".html"))) }
        server.createContext("/context/") { answer(it, context(it.requestURI.path.split('/'))) }
        server.createContext("/synonyms/") { answer(it, synonyms(it.requestURI.path.substringAfterLast('/'))) }
        server.createContext("/voice/") { voice(it) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
        server.start()
        "http://127.0.0.1:${server.address.port}/"
    }

    /** Starts the server once and points native-lib's setting at it; returns its base URL. */
    fun start(): String = baseUrl.also { System.setProperty("conjugator.services", it) }

    private fun rows(file: String) = File(dir, file).readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }

    private fun page(body: String) = "<html><head><meta charset=\"utf-8\"></head><body>$body</body></html>"

    private fun links(words: List<String>) = words.joinToString("") { "<a>$it</a>" }

    private fun conjugation(query: String): String {
        val (written, reading, verbClass, meanings, related) = rows("lexicon.tsv")
            .find { query == it[0] || query == it[1] || query in it[3].split(',') } ?: return page("<p>No result</p>")
        val blocks = tenses(Form(written, reading), verbClass).joinToString("") { (tense, forms) ->
            fun box(kind: String, two: List<Form>) = "<div class=\"blue-box-wrap tense-$kind\"><ul class=\"wrap-verbs-listing\">" +
                two.joinToString("") { "<li><span class=\"ruby\">${it.written}</span><div class=\"romaji\">${romaji(it.reading)}</div></li>" } + "</ul></div>"
            "<div><h4>$tense</h4>${box("pos", forms.subList(0, 2))}${box("neg", forms.subList(2, 4))}</div>"
        }
        return page("<div class=\"targetted-word-wrap\"><a>$written</a></div>" +
            "<div class=\"alternate-versions\"><span id=\"ch_lblModel\">$verbClass</span><span id=\"ch_lblAuxiliary\">ます</span>" +
            "<span id=\"ch_lblAutreForm\"><a>$reading</a></span></div>" +
            "<div class=\"word-wrap-descr\">${links(meanings.split(','))}</div>" +
            "<div class=\"verb-others-list\">${links(related.split(','))}</div>" +
            "<div class=\"result-block-api\"><div>$blocks</div></div>")
    }

    private val languages = mapOf("english" to "en", "german" to "de", "french" to "fr", "russian" to "ru",
        "italian" to "it", "spanish" to "es", "portuguese" to "pt")

    /** path: /context/japanese-<language>/<word> */
    private fun context(path: List<String>): String {
        val lang = languages[path[path.size - 2].removePrefix("japanese-")]
        val found = rows("context.tsv").filter { it[0] == path.last() && it[1] == lang }
        fun marked(sentence: String) = sentence.replace("[", "<em>").replace("]", "</em>")
        val meanings = found.filter { it[2] == "m" }.flatMap { it[3].split(',') }
            .joinToString("") { "<a><span class=\"${it.substringBefore(':')}\"></span>${it.substringAfter(':')}</a>" }
        val examples = found.filter { it[2] == "x" }.joinToString("") {
            "<div class=\"example\"><div class=\"src ltr\"><span class=\"text\" lang=\"ja\">${marked(it[3])}</span></div>" +
                "<div class=\"trg ltr\"><span class=\"text\" lang=\"$lang\">${marked(it[4])}</span></div></div>"
        }
        return page("<div id=\"translations-content\">$meanings</div>$examples")
    }

    private fun synonyms(word: String): String {
        val found = rows("synonyms.tsv").find { it[0] == word } ?: return page("")
        return page("<div class=\"pannel cluster\">${links(found[1].split(','))}</div>" +
            "<div class=\"phrases-examples ltr\">${found[2].split('|').joinToString("") { "<p>$it</p>" }}</div>")
    }

    private val voices = mapOf("Sakura22k" to "ja", "Heather22k" to "en", "Klaus22k" to "de", "Maria22k" to "es",
        "Bruno22k" to "fr", "Chiara22k" to "it", "Femke22k" to "nl", "Celia22k" to "pt", "Alyona22k" to "ru",
        "Ipek22k" to "tr", "Ania22k" to "pl", "Mehdi22k" to "ar", "he-IL-Asaf" to "he", "ro-RO-Andrei" to "ro")

    /** path: /voice/<voice>?inputText=<Base64 of the UTF-8 text, URL-encoded>; answers espeak-ng's WAV. */
    private fun voice(exchange: HttpExchange) {
        val voice = exchange.requestURI.path.substringAfterLast('/')
        val text = String(Base64.getDecoder().decode(URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("inputText="), "UTF-8")))
        spoken.add("$voice: $text")
        val wav = File.createTempFile("voice", ".wav")
        ProcessBuilder("espeak-ng", "-v", voices[voice] ?: "en", "-w", wav.path, text).inheritIO().start().waitFor()
        answer(exchange, wav.readBytes(), "audio/wav")
        wav.delete()
    }

    private fun answer(exchange: HttpExchange, html: String) = answer(exchange, html.toByteArray(), "text/html; charset=utf-8")

    private fun answer(exchange: HttpExchange, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

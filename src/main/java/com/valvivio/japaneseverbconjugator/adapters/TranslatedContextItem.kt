/*
 * Shows one translated example pair as a Groupie list item. sentenceSpans turns the source and
 * target sentences and words of _translateModel into styled text. bind puts that text and the card
 * color on the item_translate views and wires both halves to clicks. Each click posts a
 * CtxDrmModel with that sentence and its language string to _viewModel.pronuntionLive. The spans
 * are rebuilt on every bind, so changes to _translateModel show after the next rebind.
 */
package com.valvivio.japaneseverbconjugator.adapters

import android.text.Spanned
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import com.valvivio.japaneseverbconjugator.R
import com.valvivio.japaneseverbconjugator.model.CtxDrmModel
import com.valvivio.japaneseverbconjugator.model.TranslateModel
import com.valvivio.japaneseverbconjugator.viewmodels.ConjugatorViewModel
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_translate.view.*

class TranslatedContextItem(
    private val color: Int,
    var _translateModel: TranslateModel,
    var _viewModel: ConjugatorViewModel,
    var sourceL: String?,
    var targetL: String?

) :
    Item() {

    // Returns the styled source and target sentences as a pair. If any of the four strings is null
    // or empty, or either word is missing from its sentence, both sentences are styled whole:
    // bold, underlined and in their own color.
    private fun sentenceSpans(): Pair<Spanned, Spanned> {
        val srcSentence = _translateModel.soruceSentence
        val srcWord = _translateModel.soruceWord
        val trgSentence = _translateModel.targetSentence
        val trgWord = _translateModel.targetWord

        var srcSpanned: Spanned
        var trgSpanned: Spanned

        // Highlight the word inside its sentence only when both are present and the word occurs in it
        if (srcSentence.isNullOrEmpty() || srcWord.isNullOrEmpty() || trgSentence.isNullOrEmpty() || trgWord.isNullOrEmpty() || srcSentence.indexOf(
                srcWord
            ) == -1 || trgSentence.indexOf(trgWord) == -1
        ) {
            srcSpanned = HtmlCompat.fromHtml(
                "<font color=\"#4169E1\"><m><u><strong>$srcSentence</strong></u></m></font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            trgSpanned = HtmlCompat.fromHtml(
                "<font color=\"#800000\"><m><u><strong>$trgSentence</strong></u></m></font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            try {
                val srcBefore = srcSentence.substring(0, srcSentence.indexOf(srcWord))
                val srcAfter =
                    srcSentence.substring(srcSentence.indexOf(srcWord) + srcWord.length, srcSentence.length)
                val trgBefore = trgSentence.substring(0, trgSentence.indexOf(trgWord))
                val trgAfter =
                    trgSentence.substring(trgSentence.indexOf(trgWord) + trgWord.length, trgSentence.length)
                // The word gets its own color plus underline and bold, while the text around it
                // keeps the sentence color. The text is placed into the HTML without escaping, so
                // any markup characters in it are parsed as tags.
                srcSpanned = HtmlCompat.fromHtml(
                    "<font color=\"#4169E1\">" +
                            srcBefore +
                            "</font>" +
                            "<font color=\"#4A235A\">" +
                            "<m>" + "<u>" + "<strong>" +
                            srcWord + "</strong>" + "</u>" + "</m>" +
                            "</font>" +
                            "<font color=\"#4169E1\">" +
                            srcAfter +
                            "</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                trgSpanned = HtmlCompat.fromHtml(
                    "<font color=\"#800000\">" +
                            trgBefore +
                            "</font>" +
                            "<font color=\"#4A235A\">" +
                            "<m>" + "<u>" + "<strong>" +
                            trgWord + "</strong>" + "</u>" + "</m>" +
                            "</font>" +
                            "<font color=\"#800000\">" +
                            trgAfter +
                            "</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } catch (e: Exception) {
                // Any exception from slicing or parsing falls back to the same whole-sentence
                // styling as the first branch, so the item always gets text.
                srcSpanned = HtmlCompat.fromHtml(
                    "<font color=\"#4169E1\"><m><u><strong>$srcSentence</strong></u></m></font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                trgSpanned = HtmlCompat.fromHtml(
                    "<font color=\"#800000\"><m><u><strong>$trgSentence</strong></u></m></font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
        return Pair(srcSpanned, trgSpanned)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The spans are built again on each bind and are not cached.
        val (srcSpanned, trgSpanned) = sentenceSpans()
        viewHolder.containerView.item_fancy_cardView.setCardBackgroundColor(color)
        viewHolder.containerView.tv_source.text = srcSpanned
        viewHolder.containerView.tv_target.text = trgSpanned

        // A click posts a model with the fixed value 1, the source sentence and sourceL. postValue
        // delivers the model to observers on the main thread. The !! checks throw if the sentence
        // or sourceL is null.
        viewHolder.containerView.layoutSource.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.e("Source_term", " -:" + sourceL)
                _viewModel.pronuntionLive.postValue(
                    CtxDrmModel(
                        1,
                        _translateModel.soruceSentence!!,
                        sourceL!!
                    )
                )

            }
        })
        // This is the same as the source listener but uses the target sentence and targetL.
        viewHolder.containerView.layoutTarget.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.e("Target_term", " -: " + targetL)
                _viewModel.pronuntionLive.postValue(
                    CtxDrmModel(
                        1,
                        _translateModel.targetSentence!!,
                        targetL!!
                    )
                )

            }
        })
    }

    // Dividing by 1 returns spanCount itself, so the item fills a whole row in a grid layout.
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 1
    }

    /** controls card layout */
    override fun getLayout() = R.layout.item_translate

}

/*
 * Builds spannable strings in which every occurrence of the given words is bolded, and optionally
 * coloured. Matching is case-sensitive and never overlaps, because each search restarts at the end
 * of the previous match. So "aa" in "aaa" is styled once, at 0–2. Separate words that overlap each
 * other each get their own spans.
 */
package com.garnedor.bestbudget.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import com.garnedor.bestbudget.ApplicationData

object SpannableUtil {

    fun boldWords(message: String, vararg words: String): SpannableString {
        val spannableString = SpannableString(message)
        for (word in words){
            // An empty word matches at the index it starts from, so the search would never
            // advance; skipping it prevents an endless loop.
            if (word.isEmpty()) continue
            var startIndex = message.indexOf(word, startIndex = 0)

            while (startIndex != -1) {
                val endIndex = startIndex + word.length
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                startIndex = message.indexOf(word, endIndex)
            }
        }
        return spannableString
    }

    /** Highlights (bolds) each given word in the message; null words are skipped. */
    fun highlight(message: String, vararg words: String?): SpannableString =
        boldWords(message, *words.filterNotNull().toTypedArray())

    /** Bolds and colours each of the words in the message (boldAndColorWords over an array). */
    fun applySpans(message: String, @ColorRes colorRes: Int, words: Array<String>): SpannableString =
        boldAndColorWords(message, colorRes, *words)

    fun boldAndColorWords(message: String, @ColorRes colorRes: Int, vararg words: String): SpannableString {
        val spannableString = SpannableString(message)
        // The colour is resolved through the application context, not a caller's themed context.
        val color = ApplicationData.getApplicationContext().getColor(colorRes)

        for (word in words) {
            // Same skip as in boldWords: an empty word would loop forever at its start index.
            if (word.isEmpty()) continue
            var startIndex = message.indexOf(word)

            while (startIndex != -1) {
                val endIndex = startIndex + word.length
                spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                startIndex = message.indexOf(word, endIndex)
            }
        }

        return spannableString
    }
}

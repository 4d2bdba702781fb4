/*
 * Shows insight messages in a RecyclerView, styles key figures in each message and turns taps into
 * InsightAction values. On each bind, a fixed currency character in the text is first swapped for
 * the app's currency symbol. Then percentages are bolded and tinted with the insight's colour
 * code, and amounts after a known currency label are bolded. A tap passes the insight through
 * actionOf and hands the result to the listener given by the owner.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.summary

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.data.model.response.Insight
import com.garnedor.bestbudget.databinding.RowItemInsightsBinding
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.getCurrencyLabel
import java.util.regex.Pattern

class AdapterInsights(
    private val insightList: ArrayList<Insight>,
    val listener: (InsightAction) -> Unit
) : RecyclerView.Adapter<AdapterInsights.ViewHolder>() {
    override fun getItemCount(): Int {
        return insightList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = insightList[position]
        // The symbol swap runs before any matching, so every regex range below points into the
        // exact text that is displayed.
        val insight = item.insight.replace(
            "\u20b9",
            ApplicationData.getCurrencySymbol(false)
        )
        val insightColor = item.colorCode

        // The word boundary keeps a match from starting inside a word or number, so "x45%" gives
        // no match, while "12.5%" gives only "5%".
        val percentRegex = """\b\d+%""".toRegex()

        // Pattern.quote makes labels with characters such as "$" or "." match literally, and
        // joining them with "|" makes a single alternation group.
        val currencyLabels = UserCurrency.getAllCurrencies().map { currency ->
            currency.getCurrencyLabel()
        }.joinToString("|") { Pattern.quote(it) }

        // Matches an amount written right after any known currency label
        val amountRegex = """($currencyLabels)\d{1,3}(?:,\d{3})*(?:\.\d+)?(?!\d)""".toRegex()

        val spannable = SpannableString(insight)

        percentRegex.findAll(insight).forEach { match ->
            val start = match.range.first
            // The match range is inclusive, but setSpan takes an exclusive end; for example, "45%"
            // at 10..12 gets a span from 10 to 13.
            val end = match.range.last + 1

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor(insightColor)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Grouping after the label is strict: "1,234.50" matches, but an ungrouped "12345" does
        // not, because (?!\d) rejects every shorter cut.
        amountRegex.findAll(insight).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        holder.binding.messageText.text = spannable
        // The listener is set again on every bind, so a recycled holder always reports the item
        // now at its position.
        holder.itemView.setOnClickListener {
            listener.invoke(actionOf(item))
        }
    }

    /** The action an insight's tap asks for. */
    fun actionOf(insight: Insight): InsightAction =
                when (insight.action) {
                    "edit_transaction" -> InsightAction.EditTransaction(insight.actionId.orEmpty())
                    "category_details" -> InsightAction.CategoryDetails(insight.actionId.orEmpty())
                    "over_spent_categories" -> InsightAction.OverSpentCategories
                    "scheduled_transaction" -> InsightAction.ScheduledTransaction
                    "global_allocation" -> InsightAction.GlobalAllocation
                    "manual_allocation" -> InsightAction.ManualAllocation(insight.actionId.orEmpty())
                    else -> InsightAction.None
                }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowItemInsightsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: RowItemInsightsBinding) :
        RecyclerView.ViewHolder(binding.root)
}

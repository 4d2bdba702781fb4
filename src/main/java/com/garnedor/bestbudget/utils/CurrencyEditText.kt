/*
 * Turns typed digits into a formatted amount as the user types. A text watcher strips dots,
 * commas, dollar signs, the currency prefix and whitespace, rescales the digits, formats them and
 * writes the result back. The getters parse the shown text back into numbers. The setters for
 * currency, decimals, delimiter, separator and spacing only store flags, so they apply from the
 * next edit onward and belong before any text is set. With decimals on, the last two digits are
 * cents; with it off, the digits form a whole number shown after the currency prefix.
 */
package com.garnedor.bestbudget.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.utils.extensions.toDoubleAmount
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Last text the watcher wrote; a change that leaves the text equal to it is skipped.
     */
    private var previousText = ""
    private var currency: String = ""
    private var separator: String = ","
    /**
     * Read once at construction and used by formatAmount for amounts of magnitude 1 or more.
     */
    private val pattern: String
    private var delimiter: Boolean = false
    private var spacing: Boolean = false
    /**
     * True reads the digits as cents (divided by 100); false reads them as a whole number with the
     * currency prefix.
     */
    private var decimals: Boolean = true


    init {
        if (attrs != null) {
            currency = ""
            separator = ","
            spacing = false
            delimiter = false
            decimals = true
        }

        decimals = true
        // Caps input at 15 characters, which also bounds the digit strings the watcher parses.
        filters = arrayOf(InputFilter.LengthFilter(15))

        pattern = ApplicationData.getNumberFormat()

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val current = s.toString()

                if (current != previousText) {
                    // The watcher is detached while it rewrites the text, so its own setText
                    // doesn't call it again. It is reattached at the end, even when parsing fails
                    // or nothing is left to format.
                    this@CurrencyEditText.removeTextChangedListener(this)
                    // Dots are dropped along with commas, so each new digit shifts the amount
                    // left: "1.25" plus a typed 6 becomes "1256", which decimal mode reads as
                    // 12.56.
                    val cleanString = s.toString()
                        .replace("[$,.]".toRegex(), "")
                        .replace(currency, "")
                        .replace("\\s+".toRegex(), "")

                    // If only symbols remain, the text stays as typed and previousText isn't
                    // updated.
                    if (cleanString.isNotEmpty()) {
                        try {
                            // Prefix used only in whole-number mode. With currency X, spacing and
                            // delimiter both on give "X. ", spacing alone gives "X ", delimiter
                            // alone gives "X.", and neither gives "X".
                            val builder = if (spacing) {
                                if (delimiter) {
                                    "$currency. "
                                } else {
                                    "$currency "
                                }
                            } else {
                                if (delimiter) {
                                    "$currency."
                                } else {
                                    currency
                                }

                            }

                            previousText = when {
                                // Decimal mode adds no prefix: "1256" becomes formatAmount(12.56).
                                decimals -> formatAmount(this@CurrencyEditText,cleanString.toDouble() / 100)
                                else -> {
                                    // toInt throws for digit strings beyond Int range; the catch
                                    // below then leaves the text as typed.
                                    val parsed =
                                        formatAmount(this@CurrencyEditText,cleanString.toInt().toDouble())
                                    "$builder$parsed"
                                }
                            }
                            // Commas are swapped for the separator only in whole-number mode.
                            if (separator != "," && !decimals) {
                                setText(previousText.replace(",", separator))
                            } else {
                                setText(previousText)
                            }
                            // Moves the caret after the new text, clamped in case the shown text
                            // is shorter than previousText.
                            setSelection(previousText.length.coerceAtMost(text?.length ?: 0))

                        } catch (e: NumberFormatException) {
                            // do nothing
                        }
                    }
                    this@CurrencyEditText.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
    }

    /**
     * Amounts of magnitude 1 or more go through DecimalFormat with the stored pattern and the
     * separator's first character as the grouping mark. Smaller amounts use a fixed two-decimal
     * format, so 0.5 gives "0.50". English symbols keep a dot as the decimal mark whatever the
     * device locale.
     */
    private fun formatAmount(text: CurrencyEditText, amount: Double): String{
        return if (amount >= 1 || amount <= -1) {
            val formatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
            formatSymbols.groupingSeparator = text.separator[0]
            val decimalFormat = DecimalFormat(text.pattern, formatSymbols)
            decimalFormat.format(amount)
        } else {
            java.lang.String.format(
                Locale.ENGLISH,
                "%.2f",
                amount
            )
        }
    }

    /**
     * Writes the value with two decimals, so 12.5 becomes "12.50". The watcher then strips the
     * dot, and in decimal mode reads "1250" back as 12.50 before formatting. Null is written as
     * zero.
     */
    fun setDoubleValue(value: Double?) {
        val amount = value ?: 0.0
        try {
            setText(
                java.lang.String.format(
                    Locale.ENGLISH,
                    "%.2f", amount
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Same path as setDoubleValue, for a Float.
     */
    fun setFloatValue(value: Float?) {
        val amount = value ?: 0f
        try {
            setText(
                java.lang.String.format(
                    Locale.ENGLISH,
                    "%.2f", amount
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Null or unparseable input is written as 0.00 rather than failing.
     */
    fun setStringValueAsFloat(string: String?) {
        var amount = 0f
        try {
            if (string != null) {
                amount = string.toFloat()
            }
        } catch (e: NumberFormatException) {
        }
        try {
            setText(
                java.lang.String.format(
                    Locale.ENGLISH,
                    "%.2f", amount
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Whole-number mode removes every symbol, parses the bare digits and returns 0.0 if that
     * fails. Decimal mode keeps the dot, so "1,234.56" reads as 1234.56, and empty text gives 0.0.
     */
    fun getCleanDoubleValue(): Double {
        return if (!decimals) {
            val cleanString = text.toString().trim().replace("[$,.]".toRegex(), "")
                .replace(currency, "").replace("\\s+".toRegex(), "")
            return try {
                cleanString.toDoubleAmount()
            } catch (e: NumberFormatException) {
                0.0
            }
        } else {
            if (text == null || text?.length == 0) {
                0.0
            } else {
                val cleanString = text.toString().trim().replace("[$,]".toRegex(), "")
                    .replace(currency, "")
                return cleanString.toDoubleAmount()

            }
        }
    }


    /**
     * Decimal mode parses a double and truncates it, so "12.99" gives 12 and empty text gives 0.
     * Whole-number mode parses the bare digits and returns 0 when they don't fit an Int.
     */
    fun getCleanIntValue(): Int {
        return if (decimals) {
            val cleanString = text.toString().trim().replace("[$,]".toRegex(), "")
                .replace(currency, "").ifEmpty { "0" }.toDouble()
            cleanString.toInt()
        } else {
            val cleanString = text.toString().trim().replace("[$,.]".toRegex(), "")
                .replace(currency, "").replace("\\s+".toRegex(), "")
            return try {
                cleanString.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }
    }

    /**
     * Same parsing as getCleanDoubleValue, but yields a Float.
     */
    fun getCleanFloatValue(): Float {
        return if (!decimals) {
            val cleanString = text.toString().trim().replace("[$,.]".toRegex(), "")
                .replace(currency, "").replace("\\s+".toRegex(), "")
            return try {
                cleanString.toFloat()
            } catch (e: NumberFormatException) {
                0.0f
            }
        } else {
            if (text == null || text?.length == 0) {
                0.0f
            } else {
                val cleanString = text.toString().trim().replace("[$,]".toRegex(), "")
                    .replace(currency, "")
                return cleanString.toFloat()

            }
        }
    }

    /**
     * Null clears the prefix. The new value affects only later edits and parsing.
     */
    fun setCurrency(currency: String?) {
        this.currency = currency ?: ""
    }

    fun setDecimals(value: Boolean) {
        decimals = value
    }

    fun setDelimiter(value: Boolean) {
        delimiter = value
    }

    fun setSeparator(value: String) {
        separator = value
    }

    fun setSpacing(value: Boolean) {
        spacing = value
    }

    /**
     * Moves the caret to the end after every selection change, so it can't be placed mid-number
     * and edits always act on the last digits.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        try {
            setSelection(text?.length ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

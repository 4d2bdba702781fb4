/*
 * Formats amounts, dates and time zones, and wraps common view, keyboard and text-field operations
 * as extension and top-level functions. Amount formatting reads the user's number pattern and
 * currency symbol from ApplicationData, or takes the symbol from BestBudgetApp when a context is
 * given. formatCurrency builds its digit grouping by hand, while formatDoubleAmount and
 * formatFloatAmount use DecimalFormat with separators chosen from that pattern. The coloured
 * variants end in buildColoredAmount, formatMoney or the private colored helper, which wrap the
 * text in SpannableStrings with style and foreground-colour spans. Most of the remaining functions
 * are aliases that forward to one base function, and pairs whose JVM signatures would clash carry
 * @JvmName.
 */
package com.garnedor.bestbudget.utils.extensions

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.BestBudgetApp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Day and month names are always English, whatever the device locale. The pattern must be valid,
 * because the SimpleDateFormat constructor throws IllegalArgumentException outside the try.
 */
fun Date.formatDate(outputStringFormat:String):String?{
    val dateFormat = SimpleDateFormat(outputStringFormat, Locale.ENGLISH)
    return try {
        val date = dateFormat.format(this)
        date
    } catch (e: ParseException) {
        null
    }
}

/**
 * Returns null when the start of the text does not match the pattern. Text after a matching prefix
 * is ignored, and the default lenient parser rolls out-of-range fields over instead of failing.
 */
fun String.parseDate(pattern: String): Date? {
    val dateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
    return try {
        dateFormat.parse(this)
    } catch (e: ParseException) {
        null
    }
}

/**
 * Null or unparsable text gives 0.0. Grouping or comma separators make text unparsable, so
 * "1,234.50" and "12,50" both give 0.0.
 */
fun String?.parseDoubleOrZero(): Double {
    if (this != null) {
        return try {
            this.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }
    return 0.0
}

/**
 * Setting text to null empties the field. The !! throws if the system returns no
 * InputMethodManager, and then focus is not cleared.
 */
fun AppCompatEditText.clearTextAndHideKeyboard() {
    text = null
    val imm = context.getSystemService(InputMethodManager::class.java)
    imm!!.hideSoftInputFromWindow(windowToken,0)
    clearFocus()
}

/**
 * lastClickTime lives in this call's closure, so each call keeps its own timer. Calling again on
 * the same view replaces the listener along with its timer.
 */
fun View.clickWithDebounce(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 600L) {
            action()
            // The time is read after action returns, so the 600 ms gap runs from the end of a slow
            // action, not from the click.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}

/**
 * value must be finite, because BigDecimal cannot parse the text of NaN or infinity. Going through
 * value.toString() rounds the decimal text as it is shown, so 2.675 becomes 2.68 under HALF_UP.
 */
fun formatCurrency(value: Double): String {
    val isNegative = value < 0
    val absValue = BigDecimal(value.toString()).abs().setScale(2, RoundingMode.HALF_UP)
    // Example: 1234.565 rounds to 1234.57, giving whole 1234 and cents 57.
    val whole = absValue.toLong()
    val cents = absValue.subtract(BigDecimal(whole)).multiply(BigDecimal("100"))
        .setScale(0, RoundingMode.HALF_UP)
        .toInt()

    // fromPattern decides which of the three groupings below is used.
    val format = UserNumberFormat.fromPattern(ApplicationData.getNumberFormat())

    val output = when (format) {
        is UserNumberFormat.PeriodSeparation -> {
            // Reversing lets chunked(3) start from the units: 1234567 becomes "1.234.567", and
            // with cents 5 the result is "1.234.567,05".
            val grouped = whole.toString().reversed().chunked(3).joinToString(".").reversed()
            (if (isNegative) "-" else "") + "$grouped,${"%02d".format(cents)}"
        }

        is UserNumberFormat.CommaSeparation -> {
            // Groups the reversed digits as 3, then 2 at a time
            val wholeStr = whole.toString().reversed()
            // Example: 1234567 reversed is "7654321". The first three digits and then pairs give
            // "765,43,21", which reverses to "12,34,567".
            val output = buildString {
                for (i in 0 until minOf(3, wholeStr.length)) append(wholeStr[i])
                var i = 3
                while (i < wholeStr.length) {
                    append(',')
                    append(wholeStr[i])
                    // Guards the last pair when only one digit remains.
                    if (i + 1 < wholeStr.length) {
                        append(wholeStr[i + 1])
                    }
                    i += 2
                }
            }.reversed()
            Timber.tag("DEBOUNCER")
            Timber.d(output)
            (if (isNegative) "-" else "") + "$output.${"%02d".format(cents)}"
        }

        is UserNumberFormat.CommaSeparationWithoutGrouping -> {
            // Uses the same threes as PeriodSeparation, but with commas, then a period before the
            // cents: 1234.5 gives "1,234.50".
            val grouped = whole.toString().reversed().chunked(3).joinToString(",").reversed()
            (if (isNegative) "-" else "") + "$grouped.${"%02d".format(cents)}"
        }
    }

    // replace removes the minus added above, so the sign reaches the result only through the
    // isNegative flag passed to getCurrencySymbol.
    return "${ApplicationData.getCurrencySymbol(isNegative)}${output.replace("-", "")}"
}

/**
 * Returns the bare number with no currency symbol. Only the pattern "#,##0.00" switches to a
 * period for grouping and a comma for decimals, so 1234.5f becomes "1.234,50". Any other pattern
 * keeps comma grouping and a period.
 */
fun formatFloat(amount : Float?): String {
    var decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = ','
        decimalSeparator = '.'
    }
    if(ApplicationData.getNumberFormat() == "#,##0.00"){
        decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
    }
    // Zero returns the literal "0.00" before the pattern and separators are applied.
    if(amount==0f){
        return "0.00"
    }
    val decimalFormat = DecimalFormat(ApplicationData.getNumberFormat(), decimalFormatSymbols)
    return decimalFormat.format(amount)
}

/**
 * A non-null context must have a BestBudgetApp as its application context, or the cast throws
 * outside the try. A null context falls back to ApplicationData's symbol.
 */
fun formatDoubleAmount(amount: Double?,context: Context?): String {
    var decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = ','
        decimalSeparator = '.'
    }
    if (ApplicationData.getNumberFormat() == "#,##0.00") {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
    }
    val currency =
        if (context != null) (context.applicationContext as BestBudgetApp).formatCurrency(false) else
            ApplicationData.getCurrencySymbol(false)
    // The currency goes into the DecimalFormat pattern as a prefix, so a minus is placed before
    // it: -1234.5 with "$" and "#,##0.00" gives "-$1.234,50". Whitespace is then stripped from
    // every result, including the fallback.
    return try {
        // A null amount fails the == 0.0 test and then throws at amount!!. The catch turns that
        // into ApplicationData's symbol followed by "0.00".
        if (amount == 0.0) {
            "${currency}0.00"
        } else if (amount!! > -1 && amount < 0) {
            // Amounts strictly between -1 and 1 use the plain 0.00 pattern
            val decimalFormat = DecimalFormat("${currency}0.00", decimalFormatSymbols)
            // This branch covers -1 < amount < 0. For example, -0.5 gives "-$0.50", or "-$0,50"
            // with the "#,##0.00" separator swap.
            decimalFormat.format(amount)
        } else if (amount < 0) {
            // Amounts of -1 and below use the user's own pattern.
            val decimalFormat = DecimalFormat("${currency}${ApplicationData.getNumberFormat()}", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else if (amount < 1 && amount > 0) {
            // 0 < amount < 1 also uses the fixed 0.00 pattern, so the user's pattern only shapes
            // amounts of size 1 or more.
            val decimalFormat = DecimalFormat("${currency}0.00", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else {
            val decimalFormat = DecimalFormat("${currency}${ApplicationData.getNumberFormat()}", decimalFormatSymbols)
            decimalFormat.format(amount)
        }
    } catch (e: Exception) {
        "${ApplicationData.getCurrencySymbol(false)}0.00"
    }.replace(Regex("\\s+"), "")
}

/**
 * Uses the same branches, cast and fallback as formatDoubleAmount, but on a Float. A null amount
 * also ends in the catch's "0.00" text.
 */
fun formatFloatAmount(amount: Float?, context: Context?):String{
    var decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        groupingSeparator = ','
        decimalSeparator = '.'
    }
    if (ApplicationData.getNumberFormat() == "#,##0.00") {
        decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
            groupingSeparator = '.'
            decimalSeparator = ','
        }
    }
    val currency =
        if (context != null) (context.applicationContext as BestBudgetApp).formatCurrency(false) else
            ApplicationData.getCurrencySymbol(false)

    return try {
        if (amount == 0f) {
            "${currency}0.00"
        } else if (amount!! > -1 && amount < 0) {
            // Amounts strictly between -1 and 1 use the plain 0.00 pattern
            val decimalFormat = DecimalFormat("${currency}0.00", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else if (amount < 0) {
            val decimalFormat =
                DecimalFormat(
                    "${currency}${ApplicationData.getNumberFormat()}",
                    decimalFormatSymbols
                )
            decimalFormat.format(amount)
        } else if (amount < 1 && amount > 0) {
            val decimalFormat = DecimalFormat("${currency}0.00", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else {
            val decimalFormat =
                DecimalFormat(
                    "${currency}${ApplicationData.getNumberFormat()}",
                    decimalFormatSymbols
                )
            decimalFormat.format(amount)
        }
    } catch (e: Exception) {
        "${ApplicationData.getCurrencySymbol(false)}0.00"
    }.replace(Regex("\\s+"), "")
}

/**
 * The colour parameters are R.color ids, resolved with context.getColor. The style span and the
 * colour span both cover the whole formatted text.
 */
fun Double?.buildColoredAmount(
    context: Context,
    negativeColor: Int = R.color.coral_red,
    positiveColor: Int = R.color.light_green,
    zeroColor: Int = R.color.primary_dark,
    bold: Boolean = true
): SpannableString {
    val formatted = formatDoubleAmount(this, context)
    val spannable = SpannableString(formatted)

    spannable.setSpan(
        StyleSpan(if (bold) Typeface.BOLD else Typeface.NORMAL),
        0,
        formatted.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // A null receiver throws at this!! and so takes zeroColor. NaN is neither below nor equal to
    // zero, so it takes positiveColor.
    val colorRes = try {
        when {
            this!! < 0 -> negativeColor
            this == 0.0 -> zeroColor
            else -> positiveColor
        }
    } catch (e: Exception) {
        zeroColor
    }

    spannable.setSpan(
        ForegroundColorSpan(context.getColor(colorRes)),
        0,
        formatted.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Returns the ANDROID_ID setting. A fresh random UUID is returned only when reading the setting
 * throws, and it differs on every such call.
 */
fun getDeviceId(context: Context): String? {
    val deviceId: String
    deviceId = try {
        Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID)
    }catch (ex:Exception){
        UUID.randomUUID().toString()
    }
    return deviceId
}

/**
 * The time comes from the application's kronosClock, unlike the Date() helpers further down. The
 * application context must be a BestBudgetApp, or the cast throws.
 */
fun Fragment.getCurrentTime(): Date {
    val timeMs = (ApplicationData.getApplicationContext() as BestBudgetApp)
		.kronosClock.getCurrentTimeMs()
    return Date(timeMs)
}

/**
 * Calendar clamps the day, so the 31st moves to the last day of a shorter previous month. Names
 * use the device locale, unlike formatDate's English.
 */
fun Date.formatPreviousMonth(pattern: String): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MONTH, -1)
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return format.format(calendar.time)
}


/**
 * Trims leading and trailing whitespace; getString below keeps it.
 */
fun EditText.getTrimmedText(): String= this.text.toString().trim()

fun TextView.getTrimmedTextView(): String=this.text.toString().trim()

/**
 * Follows the same steps as clearTextAndHideKeyboard but leaves the text. The !! throws when no
 * InputMethodManager is returned.
 */
fun EditText.hideKeyboard() {
    val imm = this.context.getSystemService(InputMethodManager::class.java)
    imm!!.hideSoftInputFromWindow(windowToken,0)
    this.clearFocus()
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * GONE removes the view from layout, so its siblings move into the freed space.
 */
fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Maps a few older zone ids to their current names and returns any other id as it is.
 */
fun TimeZone.getNormalizedTimeZoneId(): String {
    return when (this.id) {
        "Asia/Calcutta" -> "Asia/Kolkata"
        "Asia/Rangoon" -> "Asia/Yangon"
        "Europe/Jersey" -> "Europe/London"
        "Asia/Jerusalem" -> "Asia/Jerusalem"
        else -> this.id
    }
}
/**
 * A null list becomes a new empty ArrayList on each call, whereas safeList below returns
 * emptyList().
 */
fun <T> List<T>?.orEmptyList(): List<T> = this ?: ArrayList()
fun Double?.toDoubleOrZero(): Double = this ?: 0.0
fun Float?.toFloatOrZero(): Float = this ?: 0f
fun Int?.toIntOrZero(): Int = this ?: 0
fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false
/**
 * Whole values lose both the decimals and the symbol: 5.0 gives "5", while 5.25 gives "$5.25". The
 * decimal mark follows the device locale.
 */
fun formatDollars(value: Double): String =
    if (value % 1 == 0.0) "${value.roundToInt()}"
    else "$%.2f".format(Locale.getDefault(), value)
/**
 * Follows the same rule without a symbol: 3.0 gives "3", and 3.456 gives "3.46" (or "3,46" in a
 * comma locale).
 */
fun formatDecimal(value: Double): String =
    if (value % 1 == 0.0) "${value.roundToInt()}"
    else "%.2f".format(Locale.getDefault(), value)

/**
 * Each call sets all four compound drawables, so the sides not chosen are cleared, and resId 0
 * clears every side. A null text or padPx leaves the current text or padding as it is.
 */
fun TextView.setDrawableWithDirection(
    resId: Int,
    text: String? = null,
    direction: com.garnedor.bestbudget.utils.enums.LayoutDirection,
    padPx: Int? = null
) {
    if (text != null) setText(text)
    when (direction) {
        com.garnedor.bestbudget.utils.enums.LayoutDirection.LEFT -> setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        com.garnedor.bestbudget.utils.enums.LayoutDirection.RIGHT -> setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
        com.garnedor.bestbudget.utils.enums.LayoutDirection.TOP -> setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
        com.garnedor.bestbudget.utils.enums.LayoutDirection.BOTTOM -> setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId)
    }
    if (padPx != null) compoundDrawablePadding = padPx
}

/**
 * Only direct children change; the views listed in except keep their visibility.
 */
fun androidx.appcompat.widget.LinearLayoutCompat.setVisibilityExcept(
    visibility: Int,
    vararg except: View
) {
    for (i in 0 until childCount) {
        val childView = getChildAt(i)
        if (childView in except) continue
        childView.setVisibility(visibility)
    }
}

/**
 * Both synthetic events land at (0, 0), the view's top-left corner, and carry the time of their
 * own creation as both down time and event time.
 */
fun EditText.focusWithTouch() {
    requestFocus() // 1. Ensure the field has focus

    // 2. Send touch events to mimic a real user interaction
    dispatchTouchEvent(
        MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            0f, 0f, 0
        )
    )
    dispatchTouchEvent(
        MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            0f, 0f, 0
        )
    )
}

// Visibility and clicks, in the several names and shapes the callers use.
@JvmName("hideOf")
fun hide(view: View) = view.hide()
@JvmName("showOf")
fun show(view: View) = view.show()
fun View.hideView() = hide()
@JvmName("hideViewOf")
fun hideView(view: View) = view.hide()
fun View.showView() = show()
@JvmName("showViewOf")
fun showView(view: View) = view.show()
fun View.gone() = hide()
fun View.setGone() = hide()
fun View.goneView() = hide()
fun makeGone(view: View) = view.hide()
fun View.visible() = show()
fun View.setVisible() = show()
fun View.makeVisible() = show()
@JvmName("makeVisibleOf")
fun makeVisible(view: View) = view.show()

/** Hides the view but keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Brings back a view that was hidden or disabled (a dialog title, the back icon after editing). */
fun View.enableView() {
    // Sets both enabled and VISIBLE, which undoes setBusy as well as hide, gone or invisible.
    isEnabled = true
    visibility = View.VISIBLE
}

/** Sets every direct child to visibility, except the one given. */
fun ViewGroup.applyVisibility(visibility: Int, except: View? = null) {
    // Children are compared with except using !=, so a null except changes every child.
    for (i in 0 until childCount) getChildAt(i).takeIf { it != except }?.visibility = visibility
}

/** A button that is saving takes no more clicks. */
fun View.setBusy() {
    // The view is re-enabled only by enableView or by setting isEnabled again.
    isEnabled = false
}

fun TextView.styleAsError() {
    // Colours the text with error500 and also makes the view VISIBLE.
    setTextColor(context.getColor(R.color.error500))
    show()
}

fun TextView.makeLinkStyle() {
    // or adds the underline flag while keeping the flags already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * These replace any listener already set, including a debounced one. Each debounced form starts a
 * fresh 600 ms timer.
 */
fun View.setClickListener(block: () -> Unit) = setOnClickListener { block() }
fun View.onClick(block: () -> Unit) = setOnClickListener { block() }
fun View.setDebouncedClick(block: () -> Unit) = clickWithDebounce(block)
fun View.setDebouncedClickListener(block: () -> Unit) = clickWithDebounce(block)

// Keyboard and text fields.
/** Focuses the view and opens the soft keyboard on it. */
fun View.showKeyboard() {
    requestFocus()
    // A missing InputMethodManager is skipped by ?.. SHOW_IMPLICIT asks for the keyboard without
    // forcing it.
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()
@JvmName("hideKeyboardOf")
fun hideKeyboard(editText: EditText) = editText.hideKeyboard()
fun EditText.focusWithKeyboard() = showKeyboard()
fun EditText.focusAndShowKeyboard() = showKeyboard()
fun EditText.focusView() = showKeyboard()

/** Makes a read-only field editable again, with the cursor after its text and the keyboard open. */
fun enableEditing(editText: EditText) {
    // Enabling the field and making it focusable come first, because requestFocus inside
    // showKeyboard fails on a disabled or unfocusable view.
    editText.isEnabled = true
    editText.isFocusableInTouchMode = true
    editText.setSelection(editText.length())
    editText.showKeyboard()
}

/**
 * All four return trimmed text; getString keeps any surrounding whitespace.
 */
fun TextView.textOf(): String = getTrimmedTextView()
fun TextView.trimmedText(): String = getTrimmedTextView()
fun TextView.readText(): String = getTrimmedTextView()
fun TextView.textAsString(): String = getTrimmedTextView()
fun EditText.getString(): String = text.toString()
/**
 * Both set an empty string rather than null.
 */
fun TextView.clearText() = setText("")
fun TextView.clearAmount() = setText("")

/** Puts the cursor at the end now and whenever the field gains focus, until disableMoveCursorToEnd. */
fun EditText.moveCursorToEnd() {
    setSelection(length())
    // This replaces any focus listener the field already had.
    setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setSelection(length()) }
}

fun EditText.disableMoveCursorToEnd() {
    // Removes whatever focus listener is set, not only the one that moveCursorToEnd installed.
    onFocusChangeListener = null
}

/**
 * Calls setCompoundDrawables with four nulls, which removes every drawable.
 */
fun clearCompoundDrawables(textView: TextView) = textView.setCompoundDrawables(null, null, null, null)

// Compound drawables: every shape below is setDrawableWithDirection.
fun TextView.setDrawable(resId: Int?, text: String? = null, direction: LayoutDirection = LayoutDirection.LEFT, padPx: Int? = null) =
    setDrawableWithDirection(resId ?: 0, text, direction, padPx)

/**
 * A null resId becomes 0, which clears all four drawables instead of setting one.
 */
@JvmName("setDrawableOf")
fun setDrawable(textView: TextView, resId: Int?, text: String?, direction: LayoutDirection, padPx: Int? = null) =
    textView.setDrawable(resId, text, direction, padPx)

fun TextView.setCompoundDrawable(resId: Int, direction: LayoutDirection = LayoutDirection.LEFT, drawablePadding: Int? = null) =
    setDrawableWithDirection(resId, null, direction, drawablePadding)

/**
 * RIGHT fills the right slot, not the end slot, so in a right-to-left layout the icon stays on the
 * right.
 */
fun TextView.setDrawableEnd(resId: Int, layoutDirection: LayoutDirection = LayoutDirection.RIGHT) =
    setDrawableWithDirection(resId, null, layoutDirection)

fun TextView.setIcon(resId: Int, text: String?, direction: LayoutDirection, padPx: Int?) =
    setDrawableWithDirection(resId, text, direction, padPx)

fun setTextWithIcon(textView: TextView, resId: Int, title: String, direction: LayoutDirection) =
    textView.setDrawableWithDirection(resId, title, direction)

// Null-safe values.
val Boolean?.orFalse: Boolean get() = this ?: false
/**
 * The orFalse property, this function and orFalseOf all map null to false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
@JvmName("orFalseOf")
fun orFalse(value: Boolean?): Boolean = value ?: false
/**
 * Only true gives true; both null and false give false.
 */
fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isTrueSafe(): Boolean = this == true
fun Boolean?.nullToFalse(): Boolean = this ?: false
fun Double?.orZero(): Double = this ?: 0.0
fun Int?.orZero(): Int = this ?: 0
@JvmName("orZeroOf")
fun orZero(value: Double?): Double = value ?: 0.0
fun Double?.amountOrZero(): Double = this ?: 0.0
fun Double?.safeDouble(): Double = this ?: 0.0
fun Double?.toSafeDouble(): Double = this ?: 0.0
fun Int?.toSafeInt(): Int = this ?: 0
fun Int?.nullableToInt(): Int = this ?: 0
/**
 * Returns the shared emptyList() for null, unlike orEmptyList's new ArrayList.
 */
fun <T> List<T>?.safeList(): List<T> = this ?: emptyList()
@JvmName("toDoubleOrZeroOf")
fun toDoubleOrZero(value: Double?): Double = value.toDoubleOrZero()
@JvmName("toIntOrZeroOf")
fun toIntOrZero(value: Int?): Int = value.toIntOrZero()
/**
 * A colour of 0 falls back to the defaults through orColor. A sizeSp above 0 adds an
 * AbsoluteSizeSpan with dip set, after the style and colour spans.
 */
@JvmName("buildColoredAmountOf")
fun buildColoredAmount(amount: Double?, context: Context, negativeColor: Int = R.color.coral_red, positiveColor: Int = R.color.light_green,
                       zeroColor: Int = R.color.primary_dark, bold: Boolean = true, sizeSp: Int = 0) =
    amount.buildColoredAmount(context, negativeColor.orColor(R.color.coral_red), positiveColor.orColor(R.color.light_green),
        zeroColor.orColor(R.color.primary_dark), bold).apply {
        if (sizeSp > 0) setSpan(android.text.style.AbsoluteSizeSpan(sizeSp, true), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

// Amounts. Colours are R.color ids; 0 stands for "not given" as no resource has id 0.
private fun Int.orColor(default: Int) = if (this == 0) default else this

/**
 * Adds one foreground span over the whole text; colorRes is an R.color id.
 */
private fun CharSequence.colored(context: Context, colorRes: Int): SpannableString = SpannableString(this).apply {
    setSpan(ForegroundColorSpan(context.getColor(colorRes)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The amount in the user's number format with the currency symbol, as an editable field's text. */
fun formatAmount(amount: Double?): String = formatDoubleAmount(amount, null)

/** Without a context the plain text; with one, coloured by sign, or all in color when it is given. */
fun Double?.formatAmount(context: Context? = null, color: Int? = null): CharSequence = when {
    // This form has no colour: it is formatDoubleAmount with ApplicationData's symbol.
    context == null -> formatDoubleAmount(this, null)
    // Resolves to the top-level formatAmount below with its default 0 colours, meaning coral_red,
    // light_green and primary_dark, and no bold.
    color == null -> formatAmount(this, context)
    else -> formatDoubleAmount(this, context).colored(context, color)
}

/**
 * bold defaults to false here, while buildColoredAmount's own default is true. A colour of 0 takes
 * the default for that sign.
 */
fun formatAmount(amount: Double?, context: Context?, negativeColor: Int = 0, positiveColor: Int = 0, zeroColor: Int = 0, bold: Boolean = false): CharSequence =
    if (context == null) formatDoubleAmount(amount, null)
    else amount.buildColoredAmount(context, negativeColor.orColor(R.color.coral_red), positiveColor.orColor(R.color.light_green),
        zeroColor.orColor(R.color.primary_dark), bold)

fun formatAmountWithColor(amount: Double?, context: Context, textColor: Int): CharSequence = amount.formatAmount(context, textColor)

/**
 * zeroColor stays 0, so a zero balance shows in primary_dark.
 */
fun Double.formatBalance(context: Context, negativeColor: Int, positiveColor: Int): CharSequence =
    formatAmount(this, context, negativeColor, positiveColor)

/**
 * Takes positiveColor before negativeColor, the reverse of buildColoredAmount's order, and passes
 * them across by position. The result is never bold.
 */
fun Double?.toStyledAmount(context: Context, positiveColor: Int = R.color.light_green, negativeColor: Int = R.color.coral_red,
                           zeroColor: Int = R.color.primary_dark): CharSequence =
    buildColoredAmount(context, negativeColor, positiveColor, zeroColor, false)

/** style is a Typeface style (0 normal, 1 bold); color is for zero and above, negativeColor below zero. */
fun Double.spannedAmount(context: Context, style: Int, color: Int, negativeColor: Int): CharSequence =
    buildColoredAmount(context, negativeColor, color, color, style == Typeface.BOLD)

/**
 * Compact (the default) writes thousands as K and millions as M with at most one decimal, e.g.
 * 1500 as "₹1.5K"; below 1000 and with isCompact false it is the full amount. Below zero the text
 * gets negativeColor, else textColor (or colorRes); symbolColor colours the currency symbol.
 */
fun Double?.formatMoney(context: Context, colorRes: Int? = null, textColor: Int? = null, negativeColor: Int? = null,
                        symbolColor: Int? = null, isCompact: Boolean = true): CharSequence {
    // Null counts as 0 and so takes the full-amount path.
    val value = this ?: 0.0
    // The context's application must be a BestBudgetApp for this cast.
    val symbol = (context.applicationContext as BestBudgetApp).formatCurrency(false)
    // Compact text always uses plain digits and a period, whatever the user's pattern: 2340000
    // gives "2.3M", and -2500 gives "-", then the symbol, then "2.5K". The full path keeps the
    // user's separators.
    val text = when {
        !isCompact || abs(value) < 1000 -> formatDoubleAmount(value, context)
        else -> (if (value < 0) "-" else "") + symbol + DecimalFormat("0.#", DecimalFormatSymbols(Locale.ENGLISH)).format(
            abs(value) / (if (abs(value) >= 1_000_000) 1_000_000 else 1000)) + (if (abs(value) >= 1_000_000) "M" else "K")
    }
    val spannable = SpannableString(text)
    // Below zero the colour is negativeColor, else textColor, else colorRes. At or above zero it
    // is textColor, else colorRes. If all are null, no colour span is added.
    val color = (if (value < 0) negativeColor ?: textColor else textColor) ?: colorRes
    color?.let { spannable.setSpan(ForegroundColorSpan(context.getColor(it)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    // Only the first occurrence of the symbol is coloured. at is -1 when the text lacks the symbol
    // exactly as written, for instance after formatDoubleAmount stripped spaces from it, and then
    // no symbol span is added.
    val at = text.indexOf(symbol)
    if (symbolColor != null && at >= 0) spannable.setSpan(ForegroundColorSpan(context.getColor(symbolColor)), at, at + symbol.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun Double?.toAmountString(context: Context?): String = formatDoubleAmount(this, context)
fun Double?.toAmount(): Double = this ?: 0.0
/**
 * Throws NumberFormatException on text that is not a number, unlike String?.parseAmount, which
 * gives 0.0.
 */
fun String.toDoubleAmount(): Double = toDouble()
/**
 * Returns plain text with ApplicationData's symbol and no colour.
 */
fun Double.toAmountText(): String = formatAmount(this)
fun Double?.parseAmount(): Double = this ?: 0.0
fun String?.parseAmount(): Double = parseDoubleOrZero()
@JvmName("parseAmountOf")
fun parseAmount(amount: Double?): Double = amount ?: 0.0
fun parseBalance(balance: String?): Double = balance.parseDoubleOrZero()
fun parseBalance(balance: Double?): Double = balance ?: 0.0
/**
 * Both widen the Float to Double, so 0.1f becomes about 0.10000000149.
 */
fun Float?.parsePercent(): Double = this?.toDouble() ?: 0.0
fun Float?.toPercent(): Double = this?.toDouble() ?: 0.0
fun Double?.amountValue(): Double = this ?: 0.0

/** The size of an amount without its sign; null counts as 0. */
fun normalizeAmount(amount: Double?): Double = abs(amount ?: 0.0)
fun Double?.toFloatOrZero(): Float = (this ?: 0.0).toFloat()

/** With a currency symbol (withCurrency or prependDollarSymbol) as formatDoubleAmount, else the bare number. */
fun initNumberFormat(value: Double?, withCurrency: Boolean, prependDollarSymbol: Boolean = false): String =
    if (withCurrency || prependDollarSymbol) formatDoubleAmount(value, null) else formatFloat((value ?: 0.0).toFloat())

/**
 * Delegates to the extension below, using its default 0 colours.
 */
fun formatCurrency(value: Double?, context: Context?): CharSequence = value.formatCurrency(context)

/** formatCurrency's text; with a context it is coloured by sign (textColor, when given, colours it all). */
fun Double?.formatCurrency(context: Context?, negativeColor: Int = 0, positiveColor: Int = 0, textColor: Int? = null): CharSequence {
    // Calls the Double overload above, so the text keeps its hand-built grouping and has no minus
    // sign.
    val text = formatCurrency(this ?: 0.0)
    if (context == null) return text
    if (textColor != null) return text.colored(context, textColor)
    val value = this ?: 0.0
    // Zero is always primary_dark here. Only the negative and positive colours can be chosen, with
    // 0 meaning the default.
    return text.colored(context, when {
        value < 0 -> negativeColor.orColor(R.color.coral_red)
        value == 0.0 -> R.color.primary_dark
        else -> positiveColor.orColor(R.color.light_green)
    })
}

/** Two decimals with a period, whatever the device locale: 4.5 gives "4.50". */
fun Double.formatPrice(): String = String.format(Locale.ENGLISH, "%.2f", this)
@JvmName("formatPriceOf")
fun formatPrice(price: Double): String = price.formatPrice()
fun formatUnitPrice(price: Double): String = price.formatPrice()

// Dates. "Now" is the device clock.
fun formatDate(pattern: String, date: Date?): String? = date?.formatDate(pattern)
/**
 * Here the receiver is the pattern and the argument is the date.
 */
@JvmName("formatDateOf")
fun String.formatDate(date: Date): String? = date.formatDate(this)
/**
 * Arguments come in the order text, then pattern, matching String.parseDate's receiver, then
 * argument.
 */
@JvmName("parseDateOf")
fun parseDate(text: String, pattern: String): Date? = text.parseDate(pattern)
fun String.toDate(pattern: String): Date? = parseDate(pattern)
fun formatDateShort(pattern: String, date: Date): String? = date.formatDate(pattern)
fun formatMonthLabel(pattern: String, date: Date): String? = date.formatDate(pattern)
fun formatLocalDate(pattern: String, date: Date?): String? = date?.formatDate(pattern)
fun todayDate(): Date = Date()
fun getCurrentDate(): Date = Date()
fun Fragment.currentDate(): Date = Date()
/**
 * The getter compiles to getCurrentDate(Fragment), which is kept apart from the no-argument
 * getCurrentDate().
 */
val Fragment.currentDate: Date get() = Date()
@JvmName("currentDateOf")
fun currentDate(fragment: Fragment): Date = fragment.currentDate()
fun Fragment.defaultDate(): Date = Date()
@JvmName("defaultDateOf")
fun defaultDate(fragment: Fragment): Date = fragment.defaultDate()
fun Fragment.getBaseDate(): Date = Date()
fun Fragment.currentDateFor(): Date = Date()
fun selectedDateOf(fragment: Fragment): Date = fragment.currentDate()

/** A year that is not set yet is this year. */
fun Int?.orCurrentYear(): Int = this ?: Calendar.getInstance().get(Calendar.YEAR)

// Time zone and device.
fun TimeZone.formatTimeZone(): String = getNormalizedTimeZoneId()
val TimeZone.timeZoneId: String get() = getNormalizedTimeZoneId()
fun timeZoneId(timeZone: TimeZone): String = timeZone.getNormalizedTimeZoneId()
fun getTimeZoneName(timeZone: TimeZone): String = timeZone.getNormalizedTimeZoneId()
/**
 * orEmpty turns a null id into an empty string.
 */
fun Context.deviceId(): String = getDeviceId(this).orEmpty()
fun Context.getDeviceIdentifier(): String = deviceId()

/** The colour a theme attribute such as android.R.attr.colorAccent resolves to. */
fun Context.getThemedColor(attr: Int): Int = TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

package com.garnedor.bestbudget.utils.extensions

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.BestBudgetApp
import com.garnedor.bestbudget.R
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
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Uses English month and day names whatever the device language, so the output is the same on
 * every device.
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
 * Parses with English names and returns null when the text does not match the pattern.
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
 * Null and unparsable text both give 0.0, e.g. "12.5" gives 12.5 and "abc" gives 0.0.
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

fun AppCompatEditText.clearTextAndHideKeyboard() {
    text = null
    val imm = context.getSystemService(InputMethodManager::class.java)
    imm!!.hideSoftInputFromWindow(windowToken,0)
    clearFocus()
}

/**
 * lastClickTime is captured by this one listener, so each view debounces on its own and clicks
 * within 600 ms of the last handled click are ignored.
 */
fun View.clickWithDebounce(action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 600L) {
            action()
            // The time is read after the action runs, so the 600 ms window starts when the action
            // finishes.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}

/**
 * Splits the value into sign, whole part and two-digit cents, groups the whole part by the user's
 * number format and then adds the currency symbol.
 */
fun formatCurrency(value: Double): String {
    val isNegative = value < 0
    // Going through toString() keeps the decimal the Double prints, so 0.1 stays 0.1 rather than
    // its full binary expansion.
    val absValue = BigDecimal(value.toString()).abs()
    val whole = absValue.toLong()
    // Cents come from the fractional part, rounded half up: 12.345 gives whole 12 and cents 35.
    val cents = absValue.subtract(BigDecimal(whole)).multiply(BigDecimal("100"))
        .setScale(0, RoundingMode.HALF_UP)
        .toInt()

    val format = UserNumberFormat.fromPattern(ApplicationData.getNumberFormat())

    val output = when (format) {
        is UserNumberFormat.PeriodSeparation -> {
            val grouped = whole.toString().reversed().toList().joinToString(".").reversed()
            (if (isNegative) "-" else "") + "$grouped,${"%02d".format(cents)}"
        }

        is UserNumberFormat.CommaSeparation -> {
            // Groups the reversed digits as 3, then 2 at a time
            val wholeStr = whole.toString().reversed()
            // For example, 1234567 reverses to "7654321", becomes "765,43,21" and reverses back to
            // "12,34,567".
            val output = buildString {
                for (i in 0 until minOf(3, wholeStr.length)) append(wholeStr[i])
                var i = 3
                while (i < wholeStr.length) {
                    append(',')
                    append(wholeStr[i])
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
            val grouped = whole.toString().reversed().toList().joinToString(",").reversed()
            (if (isNegative) "-" else "") + "$grouped.${"%02d".format(cents)}"
        }
    }

    // Any minus is stripped from the digits, so a negative sign can only come from the symbol
    // returned for isNegative.
    return "${ApplicationData.getCurrencySymbol(isNegative)}${output.replace("-", "")}"
}

/**
 * The "#,##0.00" format switches to period grouping and comma decimals. Every other format keeps
 * comma grouping and period decimals.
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
    // Zero returns "0.00" before the user pattern is applied.
    if(amount==0f){
        return "0.00"
    }
    val decimalFormat = DecimalFormat(ApplicationData.getNumberFormat(), decimalFormatSymbols)
    val amount = decimalFormat.format(amount)
    return amount
}

/**
 * Chooses separators as formatFloat does. The symbol comes from the app object when a context is
 * given, otherwise from ApplicationData.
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
    return try {
        // Values between -1 and 1 use "0.00", so a zero always comes before the separator whatever
        // the user pattern is. A null amount fails at !! and the catch returns the symbol with
        // 0.00.
        if (amount == 0.0) {
            "${currency}0.00"
        } else if (amount!! > -1 && amount < 0) {
            // Amounts strictly between -1 and 1 use the plain 0.00 pattern
            val decimalFormat = DecimalFormat("${currency}0.00", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else if (amount < 0) {
            val decimalFormat = DecimalFormat("${currency}${ApplicationData.getNumberFormat()}", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else if (amount < 1 && amount > 0) {
            val decimalFormat = DecimalFormat("${currency}0.00", decimalFormatSymbols)
            decimalFormat.format(amount)
        } else {
            val decimalFormat = DecimalFormat("${currency}${ApplicationData.getNumberFormat()}", decimalFormatSymbols)
            decimalFormat.format(amount)
        }
    } catch (e: Exception) {
        "${ApplicationData.getCurrencySymbol(false)}0.00"
    }.replace("\\s+", "")
}

/**
 * Float version of formatDoubleAmount, with the same branches and the same handling of null.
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
    }.replace("\\s+", "")
}

/**
 * The style and colour spans both cover the whole text. A null value fails at !! and gets
 * zeroColor. The colour arguments are resource ids.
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
 * If reading ANDROID_ID throws, a new random UUID is returned, so the id differs on every such
 * call.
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
 * Date treats the value as milliseconds since the epoch. It comes from the app's kronosClock, not
 * the device clock.
 */
fun Fragment.getCurrentTime(): Date {
    val timeInSec = (ApplicationData.getApplicationContext2() as BestBudgetApp)
		.kronosClock.getCurrentTimeMs()
    val uiTime = Date(timeInSec)
    return uiTime
}

/**
 * Calendar clamps the day, so March 31 becomes the last day of February. Unlike formatDate, this
 * uses the device locale.
 */
fun Date.formatPreviousMonth(pattern: String): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MONTH, -1)
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return format.format(calendar.time)
}


fun EditText.getTrimmedText(): String= this.text.toString().trim()

fun TextView.getTrimmedTextView(): String=this.text.toString().trim()

fun EditText.hideKeyboard() {
    val imm = this.context.getSystemService(InputMethodManager::class.java)
    imm!!.hideSoftInputFromWindow(windowToken,0)
    this.clearFocus()
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Maps the listed zone ids to other names. Any id not listed is returned unchanged.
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
fun <T> List<T>?.orEmptyList(): List<T> = this ?: ArrayList()
fun Double?.toDoubleOrZero(): Double = this ?: 0.0
fun Float?.toFloatOrZero(): Float = this ?: 0f
fun Int?.toIntOrZero(): Int = this ?: 0
fun Boolean?.toBooleanOrFalse(): Boolean = this ?: false
/**
 * Whole values print with no decimals, e.g. 5.0 gives "5" and 5.5 gives "$5.50". The decimal
 * separator follows the device locale.
 */
fun formatDollars(value: Double): String =
    if (value % 1 == 0.0) "${value.roundToInt()}"
    else "$%.2f".format(Locale.getDefault(), value)
fun formatDecimal(value: Double): String =
    if (value % 1 == 0.0) "${value.roundToInt()}"
    else "%.2f".format(Locale.getDefault(), value)

/**
 * Replaces all four compound drawables, leaving only resId on the chosen side. Text and padding
 * change only when they are given.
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
 * Only direct children change. Views in except keep their current visibility.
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
    // ACTION_UP completes the down/up pair, so the view receives a full tap at its top-left
    // corner.
    dispatchTouchEvent(
        MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            0f, 0f, 0
        )
    )
}

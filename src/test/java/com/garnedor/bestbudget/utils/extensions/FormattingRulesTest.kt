/*
 * Robolectric tests of the app's money and date formatting. They cover currency strings built from
 * the app's currency sign and number-format pattern, compact money text coloured by sign, currency
 * lookup by code or name, and date formatting, parsing and day bounds. The formatters read the
 * currency and number format from the application object, which the @Before step resets and some
 * tests change mid-test, so each expected string depends on the pattern set just before it. The
 * last test swaps the JVM default time zone and restores it afterwards.
 */
package com.garnedor.bestbudget.utils.extensions

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.garnedor.bestbudget.BestBudgetApp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.utils.dateUtils.DateTool
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.getCurrencyCode
import com.garnedor.bestbudget.utils.userPref.getCurrencyLabel
import java.util.GregorianCalendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormattingRulesTest {
    /**
     * A getter, not a stored value, so every access reads the application of the test now running;
     * the cast only succeeds while that application is a BestBudgetApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BestBudgetApp

    /**
     * Runs before every test, so each test starts from the rupee sign and the Indian grouping
     * pattern whatever an earlier test set.
     */
    @Before
    fun budgetInRupees() {
        app.currency = "\u20B9"
        app.numberFormat = "#,##,###.00"
    }

    @Test
    fun currencyFollowsTheNumberFormatAndSign() {
        // With "#,##,###.00", 1234567.891 groups as 12,34,567 (last three digits, then pairs) and
        // rounds to .89.
        assertEquals("\u20B912,34,567.89", formatCurrency(1234567.891))
        assertEquals("\u20B913.00", formatCurrency(12.999))
        // A negative amount is printed unsigned behind "- " and a space, ahead of the currency
        // sign.
        assertEquals("- \u20B91,000.50", formatCurrency(-1000.5))
        // With this pattern the expected text swaps the marks, dot between thousands and comma
        // before decimals, rather than following the pattern's literal characters.
        app.numberFormat = "#,##0.00"
        assertEquals("\u20B91.234.567,00", formatCurrency(1234567.0))
        app.numberFormat = "###,###.00"
        assertEquals("\u20B91,234,567.05", formatCurrency(1234567.05))
    }

    @Test
    fun amountsBelowOneAndNullKeepALeadingZero() {
        app.numberFormat = "#,##0.00"
        assertEquals("\u20B91.234,50", formatDoubleAmount(1234.5, null))
        // Unlike formatCurrency, the minus here sits directly before the sign with no space, and
        // 0.5 keeps its leading 0.
        assertEquals("-\u20B90,50", formatDoubleAmount(-0.5, null))
        // A null amount prints as zero with the sign rather than failing.
        assertEquals("\u20B90.00", formatAmount(null))
    }

    @Test
    fun moneyIsCompactByDefaultAndColouredBySign() {
        // The @Before pattern applies here: 1500 becomes 1.5K and -2,000,000 becomes -2M, while
        // 999 stays in full with two decimals.
        assertEquals("\u20B91.5K", 1500.0.formatMoney(app).toString())
        assertEquals("-\u20B92M", (-2_000_000.0).formatMoney(app).toString())
        assertEquals("\u20B9999.00", 999.0.formatMoney(app).toString())
        assertEquals("\u20B92,500.00", 2500.0.formatMoney(app, isCompact = false).toString())
        // single() fails unless exactly one foreground colour span covers the text, so a negative
        // amount must carry one coral red span.
        val negative = (-5.0).formatAmount(app) as Spanned
        val span = negative.getSpans(0, negative.length, ForegroundColorSpan::class.java).single()
        assertEquals(app.getColor(R.color.coral_red), span.foregroundColor)
    }

    @Test
    fun currencyIsFoundByCodeOrNameAndElseIsDollars() {
        // fromName accepts both a bare code and a display label such as "British Pound (GBP)".
        assertEquals("INR", UserCurrency.fromName("INR").getCurrencyCode())
        assertEquals("\u00A3", UserCurrency.fromName("British Pound (GBP)").getCurrencyLabel())
        // An unrecognised name falls back to a value equal to UserCurrency.USD().
        assertEquals(UserCurrency.USD(), UserCurrency.fromName("Zloty"))
    }

    @Test
    fun datesUseTheCalendarYearAndEnglishNames() {
        // GregorianCalendar months start at 0, so 11 is December; the time is 15:45 in the default
        // zone.
        val dec30 = GregorianCalendar(2024, 11, 30, 15, 45).time
        assertEquals("2024-12", formatDate("yyyy-MM", dec30))
        assertEquals("Dec 2024", formatDate("MMM yyyy", dec30))
        // startOfDay must remove exactly 15 h 45 min here, giving local midnight of the same day.
        assertEquals(dec30.time - 15 * 3600_000L - 45 * 60_000L, DateTool.startOfDay(dec30).time)
        assertEquals(GregorianCalendar(2024, 11, 30).time, parseDate("30/12/2024", "dd/MM/yyyy"))
        // Text that doesn't fit the pattern gives null rather than an exception.
        assertNull(parseDate("2024-12-30", "dd/MM/yyyy"))
    }

    @Test
    fun endOfDayIsTheDaysLastMillisecondOnADaylightSavingDay() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Month 2 is March; on this day clocks in this zone move forward, so the local day
            // lasts 23 hours.
            val springForward = GregorianCalendar(2024, 2, 10, 12, 0).time
            // The expected value is 23:59:59.999 local time, so endOfDay can't be start of day
            // plus 24 hours, which on this day would land an hour into the next day.
            assertEquals(GregorianCalendar(2024, 2, 10, 23, 59, 59).time.time + 999, DateTool.endOfDay(springForward).time)
        } finally {
            // Restored in finally so a failed assertion can't leave the New York zone in place for
            // later tests in the same JVM.
            TimeZone.setDefault(zone)
        }
    }
}

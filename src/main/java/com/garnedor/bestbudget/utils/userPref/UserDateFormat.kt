/*
 * Represents the three date layouts a user can choose, each pairing an upper-case display label
 * with a lower-case formatting pattern. The companion maps either string back to a subtype,
 * falling back to DayMonthYear, and turns a subtype into its label.
 */
package com.garnedor.bestbudget.utils.userPref

sealed class UserDateFormat {
    /**
     * value is the string fromPattern matches against, and name is the one fromDisplayFormat
     * matches.
     */
    data class DayMonthYear(
        val name: String = "DD/MM/YYYY", val value: String = "dd/MM/yyyy"
    ) : UserDateFormat()

    data class MonthDayYear(
        val name: String = "MM/DD/YYYY", val value: String = "MM/dd/yyyy"
    ) : UserDateFormat()

    data class YearMonthDay(
        val name: String = "YYYY/MM/DD", val value: String = "yyyy/MM/dd"
    ) : UserDateFormat()

    companion object {
        /**
         * A pattern not listed, e.g. "dd-MM-yyyy", resolves to DayMonthYear.
         */
        fun fromPattern(pattern: String): UserDateFormat = when (pattern) {
            "dd/MM/yyyy" -> DayMonthYear()
            "MM/dd/yyyy" -> MonthDayYear()
            "yyyy/MM/dd" -> YearMonthDay()
            else -> DayMonthYear()
        }

        /**
         * A null or unknown label also resolves to DayMonthYear.
         */
        fun fromDisplayFormat(displayFormat: String?): UserDateFormat = when (displayFormat) {
            "DD/MM/YYYY" -> DayMonthYear()
            "MM/DD/YYYY" -> MonthDayYear()
            "YYYY/MM/DD" -> YearMonthDay()
            else -> DayMonthYear()
        }
        fun getDisplayFormat(userDateFormat: UserDateFormat): String = when (userDateFormat) {
            is DayMonthYear -> userDateFormat.name
            is MonthDayYear -> userDateFormat.name
            is YearMonthDay -> userDateFormat.name
        }

    }
}

// Extension function for easy access
fun UserDateFormat.getDisplayFormat(): String {
    return UserDateFormat.getDisplayFormat(this)
}

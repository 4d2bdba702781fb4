/*
 * Represents the three amount layouts a user can choose. Each carries a display name, a formatting
 * pattern and a sample rendering of 123456.78. The companion resolves a pattern, a sample or a
 * display name back to a format or a name, falling back to CommaSeparation in each case.
 * getFormatName reaches the name by way of the sample string.
 */
package com.garnedor.bestbudget.utils.userPref

sealed class UserNumberFormat {
    /**
     * These default names and samples are repeated as literals in getNameForDemo and fromName, so
     * changing a default means editing those places too.
     */
    data class CommaSeparation(
        val name: String = "Comma Separation",
        val value: String = "#,##,###.00",
        val demoObj: String = "1,23,456.78"
    ) : UserNumberFormat()

    data class CommaSeparationWithoutGrouping(
        val name: String = "Comma Separation Without Grouping",
        val value: String = "###,###.00",
        val demoObj: String = "123,456.78"
    ) : UserNumberFormat()

    data class PeriodSeparation(
        val name: String = "Period Separation",
        val value: String = "#,##0.00",
        val demoObj: String = "123.456,78"
    ) : UserNumberFormat()

    companion object {
        /**
         * A pattern not listed, e.g. "0.00", resolves to CommaSeparation.
         */
        fun fromPattern(pattern: String): UserNumberFormat = when (pattern) {
            "#,##,###.00" -> CommaSeparation()
            "###,###.00" -> CommaSeparationWithoutGrouping()
            "#,##0.00" -> PeriodSeparation()
            else -> CommaSeparation()
        }

        fun getName(format: UserNumberFormat): String = when (format) {
            is CommaSeparation -> format.name
            is CommaSeparationWithoutGrouping -> format.name
            is PeriodSeparation -> format.name
        }

        /**
         * Maps a sample string to its name; an unrecognised sample gives "Comma Separation".
         */
        fun getNameForDemo(demoObj: String): String = when (demoObj) {
            "1,23,456.78" -> "Comma Separation"
            "123,456.78" -> "Comma Separation Without Grouping"
            "123.456,78" -> "Period Separation"
            else -> "Comma Separation"
        }

        // Resolves a format from its display name
        fun fromName(displayName: String?): UserNumberFormat = when (displayName) {
            "Comma Separation" -> CommaSeparation()
            "Comma Separation Without Grouping" -> CommaSeparationWithoutGrouping()
            "Period Separation" -> PeriodSeparation()
            else -> CommaSeparation()
        }
    }
}

// Extension functions for easy access
fun UserNumberFormat.getDemoValue(): String = when (this) {
    is UserNumberFormat.CommaSeparation -> demoObj
    is UserNumberFormat.CommaSeparationWithoutGrouping -> demoObj
    is UserNumberFormat.PeriodSeparation -> demoObj
}

/**
 * Example: PeriodSeparation() gives "123.456,78", which maps to "Period Separation". An instance
 * built with a custom demoObj falls through to "Comma Separation", whatever its own name is.
 */
fun UserNumberFormat.getFormatName(): String {
    return UserNumberFormat.getNameForDemo(this.getDemoValue())
}

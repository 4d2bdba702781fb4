/*
 * Defines the fixed vocabularies a budget transaction draws on: origin type, money direction,
 * status, reminder timing and repeat interval. Each is a sealed hierarchy of singleton objects, so
 * a `when` over one can be checked for exhaustiveness, and `@Parcelize` lets the values travel
 * through Android parcels. The companion turns free-text labels into the reminder and repeat
 * values. The root class has no members of its own and serves only as a shared namespace.
 */
package com.garnedor.bestbudget.utils.transactions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Transaction  : Parcelable {
    companion object {
        // Unknown or null labels fall back to NEVER.
        fun parseReminderFreq(reminder: String?): ReminderFreq {
            // Matching is exact and case-sensitive, so "one day before" yields NEVER rather than
            // ONE_DAY_PRIOR. These strings are written here because ReminderFreq carries no label.
            return when (reminder) {
                "None" -> ReminderFreq.NEVER
                "One day before" -> ReminderFreq.ONE_DAY_PRIOR
                "Two days before" -> ReminderFreq.TWO_DAY_PRIOR
                "Three days before" -> ReminderFreq.THREE_DAY_PRIOR
                else -> ReminderFreq.NEVER
            }
        }

        // Unknown or null labels fall back to NEVER ("Once").
        fun parseRepeatFreq(repeat: String?): RepeatFreq {
            // Each branch repeats the label of the matching RepeatFreq object, so
            // parseRepeatFreq(RepeatFreq.WEEKLY.label) returns WEEKLY. Matching is case-sensitive.
            return when (repeat) {
                "Once" -> RepeatFreq.NEVER
                "Daily" -> RepeatFreq.DAILY
                "Weekly" -> RepeatFreq.WEEKLY
                "Monthly" -> RepeatFreq.MONTHLY
                "Quarterly" -> RepeatFreq.QUARTERLY
                "Half-Yearly" -> RepeatFreq.HALF_YEARLY
                "Yearly" -> RepeatFreq.YEARLY
                else -> RepeatFreq.NEVER
            }
        }
    }

    @Parcelize
    sealed class Type : Parcelable {
        @Parcelize
        object MANUAL : Type()

        @Parcelize
        object SYSTEM : Type()
    }

    @Parcelize
    sealed class Direction(val label: String) : Parcelable {
        @Parcelize
        object INFLOW : Direction(label = "Inflow")

        @Parcelize
        object OUTFLOW : Direction(label = "Outflow")

        @Parcelize
        object TRANSFER : Direction(label = "Transfer")
    }

    @Parcelize
    sealed class Status(val label: String) : Parcelable{
        /** The object itself (the register's callers name it so). */
        val instance: Status get() = this
        @Parcelize
        object PENDING : Status("Pending")

        @Parcelize
        object CLEARED : Status("Cleared")

        @Parcelize
        object RECONCILED : Status("Reconciled")

        @Parcelize
        object SCHEDULED : Status("Scheduled")

        @Parcelize
        object DELETE : Status("Reverted")
    }

    @Parcelize
    sealed class ReminderFreq : Parcelable {
        @Parcelize
        data object NEVER : ReminderFreq()

        @Parcelize
        data object ONE_DAY_PRIOR : ReminderFreq()

        @Parcelize
        data object TWO_DAY_PRIOR : ReminderFreq()

        @Parcelize
        data object THREE_DAY_PRIOR : ReminderFreq()
    }

    @Parcelize
    sealed class RepeatFreq(val label: String) : Parcelable {
        @Parcelize
        object NEVER : RepeatFreq(label = "Once")

        @Parcelize
        object DAILY : RepeatFreq(label = "Daily")

        @Parcelize
        object WEEKLY : RepeatFreq(label = "Weekly")

        @Parcelize
        object MONTHLY : RepeatFreq(label = "Monthly")

        @Parcelize
        object QUARTERLY : RepeatFreq(label = "Quarterly")

        @Parcelize
        object HALF_YEARLY : RepeatFreq(label = "Half-Yearly")

        @Parcelize
        object YEARLY : RepeatFreq(label = "Yearly")
    }
}

/*
 * Decides whether a transaction's reminder moment already lies in the past. checkReminderPassed
 * pins the due date to 06:00 and rolls it forward by the repeat interval until it is no earlier
 * than the start of today. It then subtracts the reminder offset and compares the result with the
 * current time. It returns true plus a message only when that moment has passed, and (false, null)
 * otherwise, including when nextDue is null.
 */
package com.garnedor.bestbudget.utils.transactions.reminder

import com.garnedor.bestbudget.utils.transactions.Transaction.ReminderFreq
import com.garnedor.bestbudget.utils.transactions.Transaction.RepeatFreq
import java.util.Calendar
import java.util.Date

object Scheduler {

    fun checkReminderPassed(
        nextDue: Date?,
        currentTime: Date = Date(),
        repeatInterval: RepeatFreq,
        reminderFreq: ReminderFreq
    ): Pair<Boolean, String?> {
        return nextDue?.let { it1 ->
            val curr = Calendar.getInstance().apply {
                time = currentTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            // Due dates are set to 06:00, so every reminder falls at the same time of day.
            var trxDate = Calendar.getInstance().apply {
                time = it1
                set(Calendar.HOUR_OF_DAY, 6)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.time
            // Example: due 10 Jan, MONTHLY, today 15 Mar; this steps through 10 Feb and 10 Mar to
            // 10 Apr 06:00, the first occurrence not before today's midnight. NEVER leaves a past
            // due date unchanged.
            while (trxDate.before(curr)) {
                // A non-repeating transaction never advances past its due date
                if (repeatInterval == RepeatFreq.NEVER) break
                trxDate =
                    Calendar.getInstance().apply {
                        time = trxDate
                        if (repeatInterval == RepeatFreq.DAILY) {
                            add(Calendar.DAY_OF_YEAR, 1)
                        } else if (repeatInterval == RepeatFreq.WEEKLY) {
                            add(Calendar.WEEK_OF_YEAR, 1)
                        } else if (repeatInterval == RepeatFreq.MONTHLY) {
                            add(Calendar.MONTH, 1)
                        } else if (repeatInterval == RepeatFreq.QUARTERLY) {
                            add(Calendar.MONTH, 3)
                        } else if (repeatInterval == RepeatFreq.HALF_YEARLY) {
                            add(Calendar.MONTH, 6)
                        } else if (repeatInterval == RepeatFreq.YEARLY) {
                            add(Calendar.YEAR, 1)
                        } else {
                            // Any RepeatFreq value without a branch here ends in
                            // NoWhenBranchMatchedException once the loop is entered.
                            throw NoWhenBranchMatchedException()
                        }
                    }.time
            }
            // Continuing the example, ONE_DAY_PRIOR moves 10 Apr 06:00 back to 9 Apr 06:00, while
            // NEVER keeps the occurrence itself.
            val reminderTime = Calendar.getInstance().apply {
                time = trxDate
                if (reminderFreq == ReminderFreq.NEVER) {
                    // no reminder offset
                } else if (reminderFreq == ReminderFreq.ONE_DAY_PRIOR) {
                    add(Calendar.DAY_OF_YEAR, -1)
                } else if (reminderFreq == ReminderFreq.TWO_DAY_PRIOR) {
                    add(Calendar.DAY_OF_YEAR, -2)
                } else if (reminderFreq == ReminderFreq.THREE_DAY_PRIOR) {
                    add(Calendar.DAY_OF_YEAR, -3)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }.time

            // Unlike curr, currentTime keeps its clock time here: at 9 Apr 07:00 the reminder
            // counts as passed, but at 05:00 it does not.
            if (currentTime.after(reminderTime)) Pair(
                true,
                "No reminder notification will be sent since the reminder time has already passed."
            ) else Pair(false, null)
        } ?: Pair(false, null)
    }
}

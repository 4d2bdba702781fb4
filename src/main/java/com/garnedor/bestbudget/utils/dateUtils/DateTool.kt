package com.garnedor.bestbudget.utils.dateUtils

import java.util.Calendar
import java.util.Date

object DateTool {
    /** 00:00:00.000 of the date's day, in the device time zone. */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /** 23:59:59.999 of the date's day. */
    fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999)
    }.time

    fun atStartOfDay(date: Date): Date = startOfDay(date)

    fun atEndOfDay(date: Date): Date = endOfDay(date)

    /** The same day one month later; Calendar clamps the day, so Jan 31 gives the last day of February. */
    fun ofNextMonth(date: Date): Date = Calendar.getInstance().apply { time = date; add(Calendar.MONTH, 1) }.time
}

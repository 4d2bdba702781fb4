/*
 * Lets Room store Date fields as epoch-millisecond Long values and read them back, mapping null to
 * null both ways.
 */
package com.garnedor.bestbudget.data.data_source.local.room.typeConverters

import androidx.room.TypeConverter

import java.util.Date

class DateConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date?) = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

}

/*
 * Room row holding PIN settings per account, keyed by email so each email has one row.
 */
package com.garnedor.bestbudget.data.data_source.local.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MpinEntity(
    @PrimaryKey val email: String,
    val mPin: String,
    val iv: String,
    val isPinAuthEnabled: Boolean = true,
    val isFingerPrintAuthEnabled: Boolean = false
)

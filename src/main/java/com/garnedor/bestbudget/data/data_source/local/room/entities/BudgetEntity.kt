package com.garnedor.bestbudget.data.data_source.local.room.entities

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Currency, date format and number format are kept as plain strings; toBudget turns them back into
 * typed values.
 */
@Entity
@Parcelize
data class BudgetEntity(
    val budgetId: String,
    val budgetName: String,
    val currency: String,
    val dateFormat: String,
    val numberFormat: String,
    val lastUsed: Date?,
    val isDefaultBudget: Boolean,
    val ownerId: String,
    val ownerName: String,
    val memberCount: Int,
    val isOwner: Boolean,
):Parcelable

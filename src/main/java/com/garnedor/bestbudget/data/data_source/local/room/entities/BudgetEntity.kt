/*
 * Defines the Room row for a budget, which is Parcelable so it can travel in Android bundles and
 * intents. Its formats are kept as plain strings.
 */
package com.garnedor.bestbudget.data.data_source.local.room.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date

@Entity
@Parcelize
data class BudgetEntity(
    @PrimaryKey @JvmField val budgetId: String,
    @JvmField val budgetName: String,
    @JvmField val currency: String,
    @JvmField val dateFormat: String,
    @JvmField val numberFormat: String,
    @JvmField val lastUsed: Date?,
    @JvmField val isDefaultBudget: Boolean,
    @JvmField val ownerId: String,
    @JvmField val ownerName: String,
    @JvmField val memberCount: Int,
    @JvmField val isOwner: Boolean,
):Parcelable

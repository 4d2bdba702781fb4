/*
 * Creates sample Budget lists and maps a Budget to the Room BudgetEntity. generateRandomBudgetList
 * fills every field with cycled or random values, and toEntity flattens the preference types into
 * strings for storage.
 */
package com.garnedor.bestbudget.data.model.budget

import com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity
import com.garnedor.bestbudget.utils.userPref.UserCurrency
import com.garnedor.bestbudget.utils.userPref.UserDateFormat
import com.garnedor.bestbudget.utils.userPref.UserNumberFormat
import com.garnedor.bestbudget.utils.userPref.getCurrencyCode
import com.garnedor.bestbudget.utils.userPref.getDisplayFormat
import com.garnedor.bestbudget.utils.userPref.getFormatName
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/**
 * Names cycle by index, so with size 12 entries 10 and 11 reuse "Travel Fund" and "Groceries".
 * Owner names are drawn at random and may repeat. A size of zero or less returns an empty list.
 */
fun generateRandomBudgetList(size: Int): List<Budget> {
    val list = mutableListOf<Budget>()

    val names = listOf(
        "Travel Fund", "Groceries", "Savings", "Rent", "Utilities",
        "Entertainment", "Education", "Healthcare", "Shopping", "Investments"
    )
    val ownerNames = listOf(
        "Alice", "Bob", "Charlie", "Diana", "Eve", "Frank", "Grace", "Hannah", "Ivy", "Jack"
    )

    repeat(size) { index ->
        val name = names[index % names.size]
        val ownerName = ownerNames.random()
        // nextInt(4) yields 0 to 3, so each of the four currencies has about equal odds.
        val currency = when (Random.nextInt(4)) {
            0 -> UserCurrency.INR()
            1 -> UserCurrency.USD()
            2 -> UserCurrency.GBP()
            else -> UserCurrency.EUR()
        }
        val dateFormat = when (Random.nextInt(3)) {
            0 -> UserDateFormat.DayMonthYear()
            1 -> UserDateFormat.MonthDayYear()
            else -> UserDateFormat.YearMonthDay()
        }
        val numberFormat = when (Random.nextInt(3)) {
            0 -> UserNumberFormat.CommaSeparation()
            1 -> UserNumberFormat.CommaSeparationWithoutGrouping()
            else -> UserNumberFormat.PeriodSeparation()
        }
        // Each budget is flagged independently, so several budgets, or none, may be marked
        // default.
        val isDefault = Random.nextBoolean()
        // About half get a lastUsed up to 1,000,000,000 ms (about 11.6 days) in the past; the rest
        // stay null.
        val lastUsed = if (Random.nextBoolean()) Date(System.currentTimeMillis() - Random.nextInt(1_000_000_000)) else null

        // The upper bound of nextInt(0, 3) is exclusive, so memberCount is 0, 1 or 2. Budget and
        // owner ids are fresh UUIDs for each entry.
        list.add(
            Budget(
                budgetId = UUID.randomUUID().toString(),
                budgetName = name,
                currency = currency,
                dateFormat = dateFormat,
                numberFormat = numberFormat,
                lastUsed = lastUsed,
                isDefaultBudget = isDefault,
                ownerId = UUID.randomUUID().toString(),
                ownerName = ownerName,
                memberCount = Random.nextInt(0, 3)
            )
        )
    }

    return list
}

/**
 * Stores currency as its code, date format as its display pattern and number format as its name.
 */
fun Budget.toEntity(): BudgetEntity{
    return BudgetEntity(
        budgetId = budgetId,
        budgetName = budgetName,
        currency = currency.getCurrencyCode(),
        dateFormat = dateFormat.getDisplayFormat(),
        numberFormat = numberFormat.getFormatName(),
        lastUsed = lastUsed,
        isDefaultBudget = isDefaultBudget,
        ownerId = ownerId,
        ownerName = ownerName,
        memberCount = memberCount,
        isOwner = isOwner
    )
}

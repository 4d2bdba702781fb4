/*
 * Three constants used as CategoryEvent's categorySource; their ordinals follow declaration order.
 */
package com.garnedor.bestbudget.data.model.eventBus

enum class CategorySource {
    PAYEE,
    CATEGORY_SELECTION,
    ACCOUNTS
}

/*
 * Two-valued enum that marks something as either shared or private.
 */
package com.garnedor.bestbudget.data.model.budget

enum class AccessLevel{
    SHARED, PRIVATE
}

package com.garnedor.bestbudget.data.model

// filter types with their filter values
enum class FilterType(var filterValue: String?) {
    TRANSACTIONS("transactions"),
    REPORTS("reports"),
    /**
     * Carries a null filterValue, so readers of filterValue must handle null.
     */
    NOT_APPLICABLE(null),
}

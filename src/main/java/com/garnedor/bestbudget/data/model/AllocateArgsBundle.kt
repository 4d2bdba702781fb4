/*
 * Groups nullable spending figures and a date into one mutable argument bundle.
 */
package com.garnedor.bestbudget.data.model

import java.util.Date

data class AllocateArgsBundle(
    var avgSpent: String? = null,
    var allocatedLastMonth: String? = null,
    var spentLastMonth: String? = null,
    var date :Date? = null
)

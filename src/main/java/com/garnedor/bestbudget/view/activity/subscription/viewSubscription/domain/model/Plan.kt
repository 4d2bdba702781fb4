package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model

import kotlinx.serialization.Serializable

// Sealed interface for base plan properties
@Serializable
sealed interface Plan {
    /**
     * Being sealed, every implementor is known, so the when-based extensions need no else branch.
     */
    val price: Double
    val currencySymbol: String
}

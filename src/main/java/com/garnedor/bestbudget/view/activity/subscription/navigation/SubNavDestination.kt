/*
 * Each route is a serializable type, so Navigation can encode its constructor values as route
 * arguments; the data objects carry none.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import kotlinx.serialization.Serializable

/**
 * The typed routes of SubscriptionNavigation, with the arguments their routes read.
 */
@Serializable
sealed interface SubNavDestination {
    @Serializable
    data class ViewSubscription(val productId: String) : SubNavDestination

    /**
     * Everything the switch screen shows or needs goes into the route as text, including the
     * purchase token.
     */
    @Serializable
    data class SwitchSubscription(
        val currentProductName: String,
        val renewDate: String,
        val frequency: String,
        val productId: String,
        val purchaseToken: String
    ) : SubNavDestination

    @Serializable
    data object ExpiredSubscription : SubNavDestination

    /**
     * The two flags travel in the route, so the member screen needs no further lookup to pick its
     * state.
     */
    @Serializable
    data class MemberPlan(val isEntitled: Boolean, val isLitePlanMember: Boolean) : SubNavDestination

    @Serializable
    data object LoadSubscription : SubNavDestination
}

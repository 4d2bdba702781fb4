/*
 * Acts as one callable that, chosen by caseIndex, either sets back-stack options or matches
 * productId against a string argument. Each branch casts argument to the type it needs, so a wrong
 * type throws ClassCastException.
 */
package com.garnedor.bestbudget.view.activity.subscription.navigation

import androidx.navigation.NavOptionsBuilder
import com.garnedor.bestbudget.data.model.request.FilterTransactionReq
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest

// Case 0 configures navigation options; cases 1 and 2 compare the stored id with the argument.
class NavOptionsConfigurator(
    val productId: String,
    val caseIndex: Int
) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        return when (caseIndex) {
            // Pops up to and including the ViewSubscription entry for this same productId;
            // SwitchSubscriptionNavAction calls this with its NavOptionsBuilder receiver.
            0 -> {
                (argument as NavOptionsBuilder).popUpTo(
                    route = SubNavDestination.ViewSubscription(productId = productId)
                ) {
                    inclusive = true
                }
            }

            1 -> {
                FilterTransactionReq.isCategoryIdMatch(
                    productId,
                    argument as String
                )
            }

            else -> {
                // Any caseIndex other than 0 or 1 lands here.
                GetTransactionListRequest.isSameTransactionId(
                    transactionId = productId,
                    id = argument as String
                )
            }
        }
    }
}

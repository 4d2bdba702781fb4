/*
 * Two fixed push-message actions, each carrying the string it is identified by.
 */
package com.garnedor.bestbudget.fcm

sealed class FcmAction(val action: String) {
    data object Subscription : FcmAction("subscription")
    data object Transaction : FcmAction("transaction")

    companion object {

    }
}

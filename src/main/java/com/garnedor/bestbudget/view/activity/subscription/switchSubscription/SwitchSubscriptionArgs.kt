/*
 * Carries the current subscription's details as a Parcelable, with its write and read code
 * generated by @Parcelize, so it can be placed in a Bundle or Intent.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwitchSubscriptionArgs(
    val currentProductName: String,
    val renewDate: String,
    val frequency: String,
    val purchaseToken: String,
    val productId: String,
) : Parcelable

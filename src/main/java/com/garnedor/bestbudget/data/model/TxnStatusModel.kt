/*
 * Pairs a title with an Android drawable resource id; both fields stay mutable after construction.
 */
package com.garnedor.bestbudget.data.model

import androidx.annotation.DrawableRes

data class TxnStatusModel constructor(var title: String, @DrawableRes var resInt: Int)

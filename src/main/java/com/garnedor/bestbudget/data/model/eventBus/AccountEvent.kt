/*
 * Immutable payload pairing a nullable account id and name with a Fragment class and a
 * negative-balance flag.
 */
package com.garnedor.bestbudget.data.model.eventBus

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

class AccountEvent(val accountId: String?,
                   val accountName: String?,
                   val fragment: KClass<out Fragment>,
                   val isNegativeBalanceAccount:Boolean =false)

/*
 * Nullable payee id and name plus a Fragment class; as a plain class, equality is by identity.
 */
package com.garnedor.bestbudget.data.model.eventBus

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

class PayeeEvent(val payeeId: String?,
                 val payeeName: String?,
                 val fragment: KClass<out Fragment>)

/*
 * Passes a changed value to one callback, with kind choosing whether it goes through as is,
 * trimmed and length-limited, or wrapped in an event; unknown kinds drop it.
 */
package com.garnedor.bestbudget.core.ui.components

import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation.CliqueUiEvents

class ValueChangeHandler(

    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {

        when (kind) {
            0 -> {
                callback(p1 as String)
            }
            // Forwards the trimmed text only when it is under 7 characters: " 12345 " trims to 6
            // and goes through, while "1234567" is dropped and the callback is not called.
            1 -> {
            if ((p1 as String).trim().length < 7) {
                callback(p1.trim())
            }
            }
            // Same rule with a limit of 30: a trimmed length of 29 passes and 30 is dropped.
            2 -> {
                if ((p1 as String).trim().length < 30) {
                    callback(p1.trim())
                }
            }
            3 -> {
                callback(p1 as Plan)
            }
            4 -> {
                callback(CliqueUiEvents.OpenUserDetails(p1 as UserRole))
            }
            // The other kinds of this R8-merged class ran a kotlinx-coroutines internal (the exception
            // constructor lambda of ExceptionsConstructor.kt): not app code.
            else -> Unit
        }

        // Every kind returns Unit.
        return Unit
    }
}

/*
 * Makes SetPinFragment's tvError visible and sets its text; SetPinClickListener calls it for
 * validation errors.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import com.garnedor.bestbudget.utils.extensions.visible

internal class ErrorMessageShower(private val fragment: SetPinFragment) : Function1<String, Unit> {
    override fun invoke(message: String) {
        fragment.binding.tvError.visible()
        fragment.binding.tvError.text = message
    }
}

/*
 * Forwards each message unchanged to the delegate handler, or drops it when the delegate is null.
 * Every kind takes the same path.
 */
package com.garnedor.bestbudget.view.activity.auth.signup

class SignUpStringForwarder(
    val delegate: SignUpResultHandler?,
    val kind: Int
) : (String) -> Unit {
    override operator fun invoke(message: String) {
        when (kind) {
            0 -> delegate?.invoke(message)
            else -> delegate?.invoke(message)
        }
    }
}

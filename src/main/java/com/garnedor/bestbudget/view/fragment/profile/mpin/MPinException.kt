/*
 * Defines the MPIN error types, and saveMPIN shows IdenticalMPinException's message to the user.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

abstract class MPinException(message: String) : Exception(message) {
    class IdenticalMPinException(message: String) : MPinException(message)
}

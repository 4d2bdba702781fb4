/*
 * Represents one sign-up outcome as a sealed hierarchy, so a when over it is checked for
 * exhaustiveness and "is Failure" matches every nested failure case.
 */
package com.garnedor.bestbudget.utils.enums

sealed class SignUpResult {
    data object Uninitialized : SignUpResult() // Initial state
    data class Success(val message: String) : SignUpResult()
    sealed class Failure : SignUpResult() {
        data class UserExists(val message: String) : Failure()
        data class InvalidLink(val message: String) : Failure()
        data class ExpiredLink(val message: String) : Failure()
        data class ServerError(val message: String) : Failure()
        data class VerificationPending(val message: String) : Failure()
        /**
         * Unlike the other cases, this one can be built with no argument.
         */
        data class UnknownError(val message: String = "Unknown Error Occurred") : Failure()
    }
}

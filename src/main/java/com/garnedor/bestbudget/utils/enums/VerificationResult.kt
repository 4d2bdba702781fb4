/*
 * Represents one verification outcome as a sealed hierarchy; each case except Uninitialized
 * carries a message, and a when used as an expression must cover all cases.
 */
package com.garnedor.bestbudget.utils.enums

sealed class VerificationResult {
    data object Uninitialized : VerificationResult()
    data class Success(val message: String) : VerificationResult()
    sealed class Failure : VerificationResult() {
        data class AlreadyVerified(val message: String) : Failure()
        data class ExpiredLink(val message: String) : Failure()
        data class InvalidLink(val message: String) : Failure()
        data class NotRegistered(val message: String) : Failure()
        data class ServerError(val message: String) : Failure()
        /**
         * The only failure with a default message, so it can be built with no argument.
         */
        data class UnknownError(val message: String = "Unknown Error Occurred") : Failure()
    }
}

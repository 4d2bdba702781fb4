/*
 * Models a login outcome as a closed set of cases: Success, four failure kinds that each carry a
 * message, and a message-free Uninitialized object. Because the classes are sealed, a when over
 * them can be exhaustive without an else branch.
 */
package com.garnedor.bestbudget.utils.enums

sealed class LoginResult {

    sealed class LoginFailure : LoginResult() {
        data class UnknownError(val message: String) : LoginFailure()
        data class ServerError(val message: String) : LoginFailure()
        data class ActiveSession(val message: String) : LoginFailure()
        data class VerificationPending(val message: String) : LoginFailure()
    }

    data class Success(val message: String) : LoginResult()
    data object Uninitialized : LoginResult()
}

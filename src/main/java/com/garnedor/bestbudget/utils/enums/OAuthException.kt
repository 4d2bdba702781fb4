/*
 * Defines a closed set of Exception subclasses, each passing its message to Exception. The
 * active-session, no-account and invitation cases also carry a token, and only the invitation case
 * allows a null message.
 */
package com.garnedor.bestbudget.utils.enums

sealed class OAuthException(message: String?) : Exception(message) {
    data class ActiveSessionException(override val message: String, val token: String) :
        OAuthException(message)
    data class NoAccountFoundException(override val message: String, val token: String) :
        OAuthException(message)
    data class ExpiredOrPendingInvitation(override val message: String?, val token: String) : OAuthException(message)
    data class ServerError(override val message: String) : OAuthException(message)
    data class UnknownError(override val message: String) : OAuthException(message)
}

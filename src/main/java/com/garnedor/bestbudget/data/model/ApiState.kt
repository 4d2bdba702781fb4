/*
 * Holds a call's outcome as either Success, with data and an optional message, or Error, with a
 * message. Each callback runs its block only for the matching case and returns the same instance,
 * so calls can be chained.
 */
package com.garnedor.bestbudget.data.model

sealed class ApiState<out T> {
    // success state class
    data class Success<out T>(val data: T, val message: String = "") : ApiState<T>()

    // error state class
    data class Error(val message: String) : ApiState<Nothing>()

    // Not a state any call emits: a `when` may name it, and Success/Error stay the exhaustive pair.
    object Loading

    /**
     * Error has no data to transform, so it is rebuilt with the same message and retyped; Success
     * keeps its message.
     */
    fun <R> mapSuccess(transform: (T) -> R): ApiState<R> =
        when (this) {
            is Success -> Success(transform(this.data), message)
            is Error -> Error(this.message)
        }

    fun onError(block: (String) -> Unit): ApiState<T> {
        if (this is Error) block(message)
        return this
    }

    fun onSuccess(block: (T) -> Unit): ApiState<T> {
        if (this is Success) block(this.data)
        return this
    }

    suspend fun onSuspendError(block: suspend (String) -> Unit): ApiState<T> {
        if (this is Error) block(message)
        return this
    }

    suspend fun onSuspendSuccess(block: suspend (T) -> Unit): ApiState<T> {
        if (this is Success) block(this.data)
        return this
    }

    /**
     * Passes the Success message instead of its data, which is an empty string unless one was set.
     */
    suspend fun onSuspendSuccessMessage(block: suspend (String) -> Unit): ApiState<T> {
        if (this is Success) block(this.message)
        return this
    }
}

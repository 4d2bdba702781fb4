/*
 * Models a validation outcome as either an Error carrying a message or the single Success object.
 * Each case answers isValid and offers ifError and ifSuccess hooks that run only for the matching
 * case. Both hooks return the same result, so the calls can be chained.
 */
package com.garnedor.bestbudget.utils.validator


sealed interface ValidationResult {
    data class Error(val message: String) : ValidationResult {
        override fun isValid(): Boolean {
            return false
        }

        override fun ifError(function: (error: String) -> Unit): ValidationResult {
            function(message)
            return this
        }

        /**
         * Skips action and hands back this Error, so an ifError chained after it still fires.
         */
        override fun ifSuccess(action: () -> Any): ValidationResult {
            return this
        }
    }

    fun isValid(): Boolean
    fun ifError(function: (error: String) -> Unit): ValidationResult
    fun ifSuccess(action: () -> Any): ValidationResult

    data object Success : ValidationResult {
        override fun isValid(): Boolean {
            return true
        }

        override fun ifError(function: (error: String) -> Unit): ValidationResult {
            return this
        }

        override fun ifSuccess(action: () -> Any): ValidationResult {
            action()
            return this
        }
    }
}

/*
 * Checks an email string and returns the first failing rule as an Error, or Success.
 */
package com.garnedor.bestbudget.utils.validator

class EmailValidator : Validator {
    override fun validate(input: String): ValidationResult {
        return if (input.isBlank()) ValidationResult.Error("Email address is required")
        else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(input).matches())
            ValidationResult.Error("Enter a valid email address")
        else ValidationResult.Success
    }
}

/*
 * Validates a free-text field labelled by name, returning the first failing rule as an Error,
 * otherwise Success.
 */
package com.garnedor.bestbudget.utils.validator

class NameValidator(val name: String) : Validator {
    override fun validate(input: String): ValidationResult {
        return if (input.isBlank()) ValidationResult.Error("$name is required")
        else {
            val onlySpecialCharacter = input.all { !(it.isLetterOrDigit()) }
            // The rules run in order, so "12" fails this length check first, "123" fails the
            // digits-only check, and "!!!" fails the special-character check.
            if (input.length < 3) ValidationResult.Error(" \"$name\" must be at least 3 characters.")
            else if (android.text.TextUtils.isDigitsOnly(input))
                ValidationResult.Error("$name cannot contain only digits")
            else if (onlySpecialCharacter) ValidationResult.Error("$name cannot contain only special characters!")
            else ValidationResult.Success
        }
    }
}

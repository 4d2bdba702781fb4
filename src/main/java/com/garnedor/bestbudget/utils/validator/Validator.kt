/*
 * A single-method contract that turns a string into a ValidationResult, implemented by the email,
 * name, OTP and composite validators.
 */
package com.garnedor.bestbudget.utils.validator

interface Validator {
    fun validate(input: String): ValidationResult
}

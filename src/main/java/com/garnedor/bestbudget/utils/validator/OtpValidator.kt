/*
 * Checks a one-time code for presence and for a length of exactly six characters, returning an
 * Error message or Success.
 */
package com.garnedor.bestbudget.utils.validator

class OtpValidator : Validator {
    override fun validate(input: String): ValidationResult {
        val MAX_OTP_DIGITS = 6
        return if (input.isBlank()) ValidationResult.Error("OTP is required")
        else if (input.length != MAX_OTP_DIGITS) ValidationResult.Error("OTP must be 6 digits long")
        else ValidationResult.Success
    }
}

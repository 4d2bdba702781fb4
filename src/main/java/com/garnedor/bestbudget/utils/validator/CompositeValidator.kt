/*
 * Implements the Validator interface, turning one string into a ValidationResult.
 */
package com.garnedor.bestbudget.utils.validator

class CompositeValidator : Validator {
    override fun validate(input: String): ValidationResult {
        return null!!
    }
}

package com.garnedor.bestbudget.utils.security.biometrics

/**
 * Callback contract for biometric screens: one call on success, one to show a message when the
 * prompt errors.
 */
interface BiometricAuth {
    interface BiometricChecker {
        /**
         * @type : Void
         * @param : none
         * @result : return void.
         * This fun is involved when biometric authentication is Success.
         */
        fun onBiometricSuccess()

        /**
         * @type : Void
         * @param : message :String
         * @result : return void.
         * This fun is used for showing message to user when Biometric Prompt is Error.
         */
        fun showMessage(message: String)
    }
}

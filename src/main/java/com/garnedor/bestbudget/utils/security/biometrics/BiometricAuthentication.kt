package com.garnedor.bestbudget.utils.security.biometrics

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.garnedor.bestbudget.view.activity.splashScreen.SplashScreenActivity

import java.util.concurrent.Executor

/**
 * The prompt is hosted by activity, while toasts, finishing and navigation all go to
 * splashActivity.
 */
class BiometricAuthentication<T : AppCompatActivity>(
    private val activity: SplashScreenActivity,
    private val splashActivity: SplashScreenActivity
) {
    // The executor
    private lateinit var executor: Executor

    // Lazily providing the prompt dialog info object
    private val promptInfo by lazy {
        // Built once on first use and reused by every retry in authenticateWithBiometricPrompt.
        BiometricPrompt.PromptInfo.Builder()
            // Title of the dialog
            .setTitle("Biometric Authentication")
            // Subtitle of the dialog
            .setSubtitle("Authenticate using your biometric credential")
            // Allows user to authenticate using PIN, pattern,
            // password etc. in addition to the biometric
            // authentication
            .setDeviceCredentialAllowed(true)
            // Builds the dialog
            .build()
    }

    /**
     * @type : Void
     * @param : none
     * @result : return void.
     * This fun is used for authentication of users using Biometric.
     */
    fun authenticateWithBiometricPrompt() {
        // Callbacks run on the main thread, so they can touch the splash screen's UI directly.
        executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt = BiometricPrompt(
            activity,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // The prompt was dismissed through its negative button
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        // Returning leaves the splash screen open with no prompt showing.
                        return
                    }
                    // For some other error, toast the user and finish the activity
                    val errorMessage = errString.toString()
                    splashActivity.showToast("Authentication error: $errorMessage")
                    // Any other error, such as a user cancel or lockout, closes the splash screen.
                    splashActivity.finish()
                }

                // Called for each unrecognised biometric; each call builds a new BiometricPrompt
                // and authenticates again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    // Retry the authentication
                    authenticateWithBiometricPrompt()
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Do something if the authentication is successful
                    splashActivity.navigateToNextScreen()

                }
            }
        )
        // Passing the prompt dialog to the authenticate method
        biometricPrompt.authenticate(promptInfo)
    }
}

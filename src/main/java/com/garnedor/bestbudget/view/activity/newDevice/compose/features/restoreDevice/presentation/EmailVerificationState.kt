/*
 * UI state for the email-verification dialog; the defaults describe it hidden, with no timer
 * running, no timer text, and a prompt to press Generate.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

data class EmailVerificationState(
    val verifyEmailDialog: Boolean = false,
    val isTimerRunning: Boolean = false,
    val actionButtonText: String = "Generate",
    val timerText: String = "",
    val dialogDescription: String = "Click \u201cGenerate\u201d to receive a security code at your registered email address."
)

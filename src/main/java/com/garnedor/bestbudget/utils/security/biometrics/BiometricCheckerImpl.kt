package com.garnedor.bestbudget.utils.security.biometrics

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

import com.garnedor.bestbudget.view.activity.MainActivity

class BiometricCheckerImpl<T : AppCompatActivity>(
    private val activity: MainActivity,
    private val checker: BiometricAuth.BiometricChecker
) {
    /** The context BiometricManager is asked through. */
    val context: Context get() = activity

    /** Told whether fingerprint login can be used on this device. */
    val listener get() = checker
}

package com.garnedor.bestbudget.utils.security.biometrics

import androidx.appcompat.app.AppCompatActivity

import com.garnedor.bestbudget.view.activity.MainActivity

class BiometricCheckerImpl<T : AppCompatActivity>(
    private val activity: MainActivity,
    private val checker: BiometricAuth.BiometricChecker
)

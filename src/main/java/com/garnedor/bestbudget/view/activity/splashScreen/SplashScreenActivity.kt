package com.garnedor.bestbudget.view.activity.splashScreen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.ActivitySplashScreenBinding
import com.garnedor.bestbudget.utils.LoadingFlow
import com.garnedor.bestbudget.utils.security.biometrics.BiometricAuth
import com.garnedor.bestbudget.utils.security.biometrics.BiometricAuthentication
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.guide.TourActivity
import com.garnedor.bestbudget.view.activity.newDevice.NewDeviceActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * First activity which appears on the screen when user runs the app.
 * If user is new it will redirect to [TourActivity]
 * If user is not new it will redirect to [MainActivity]
 * */
@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : Hilt_SplashScreenActivity<ActivitySplashScreenBinding, SplashScreenVM>(ActivitySplashScreenBinding::inflate), BiometricAuth {

    override val viewModel: SplashScreenVM by viewModels()

    @Inject
    lateinit var isLoading: LoadingFlow
    lateinit var biometricAuthentication: BiometricAuthentication<*>

    /**
     * Bound to the main looper so delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    var showSplash = true

    override fun observeViewModel() {
        super.observeViewModel()
        isLoading.loading.observe(this) { isLoading ->
            if (!isLoading) {
                // A signed-out user (showSplash) stays: SplashScreenTransitionTask shows the onboarding
                // slides in compatSplashScreenView, which lead to sign-in or the plans. A signed-in user
                // is routed by SplashScreenTransitionTask, which asks for the MPIN first.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.auto(getColor(R.color.transparent_bg_black), getColor(R.color.core_ui_white)), SystemBarStyle.auto(getColor(R.color.transparent_bg_black), getColor(R.color.transparent_bg_black)))
        showSplash = Intent().getBooleanExtra("showSplash", true)
        setContentView(binding.root)

        biometricAuthentication = BiometricAuthentication<SplashScreenActivity>(this, this)
        // The splash is shown only when isLoggedIn() returns false; runBlocking holds the main
        // thread until it answers.
        showSplash = runBlocking { viewModel.isLoggedIn() }.not()

        // After 1000 ms the intro transition plays, then the MPIN screen or the next screen.
        handler.postDelayed(SplashScreenTransitionTask(this, 0), 1000L)
        // Hilt's onDestroy is final, so the pending task is removed by an observer at destroy.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null)
        })
    }

    override fun initViews() {
    }

    fun navigateToNextScreen() {
        // isFirstTimeUser and the subscription check block the main thread until they return.
        if (runBlocking { viewModel.isFirstTimeUser() }) {
            // First time user go to on boarding screen
            with(Intent(this, TourActivity::class.java)) {
                putExtra("isSubscribed", runBlocking { viewModel.isSubscriptionValidSubscription() })
                // NEW_TASK with CLEAR_TASK drops the splash and any earlier activities, so Back
                // cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
                finish()
                // return keeps the MainActivity branch from also running.
                return
            }
        }

        // A device not yet set up for this account goes through device setup first.
        val next = if (runBlocking { viewModel.isDeviceSetupLocally() }) MainActivity::class.java else NewDeviceActivity::class.java
        with(Intent(this, next)) {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
            finish()
            return
        }
    }
}

package com.garnedor.bestbudget.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.util.SubscriptionExceptionFlow
import com.garnedor.bestbudget.databinding.ActivityMainBinding
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.LoadingFlow
import com.garnedor.bestbudget.utils.exceptions.BudgetAccessDeniedException
import com.garnedor.bestbudget.utils.exceptions.BudgetDeletedException
import com.garnedor.bestbudget.utils.exceptions.BudgetExceptionObserver
import com.garnedor.bestbudget.utils.exceptions.BudgetListEmptyException
import com.garnedor.bestbudget.utils.exceptions.BudgetNotFoundException
import com.garnedor.bestbudget.utils.exceptions.TokenExpiredException
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.play.inAppReview.ReviewManager
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.appdistribution.FirebaseAppDistribution
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainActivityVM>(ActivityMainBinding::inflate) {

    override val viewModel: MainActivityVM by viewModels()

    /**
     * One dialog instance serves both the deleted-budget and the expired-session cases. Each case
     * resets the text, icon, buttons and cancelability before showing it, so nothing carries over
     * from the previous use.
     */
    val deletedBudgetDialog by lazy { CustomDialog(this, DialogGenericAlertBinding::inflate) }

    @Inject
    lateinit var isLoading: LoadingFlow

    @Inject
    lateinit var appUpdateManager: AppUpdateManager
    private val installStateListener = MainActivityInstallListener(this)

    private companion object {
        // Whether the update flow last started in this process was a flexible one
        var flexibleUpdateStarted = false
    }

    lateinit var navController: NavController

    private var firebaseConfig: FirebaseRemoteConfig? = null
    private var firebaseAppDistribution: FirebaseAppDistribution? = null
    private var crashlytics: FirebaseCrashlytics? = null

    @Inject
    lateinit var reviewManager: ReviewManager

    // Preference key holding the time of the very first launch
    private val FIRST_LAUNCH_TIMESTAMP_KEY = "first_launch_timestamp"

    // ActivityResultLauncher for managed subscription flow
    private val subscriptionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // If the user purchased a subscription, result.resultCode will be Activity.RESULT_OK
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.tag("MainActivity").d("Subscription successful! User returned to MainActivity.")
        }
    }

    // Launcher for flows started through an IntentSender, such as in-app updates
    val intentSenderLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            Timber.tag("MainActivity").d("Intent sender flow completed with result code: ${result.resultCode}")
        }

    override fun initData() {
        super.initData()
        val host = supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as NavHostFragment
        navController = host.navController
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.crexDestBlank) {
                // Visibility is only changed when the blank destination is reached. Other
                // destinations keep whatever state was last set. Missing arguments hide the bar.
                binding.bottomNavigationView.isVisible = arguments?.getBoolean("BottomNavVisible") == true
            }
        }

        // Open default budget creation straight away when the launching intent asks for it
        if (intent.getBooleanExtra("NAVIGATE_TO_CREATE_BUDGET", false)) {
            // The return skips budget syncing, the review schedule, the FCM token upload, the
            // update check and the delayed notification-permission request for this launch.
            navController.navigate(R.id.crexDestCreateDefaultBudgetFragment)
            // Consume the extra so a recreated activity does not navigate again.
            intent.removeExtra("NAVIGATE_TO_CREATE_BUDGET")
            // Skip the remaining startup work so navigation takes priority.
            return
        }

        viewModel.syncBudgets()

        // The timestamp is written before it is read below, so on a fresh install
        // firstLaunchTimestamp equals the current time and no review is requested until 5 days
        // have passed.
        if (!reviewManager.preferences.contains(FIRST_LAUNCH_TIMESTAMP_KEY)) {
            // If the key doesn't exist, this is the very first launch.
            reviewManager.preferences.edit {
                putLong(FIRST_LAUNCH_TIMESTAMP_KEY, System.currentTimeMillis())
            }
        }

        //getting current date and saved review request values and requesting review as user uses the app
        val prefs = reviewManager.preferences
        val firstLaunchTimestamp = prefs.getLong(FIRST_LAUNCH_TIMESTAMP_KEY, 0L)

        // If timestamp is 0, it means we've never run this logic, so skip.
        if (firstLaunchTimestamp != 0L) {
            // Zero when no request has been made yet; it is only compared once requestedCount is
            // at least 1, so the zero never counts as elapsed time.
            val lastRequestTimestamp = prefs.getLong("last_review_request", 0L)
            val requestedCount = prefs.getInt("review_requested_count", 0)
            val currentTime = System.currentTimeMillis()

            val timeSinceFirstLaunch = currentTime - firstLaunchTimestamp
            val timeSinceLastRequest = currentTime - lastRequestTimestamp

            val fiveDaysInMillis = TimeUnit.DAYS.toMillis(5)
            val tenDaysInMillis = TimeUnit.DAYS.toMillis(10)
            val fifteenDaysInMillis = TimeUnit.DAYS.toMillis(15)

            // With these thresholds the earliest requests fall on day 5 after first launch, day 10
            // and day 15, each measured from the previous request. Once the count reaches 3, no
            // branch matches and review is never requested again.
            val shouldRequestReview = when {
                // First request: 5 days have passed since the very first launch.
                requestedCount == 0 && timeSinceFirstLaunch >= fiveDaysInMillis -> true

                // Second request: 5 days have passed since the first request was shown.
                requestedCount == 1 && timeSinceLastRequest >= (tenDaysInMillis - fiveDaysInMillis) -> true

                // Third and FINAL request: 5 days have passed since the second request was shown.
                requestedCount == 2 && timeSinceLastRequest >= (fifteenDaysInMillis - tenDaysInMillis) -> true

                // Do not show any popups if 3 attempts have been made.
                else -> false
            }

            if (shouldRequestReview) {
                val playReviewManager = ReviewManagerFactory.create(this)
                val request = playReviewManager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        playReviewManager.launchReviewFlow(this, task.result)
                    }
                }
                // Record this request and increment the count
                val countPrefs = reviewManager.preferences
                // The count and time are recorded as soon as the request is made, independent of
                // whether requestReviewFlow succeeds or the review sheet is shown.
                val newCount = countPrefs.getInt("review_requested_count", 0) + 1
                countPrefs.edit {
                    putLong("last_review_request", System.currentTimeMillis())
                    putInt("review_requested_count", newCount)
                }
            }
        }

        firebaseAppDistribution = FirebaseAppDistribution.getInstance()

        // Pass the Firebase Cloud Messaging token to the profile repository
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                // The token upload runs on Dispatchers.IO within lifecycleScope, so it is
                // cancelled if the activity is destroyed first. A failed token fetch skips the
                // upload.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.profileRepository.upsertFcmToken(task.result)
                }
            }

        //Initialize FirebaseRemoteConfig
        firebaseConfig = FirebaseRemoteConfig.getInstance()

        //handle in app updates
        Timber.i("checkForInAppUpdate called in Activity.")

        if (firebaseConfig != null) {
            viewModel.checkForUpdatesUsingRemoteConfig(
                firebaseConfig!!,
                updateFlowStarter = { updateInfo, isFlexibleUpdate ->
                    try {
                        if (isFlexibleUpdate) {
                            Timber.d("New update available (Flexible +1.${updateInfo.availableVersionCode()}). Starting flexible flow from Activity.")
                            // Start the listener ONLY if it's a flexible update
                            if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                // Only flexible updates register the install listener. It is
                                // unregistered in onDestroy, which also runs when it was never
                                // registered.
                                appUpdateManager.registerListener(installStateListener)
                            }
                        } else { // It's an immediate update
                            Timber.d("New update available (Immediate +1.${updateInfo.availableVersionCode()}). Starting immediate flow.")
                        }

                        val updateType = if (isFlexibleUpdate) AppUpdateType.FLEXIBLE else AppUpdateType.IMMEDIATE
                        flexibleUpdateStarted = isFlexibleUpdate
                        // Results arrive at intentSenderLauncher, which only logs the result code.
                        appUpdateManager.startUpdateFlowForResult(
                            updateInfo,
                            intentSenderLauncher,
                            AppUpdateOptions.newBuilder(updateType).build()
                        )
                    } catch (e: Exception) {
                        Timber.e(e, "Failed to start update flow from Activity.")
                        showToast("Failed to start update process.")
                    }
                }
            )
        } else {
            Timber.d("FirebaseRemoteConfig not initialized before checking for updates.")
            showToast("Error: Update check configuration failed.")
        }

        // The permission request runs on the main thread 2000 ms after initData, separate from the
        // startup work above.
        Handler(Looper.getMainLooper())
            .postDelayed({
                // This code will only execute after 2000 milliseconds (2 seconds)
                // It runs on the main thread.
                NotificationPermissionRequester(this).run()
            }, 2000)
    }
    override fun observeViewModel() {
        super.observeViewModel()

        // Disables the bottom navigation while loading, so switching tabs cannot start while
        // loading is in progress.
        isLoading.loading.observe(this) { loading ->
            binding.bottomNavigationView.isEnabled = !loading
        }

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.profileRepository.getUserDataFromDataStore().collect { id ->
                if (id != null) {
                    val crashlytics = this@MainActivity.crashlytics
                }
            }
        }

        lifecycleScope.launch {
            // Collects while the lifecycle is at least STARTED and cancels the collection below STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // distinctUntilChanged only filters within one collection. Each return to STARTED
                // starts a new collection, so the first value seen after a restart is always
                // handled.
                viewModel.exceptionFlow
                    .distinctUntilChanged()
                    .collect { isMaxBudget ->
                        if (isMaxBudget) {
                            // Open the subscription screen
                            Intent(
                                this@MainActivity,
                                SubscriptionActivity::class.java
                            ).apply {
                                // Launched through subscriptionLauncher so the result comes back
                                // to the callback above, unlike the owner-switch path below which
                                // uses startActivity and gets no result.
                                subscriptionLauncher.launch(this)
                            }
                        }
                    }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This will now run the block every time the Activity is started
                SubscriptionExceptionFlow.resumeTrigger
                    .distinctUntilChanged()
                    .collect { triggered ->
                        if (triggered) {
                            Intent(
                                this@MainActivity,
                                SubscriptionActivity::class.java
                            ).apply {
                                // The extra tells the subscription screen that the owner switched
                                // to the lite plan.
                                putExtra("hasOwnerSwitchedToLite", true)
                                startActivity(this)
                            }
                        }
                    }
            }
        }

        // Navigate to default budget creation once syncing has completed and the default budget is missing
        combine(viewModel.defaultBudgetMissing, viewModel.syncCompleted) { isMissing, isSynced ->
            if (isMissing == true && isSynced) {
                // ONLY if both conditions are met, check current destination
                val createBudgetId = R.id.crexDestCreateDefaultBudgetFragment

                // Avoid duplicate navigation
                if (navController.currentDestination?.id != createBudgetId) {
                    // The combined block runs whenever either flow emits. This check stops a
                    // second emission from stacking another copy of the creation screen.
                    // launchIn(lifecycleScope) keeps this collection active until the activity is
                    // destroyed, not only while started.
                    navController.navigate(createBudgetId)
                }
            }
        }.launchIn(lifecycleScope)

        // Shows dialogs for budget errors reported globally
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                BudgetExceptionObserver.sharedExceptionFlow.collect { exception ->
                    when (exception) {
                        is BudgetDeletedException -> {
                            val messageText = getString(R.string.budget_deleted_message)
                            // Not cancelable, so the only way out is the button, which resyncs the
                            // budgets (switching to one still there) and closes the dialog.
                            deletedBudgetDialog.setCancelable(false)
                            deletedBudgetDialog.binding.extraText.apply {
                                text = getString(R.string.budget_deleted_title)
                                show()
                            }
                            deletedBudgetDialog.binding.icon.apply {
                                show()
                                setImageResource(R.drawable.warning_ic)
                                drawable.setTint(this@MainActivity.context.getColor(R.color.error))
                            }
                            deletedBudgetDialog.binding.titleText.text = messageText
                            deletedBudgetDialog.binding.firstButton.apply {
                                text = getString(R.string.ok)
                                setTypeface(typeface, Typeface.BOLD)
                                setTextColor(this@MainActivity.context.getColor(R.color.error))
                                setOnClickListener(MainActivityClickListener(this@MainActivity, 1))
                            }
                            deletedBudgetDialog.binding.secondButton.hide()
                            deletedBudgetDialog.show()
                        }
                        is BudgetAccessDeniedException -> {
                            // Access denied and not found are handled by resyncing budgets, with
                            // no dialog.
                            viewModel.syncBudgets()
                        }
                        is BudgetNotFoundException -> {
                            viewModel.syncBudgets()
                        }
                        is TokenExpiredException -> {
                            // 1. Get the message and initialize result variables
                            val sessionExist = exception.message ?: ""
                            var titleText = "Session Expired"
                            var messageText = ""

                            // Splits on every colon: "Session Expired: Please log in" gives title
                            // "Session Expired" and message " Please log in", with the leading
                            // space kept. Text after a second colon is dropped. With no colon,
                            // parts[1] throws IndexOutOfBoundsException, so the title keeps the
                            // whole text and the fallback message below is used.
                            try {
                                // 2. Use split to separate the string by the colon
                                val parts = sessionExist.split(":")

                                // 3. Assign parts to variables
                                titleText = parts[0]
                                messageText = parts[1]

                            } catch (e: Exception) {
                                // 4. Handle cases where the format is not "Title: Message"
                                e.printStackTrace()
                                messageText =
                                    "Session is expired please login again to continue using the app!"
                            }
                            deletedBudgetDialog.setCancelable(false)
                            deletedBudgetDialog.binding.extraText.apply {
                                // An empty exception message splits into a single empty part,
                                // which leaves the title blank, so the default title is shown
                                // instead.
                                text = titleText.ifBlank { "Session Expired" }
                                show()
                            }
                            deletedBudgetDialog.binding.icon.apply {
                                show()
                                setImageResource(R.drawable.warning_ic)
                                drawable.setTint(this@MainActivity.context.getColor(R.color.error))
                            }
                            deletedBudgetDialog.binding.titleText.text = messageText
                            deletedBudgetDialog.binding.firstButton.apply {
                                text = getString(R.string.login)
                                setTypeface(typeface, Typeface.BOLD)
                                setTextColor(this@MainActivity.context.getColor(R.color.error))
                                // Logs out (clearing the stored session) and opens the login screen.
                                setOnClickListener(MainActivityClickListener(this@MainActivity, 0))
                            }
                            deletedBudgetDialog.binding.secondButton.hide()
                            deletedBudgetDialog.show()
                        }

                        is BudgetListEmptyException -> {}
                    }
                }
            }
        }
    }

    override fun onBackPressedAction() {
        // popBackStack returns false when nothing is left to pop, so back on the start destination
        // closes the whole task instead of leaving an empty host.
        if (!navController.popBackStack()) {
            // This only runs if we are at the top-level destination of the entire graph
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // --- FOR ALL EDGE-TO-EDGE (TRANSPARENT NAV BAR) ---
        val lightScrim = context.getColor(R.color.scrim) // Can be transparent
        val darkScrim = context.getColor(R.color.ghost_black)  // Can be transparent

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(lightScrim, darkScrim), // dark icons on light bg
            navigationBarStyle = SystemBarStyle.light(
                context.getColor(R.color.scrim),
                context.getColor(R.color.scrim)
            )
        )

        // Padding equals the system bar insets because edge-to-edge draws behind the bars. The
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // `onNewIntent()` is only called if running instance of activity.
        handleIntent(intent)

        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // An immediate update that was interrupted, for example by leaving the app, reports
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS. Restarting the immediate flow here brings the
        // update screen back on every resume until the update is done.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                // If an in-app update is already running, resume the update.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && !flexibleUpdateStarted) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        intentSenderLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
            .addOnFailureListener { // This block will run only if the call above fails.
                Timber.e(it, "Failed to check for a resumable update.")
            }
    }

    override fun initViews() {

        // A null tint list lets the bottom navigation icons keep their own drawable colors instead
        // of the selection tint.
        binding.bottomNavigationView.itemIconTintList = null
        NavigationUI.setupWithNavController(
            binding.bottomNavigationView, navController
        )
    }

    // Opens the budget log detail screen when the activity is launched from a notification tap
    fun handleIntent(intent: Intent) {
        if (intent.action == "com.garnedor.NOTIFICATION_TAP") {
            Timber.i("Handling notification tap intent.")

            val budgetId = intent.getStringExtra("extra_budget_id")
            val actionString = intent.getStringExtra("extra_action_string")
            val actionId = intent.getStringExtra("extra_action_id")
            // -1 means the notification key was not supplied. Every extra is forwarded under the
            // same key name as an argument to the log detail destination. Clearing the action
            // after navigating stops a repeat of this intent from navigating again.
            val notificationKey = intent.getIntExtra("extra_notification_key", -1)

            // Use a Bundle to pass the arguments to the navigation graph
            val bundle = Bundle().apply {
                putString("extra_budget_id", budgetId)
                putString("extra_action_string", actionString)
                putString("extra_action_id", actionId)
                putInt("extra_notification_key", notificationKey)
            }

            // Navigate to the log detail fragment
            navController.navigate(R.id.budgetLogDetailFragment, bundle)

            // Consume the intent action to prevent re-triggering on configuration changes.
            intent.action = null
        }
    }

}

/*
 * Hosts the guided tour screen: it sets up edge-to-edge system bars, pads its root view by the bar
 * insets and hands navigation to the NavHostFragment in its layout. onCreate must run before
 * navController is used, because that is where the controller is taken from the host fragment. A
 * launch extra can jump the graph straight to the subscription fragment. Separately,
 * observeViewModel watches the view model's exception flow and opens SubscriptionActivity whenever
 * that flow turns true.
 */
package com.garnedor.bestbudget.view.activity.guide

import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.databinding.ActivityTourBinding
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartUpViewModel
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TourActivity :
    Hilt_TourActivity<ActivityTourBinding, StartUpViewModel>(ActivityTourBinding::inflate) {

    /**
     * Activity-scoped view model; the overridden viewModel property below returns this same
     * instance to the base class.
     */
    private val startUpViewModel: StartUpViewModel by viewModels()

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override val viewModel: StartUpViewModel get() = startUpViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // distinctUntilChanged drops consecutive equal values within one collection run,
                // so a repeated true does not open a second SubscriptionActivity.
                startUpViewModel.exceptionFlow.distinctUntilChanged()
                    .collect {
                        // A false value is ignored; only true starts the subscription screen.
                        if (it) {
                            startActivity(
                                Intent(
                                    this@TourActivity,
                                    SubscriptionActivity::class.java
                                )
                            )
                        }
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SystemBarStyle.auto takes a light-theme colour and a dark-theme colour: the status bar
        // uses pcBackground in light mode and black in dark mode, while the navigation bar uses
        // pcBackground in both.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.pcBackground),
                baseContext.getColor(R.color.black)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.pcBackground),
                baseContext.getColor(R.color.pcBackground),
            ),
        )

        // Pad the root view by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.statusBars()
            )
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned, not consumed, so child views still receive them.
            insets
        }

        setContentView(binding.root)

        // The cast throws ClassCastException if the container holds any other fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
         navController =
            navHostFragment.navController

        // getBoolean gives false when the key is absent, and a null extras bundle makes the chain
        // null, which orFalse receives.
        if (intent.extras?.getBoolean("isSubscribed").orFalse()){
            navController.navigate(R.id.subscriptionFragment)
        }


    }
}

/*
 * Hosts the subscription flow in Compose. At creation it reads the launching intent, picks the
 * first screen and hands it, with a NavController, to SubscriptionNavigation. A switch_parcel
 * extra takes precedence and opens the switch screen with the current plan's details. Failing
 * that, the hasOwnerSwitchedToLite flag opens the member plan screen as a non-entitled Lite
 * member, and with neither extra the flow starts at LoadSubscription. Two callbacks let the
 * navigation graph close the activity, either on back or after a finished switch.
 */
package com.garnedor.bestbudget.view.activity.subscription

import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubNavDestination
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubscriptionNavigation
import com.garnedor.bestbudget.view.activity.subscription.switchSubscription.SwitchSubscriptionArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draws behind the system bars. SystemBarStyle.auto takes a light-theme scrim and then a
        // dark-theme scrim, so the status bar is PrimaryNew in light mode and black in dark mode,
        // while the navigation bar is PrimaryNew in both.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                applicationContext.getColor(R.color.PrimaryNew),
                applicationContext.getColor(R.color.black)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                applicationContext.getColor(R.color.PrimaryNew),
                applicationContext.getColor(R.color.PrimaryNew)
            )
        )

        // API 33 brought the typed getParcelableExtra overload. Older releases use the untyped
        // call with a safe cast, which yields null when the extra is missing or of another type.
        val switchParcel: SwitchSubscriptionArgs? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("switch_parcel", SwitchSubscriptionArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("switch_parcel") as? SwitchSubscriptionArgs
            }

        // False when the extra is absent.
        val hasLiteSub = intent.getBooleanExtra("hasOwnerSwitchedToLite", false)

        val initialRoute = when {
            switchParcel != null -> SubNavDestination.SwitchSubscription(
                currentProductName = switchParcel.currentProductName,
                renewDate = switchParcel.renewDate,
                frequency = switchParcel.frequency,
                productId = switchParcel.productId,
                purchaseToken = switchParcel.purchaseToken
            )
            hasLiteSub -> SubNavDestination.MemberPlan(
                isEntitled = false,
                isLitePlanMember = true
            )
            else -> SubNavDestination.LoadSubscription
        }

        setContent {
            // Remembered across recompositions, so the back stack survives while the content is
            // redrawn.
            val navController = rememberNavController()
            MaterialTheme {
                Scaffold(containerColor = NewAppColors.screenBackground) { innerPadding ->
                    Surface(
                        modifier = Modifier.padding(innerPadding),
                        color = NewAppColors.screenBackground
                    ) {
                        // The first callback pops one screen and closes the activity once the back
                        // stack is empty. The second closes after a completed switch, with RESULT_OK
                        // for the screen that started it (Settings).
                        SubscriptionNavigation(
                            navController,
                            initialRoute,
                            { if (!navController.popBackStack()) finish() },
                            { setResult(RESULT_OK); finish() },
                        )
                    }
                }
            }
        }
    }
}

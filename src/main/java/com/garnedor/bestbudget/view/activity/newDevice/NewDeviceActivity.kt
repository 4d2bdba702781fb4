/*
 * Hosts the new-device flow as a Compose screen with edge-to-edge system bars. One
 * SnackbarHostState is shared through LocalSnackbarHostState, so any composable below can post a
 * snackbar that this activity's Scaffold displays. Snackbars are drawn only when their visuals are
 * a SnackbarAction with non-null metadata. The Scaffold content is a navigation host that begins
 * at DeviceSetup.
 */
package com.garnedor.bestbudget.view.activity.newDevice

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.TopCustomSnackbar
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostCompose
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.LocalSnackbarHostState
import com.garnedor.bestbudget.view.activity.newDevice.snackbar.SnackbarAction
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation together with the Hilt_NewDeviceActivity base class lets Hilt inject dependencies
 * into this activity.
 */
@AndroidEntryPoint
class NewDeviceActivity : Hilt_NewDeviceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SystemBarStyle.auto takes a light-theme colour, then a dark-theme colour, so the status
        // bar is black in dark mode while the navigation bar keeps the same colour in both modes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.sys_nav_background_light),
                baseContext.getColor(R.color.black)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                baseContext.getColor(R.color.sys_nav_background_light),
                baseContext.getColor(R.color.sys_nav_background_light)
            )
        )

        setContent {
            MaterialTheme {
                // створюємо один стейт для всіх Snackbar
                val snackbarHostState = remember { SnackbarHostState() }

                // Screens inside NavHostCompose read LocalSnackbarHostState.current and call
                // showSnackbar on this same host instead of creating their own.
                CompositionLocalProvider(
                    LocalSnackbarHostState provides snackbarHostState
                ) {
                    // The innerPadding passed to content keeps the Surface clear of the system
                    // bars that edge-to-edge drawing would otherwise overlap.
                    Scaffold(
                        snackbarHost = {
                            SnackbarHost(
                                hostState = LocalSnackbarHostState.current,
                                snackbar  = { data ->
                                    val action = data.visuals as? SnackbarAction
                                    val metaData = action?.getSnackbarMetaData()
                                    if (action != null && metaData != null) {
                                        // If the visuals are not a SnackbarAction or carry no
                                        // metadata, the slot draws nothing for that entry while it
                                        // stays current in the host.
                                        TopCustomSnackbar(
                                            action.message,
                                            metaData
                                        )
                                    }
                                }
                            )
                        },
                        content = { innerPadding ->
                            Surface(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(innerPadding),
                                color = NewAppColors.background
                            ) {
                                // rememberNavController keeps one controller across
                                // recompositions, so the back stack survives redraws.
                                NavHostCompose(
                                    navController    = rememberNavController(),
                                    startDestination = NavDestination.DeviceSetup
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

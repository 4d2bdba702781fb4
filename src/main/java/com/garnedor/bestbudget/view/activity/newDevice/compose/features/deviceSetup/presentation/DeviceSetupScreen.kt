/*
 * Shows the new-device setup step. DeviceSetupScreen collects the view model's UI state and passes
 * it to DeviceSetupScreenContent. That composable shows either a centered spinner or an
 * illustration with the state's message and a set of buttons chosen by the state's navigation
 * value. Try-again and restore actions go to the NavHostLambda, and every Back button runs one
 * LogoutUserAction built from the view model and the current context. When navigation asks for the
 * dashboard, NavigateToDashboard starts MainActivity in a fresh task and tries to finish the
 * hosting activity.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.ElevatedAccentButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupNavigation

@Composable
fun DeviceSetupScreen(
    model: DeviceSetupViewModel,
    navigator: NavHostLambda
) {
    // collectAsState with no initial value needs a StateFlow, and each new value it emits
    // recomposes this function and the content with the new state.
    val uiState by model.uiState.collectAsState()
    // The context goes into LogoutUserAction along with the model. That object is not remembered,
    // so every recomposition builds a new one.
    val context = LocalContext.current

    DeviceSetupScreenContent(
        uiState = uiState,
        navigator = navigator,
        onBack = LogoutUserAction(model, context)
    )
}

/**
 * Takes all state and callbacks as parameters and reads no view model itself. onBack is passed
 * straight to the buttons as their onClick handler.
 */
@Composable
fun DeviceSetupScreenContent(
    uiState: DeviceSetupUiState,
    onBack: LogoutUserAction,
    navigator: NavHostLambda
) {

    // While loading, only the spinner is composed, with no app bar or buttons. So a dashboard
    // redirect in the state does not fire until isLoading turns false.
    if (uiState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(50.dp),
                color = NewAppColors.accent
            )
        }
    } else Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The empty navIcon lambda gives the bar no navigation icon, so the Back buttons below are
        // the only way out of this screen.
        BestBudgetAppBar(
            title = "New Device Setup", navIcon = {}
        )

        // Padding comes before verticalScroll in the chain, so the 55dp side insets apply to the
        // scroll container rather than to content inside it.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 55.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(30.dp))

            // contentDescription is null, so accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_device_setup),
                contentDescription = null,
                modifier = Modifier.size(88.dp, 100.dp)
            )

            Spacer(Modifier.height(25.dp))

            // Title and description both come from uiState.message, so changing the message
            // changes this text without touching the buttons.
            Text(
                text = uiState.message.title, color = NewAppColors.textPrimary,
                fontSize = 16.sp, fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = uiState.message.description,
                color = NewAppColors.textBody,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(12.dp))

            // The button sets fade between each other on every change of navigation. The when
            // below has one branch per DeviceSetupNavigation entry, so a new entry needs a
            // matching branch here.
            AnimatedContent(
                targetState = uiState.navigation,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "Device Setup Navigation"
            ) { targetState ->

                // Button set per DeviceSetupNavigation entry; REDIRECT_TO_DASHBOARD opens the dashboard.
                when (targetState) {

                    // Registration case: a try-again action and Back. There is no restore option.
                    DeviceSetupNavigation.REGISTER_DEVICE -> Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ElevatedAccentButton(
                            stringResource(R.string.try_again),
                            minHeight = 47.dp,
                            fontWeight = FontWeight.SemiBold,
                            onClick = { navigator.tryAgain() }
                        )

                        Spacer(Modifier.height(8.dp))

                        // In every state, the Back button calls the same onBack.
                        ElevatedAccentButton(
                            containerColor = NewAppColors.surface,
                            text = stringResource(R.string.back),
                            contentColor = NewAppColors.textBody,
                            minHeight = 47.dp,
                            fontWeight = FontWeight.SemiBold,
                            onClick = onBack,
                        )
                    }

                    // Restore case: a restore-from-cloud action and Back. There is no try-again
                    // option.
                    DeviceSetupNavigation.RESTORE_DEVICE ->
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ElevatedAccentButton(
                                stringResource(R.string.restore_from_cloud),
                                containerColor = NewAppColors.surface,
                                contentColor = NewAppColors.accent,
                                minHeight = 47.dp,
                                fontWeight = FontWeight.SemiBold,
                                onClick = { navigator.restoreFromCloud() },
                            )

                            Spacer(Modifier.height(8.dp))

                            ElevatedAccentButton(
                                text = stringResource(R.string.back),
                                containerColor = NewAppColors.surface,
                                contentColor = NewAppColors.textBody,
                                minHeight = 47.dp,
                                fontWeight = FontWeight.SemiBold,
                                onClick = onBack
                            )
                        }

                    // Composing this branch is itself the redirect, because its effect launches
                    // the dashboard as soon as AnimatedContent brings it into composition.
                    DeviceSetupNavigation.REDIRECT_TO_DASHBOARD ->
                        NavigateToDashboard()

                    // Combined case: try again, restore from cloud and Back, in that order, with
                    // 8dp gaps.
                    DeviceSetupNavigation.REGISTER_OR_RESTORE -> Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ElevatedAccentButton(
                            stringResource(R.string.try_again),
                            minHeight = 47.dp,
                            fontWeight = FontWeight.SemiBold,
                            onClick = { navigator.tryAgain() }
                        )

                        Spacer(Modifier.height(8.dp))

                        ElevatedAccentButton(
                            text = stringResource(R.string.restore_from_cloud),
                            containerColor = NewAppColors.surface,
                            contentColor = NewAppColors.accent,
                            minHeight = 47.dp,
                            fontWeight = FontWeight.SemiBold,
                            onClick = { navigator.restoreFromCloud() }
                        )

                        Spacer(Modifier.height(8.dp))

                        ElevatedAccentButton(
                            text = stringResource(R.string.back),
                            containerColor = NewAppColors.surface,
                            contentColor = NewAppColors.textBody,
                            minHeight = 47.dp,
                            fontWeight = FontWeight.SemiBold,
                            onClick = onBack
                        )

                    }
                }

            }


        }

    }
}

/**
 * Navigates by side effect rather than by drawing anything, so it only needs to be composed once
 * to take the user to the dashboard.
 */
@Composable
fun NavigateToDashboard(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // A Unit key runs the block once each time this composable enters composition, not on
    // recomposition. If navigation leaves REDIRECT_TO_DASHBOARD and later comes back, it runs
    // again.
    LaunchedEffect(Unit) {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so MainActivity becomes its
        // root and pressing back from it cannot return to this setup screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // startActivity runs before the finish attempt, so the dashboard opens even if the finish
        // fails.
        context.startActivity(intent)
        // make activity done.
        try {
            (context as ComponentActivity).finish()
        } catch (e: Exception) {
            // The cast throws a ClassCastException when the context is not a ComponentActivity.
            // Here it is only printed, which leaves this activity running behind the new task.
            e.printStackTrace()
        }
    }
}

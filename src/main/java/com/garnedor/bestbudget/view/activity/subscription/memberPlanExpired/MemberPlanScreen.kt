/*
 * Renders the member-plan screen from the view model's collected state: a loader, a one-shot jump
 * to the login activity, or a logout confirmation. When an organizer is present, it also draws
 * memberUiSubScreen, whose first callback opens a local leave-group confirmation and whose second
 * repeats the back behaviour. The screen only reads state and sends MemberPlanUiEvent values,
 * while the view model owns every flag.
 */
package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity

@Composable
fun MemberPlanScreen(
    isActive: Boolean,
    isOwner: Boolean,
    onBack: () -> Unit,
    vm: MemberPlanExpiredVM
) {
    // Held with remember, so the dialog flag survives recomposition but not a configuration
    // change.
    val showDialog = remember { mutableStateOf(false) }

    val uiState = vm.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current

    // Without isActive, back closes this activity and those below it in the task via
    // finishAffinity instead of returning.
    BackHandler {
        if (isActive) onBack.invoke()
        else findActivity(context).finishAffinity()
    }

    when {
        // Branches are tested in order, so while isLoading is true neither the logout navigation
        // nor the logout dialog appears.
        uiState.value.isLoading -> Loader()
        uiState.value.logoutUser -> {
            // Keyed on Unit, the navigation runs once while this branch stays composed rather than
            // on every recomposition.
            LaunchedEffect(Unit) {
                val intent = Intent(context, LoginActivity::class.java)
                // CLEAR_TASK with NEW_TASK wipes the current task, so login becomes the root and
                // back cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                findActivity(context).startActivity(intent)
                findActivity(context).finish()
            }
        }
        uiState.value.logoutWarning -> {
            confirmDialog(
                icon = R.drawable.ic_logout_new,
                titleText = "Logout",
                descriptionText = "Are you sure you want to logout of Best Budget?",
                confirmText = "Yes",
                dismissText = "No",
                confirmColor = NewAppColors.logoutActionColor,
                onConfirmAction = { vm.onEvent(MemberPlanUiEvent.Logout) },
                onDismiss = { vm.onEvent(MemberPlanUiEvent.LogoutWarning(false)) }
            )
        }
    }

    // Drawn independently of the when block, so the loader or logout dialog appears alongside the
    // sub-screen rather than replacing it.
    uiState.value.organizer?.let {
        memberUiSubScreen(
            isActive,
            isOwner,
            it,
            { showDialog.value = true },
            {
                if (isActive) onBack.invoke()
                else findActivity(context).finishAffinity()
            },
            MemberPlanEventSender(vm, 2)
        )
    }

    if (showDialog.value) {
        // "Leave" leaves the group, then closes the dialog; "Cancel" only closes it.
        confirmDialog(
            icon = R.drawable.ic_alert,
            titleText = "Alert",
            descriptionText = "Are you sure you want to leave the group?",
            confirmText = "Leave",
            dismissText = "Cancel",
            confirmColor = NewAppColors.alertActionColor,
            onDismiss = { showDialog.value = false },
            onConfirmAction = {
                vm.onEvent(
                    MemberPlanUiEvent.LeaveGroup
                )
                showDialog.value = false
            }
        )
    }
}

// Walks up the ContextWrapper chain to the hosting activity.
fun findActivity(context: Context): ComponentActivity {
    var current = context
    while (current is ContextWrapper) {
        // An activity is itself a ContextWrapper, so it must be checked before unwrapping to its
        // baseContext.
        if (current is ComponentActivity) return current
        current = current.baseContext
    }
    // Reached once unwrapping hits a context that is not a wrapper.
    throw IllegalStateException("No Activity found in context chain.")
}

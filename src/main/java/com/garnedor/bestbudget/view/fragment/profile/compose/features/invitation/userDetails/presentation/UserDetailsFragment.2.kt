package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.DialogData
import com.garnedor.bestbudget.core.ui.components.showDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Composable because stringResource reads resources from the current composition; userName fills
 * the format argument of the question string.
 */
@Composable
fun showCancelInvitationDialog(
    userName: String,
    actions: UserDetailsFragmentActions,
    dialogActions: UserDetailsFragmentActions
) = showDialog(
    DialogData(
        "Cancel Invitation",
        stringResource(R.string.user_cancel_invitation_question, userName),
        dialogActions,
        NewAppColors.Red700,
        "Cancel Invite",
        "Back",
        NewAppColors.Red700,
        actions
    )
)

/**
 * actions and dialogActions share one type, so a call site that swaps them still compiles. Keep
 * argument order consistent with the other dialogs here.
 */
@Composable
fun showDeleteInvitationDialog(
    userName: String,
    actions: UserDetailsFragmentActions,
    dialogActions: UserDetailsFragmentActions
) = showDialog(
    DialogData(
        "Delete Invitation",
        stringResource(R.string.user_delete_invitation_question, userName),
        dialogActions,
        NewAppColors.Red700,
        "Delete Invite",
        "Back",
        NewAppColors.Red700,
        actions
    )
)

/**
 * Same layout as the invitation dialogs, but the second button reads Cancel instead of Back.
 */
@Composable
fun showRemoveGroupMemberDialog(
    userName: String,
    actions: UserDetailsFragmentActions,
    dialogActions: UserDetailsFragmentActions
) = showDialog(
    DialogData(
        "Remove Group Member",
        stringResource(R.string.remove_group_member_question, userName),
        dialogActions,
        NewAppColors.Red700,
        "Remove",
        "Cancel",
        NewAppColors.Red700,
        actions
    )
)

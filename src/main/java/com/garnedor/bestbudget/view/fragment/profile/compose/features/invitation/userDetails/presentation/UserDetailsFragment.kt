/*
 * Shows one group member's or invitee's details in a Compose screen inside a view-binding layout.
 * onBeforeCreate reads a UserRole and a groupId from the fragment arguments, seeds the view
 * model's mutable UI state with them, then starts loading data. onBeforeViewCreated collects
 * uiState and turns its flags into confirmation dialogs, success or error messages, a navigation
 * up, and the screen itself. The three composable helpers at the end build the confirmation
 * dialogs, each styled with NewAppColors.Red700 and given a confirm and a dismiss action.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.DialogData
import com.garnedor.bestbudget.core.ui.components.showDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.core.data.models.InvitationStatus
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.databinding.FragmentUserDetailsBinding
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class UserDetailsFragment :
    Hilt_UserDetailsFragment<FragmentUserDetailsBinding, UserDetailsVM>(FragmentUserDetailsBinding::inflate) {
    /**
     * Scoped to this fragment, so the state seeded in onBeforeCreate is the same state the Compose
     * content collects later.
     */
    override val viewModel: UserDetailsVM by viewModels()

    override fun onBeforeCreate() {
        arguments?.let {
            // From TIRAMISU on, the typed getParcelable is used; older releases read an untyped
            // Parcelable and cast it with as?, so a value of another type becomes null and the
            // whole role block is skipped.
            val userRole = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("userDetails", UserRole::class.java)
            } else {
                it.getParcelable<Parcelable>("userDetails") as? UserRole
            }

            // The current user always gets "(You)" whatever the role; otherwise a Member with
            // userName "A" gets the title "A (Group Member)". Only a Member carries an expiryDate,
            // and every other role stores an empty string.
            userRole?.let { role ->
                viewModel.mutableUiState.update {
                    it.copy(
                        title = if (role.isCurrentUser) role.userName + " (You)" else when (role) {
                            is UserRole.Organizer -> "${role.userName} (Group Organiser)"

                            is UserRole.Member -> "${role.userName} (Group Member)"

                            else -> "Member"
                        },
                        userRole = role,
                        expiryDate = when (role) {
                            is UserRole.Member -> role.expiryDate
                            else -> ""
                        }
                    )
                }

                // Runs whenever a role was found, whatever the invitation status.
                viewModel.loadLoggedInUserDetails()

                // Plans are fetched only for an ACTIVE invitation; for any other status nothing is
                // loaded, so the shimmer is switched off here or it would stay on.
                if (role.invitationStatus == InvitationStatus.ACTIVE) {
                    viewModel.getCliqueBudgetPlans()
                }
                else {
                    viewModel.mutableUiState.update { it.copy(shimmerLoading = false) }

                }
            }

            // Read separately from the role, so a missing or unreadable role still leaves groupId
            // set.
            it.getString("groupId")?.let { groupId ->
                viewModel.mutableUiState.update {
                    it.copy(
                        groupId = groupId,
                    )
                }
            }
        }
    }

    override fun onBeforeViewCreated() {
        binding.detailsCompose.setContent {
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            // The user name falls back to an empty string when no role was stored, so the dialog
            // text still formats.
            if (state.deleteInvitationDialog) {
                showDeleteInvitationDialog(
                    state.userRole?.userName ?: "",
                    UserDetailsFragmentActions(this, 0),
                    UserDetailsFragmentActions(this, 1)
                )
            }

            if (state.cancelInvitationDialog) {
                showCancelInvitationDialog(
                    state.userRole?.userName ?: "",
                    UserDetailsFragmentActions(this, 2),
                    UserDetailsFragmentActions(this, 3)
                )
            }

            if (state.removeMemberDialog) {
                showRemoveGroupMemberDialog(
                    state.userRole?.userName ?: "",
                    UserDetailsFragmentActions(this, 4),
                    UserDetailsFragmentActions(this, 5)
                )
            }

            // A message of the form "title:body" opens a confirm dialog, so "Saved:Plan updated"
            // gives the title "Saved" and the body "Plan updated", and text after a second colon
            // is dropped. Without a colon, split returns one item, items[1] throws, and the whole
            // text is shown in a MessageBar instead.
            state.successMessage?.let { message ->
                try {
                    val items = message.split(":")

                    showConfirmDialog(
                        message = items[1],
                        title = items[0],
                        confirmButtonText = "Ok",
                        onDismiss = {
                            viewModel.clearDialogs()
                        }
                    )
                    viewModel.clearDialogs()
                }
                catch (e: Exception) {
                    MessageBar.create(
                        message,
                        anchor = binding.root,
                    ).show()
                    viewModel.clearDialogs()
                }
            }

            // Same "title:body" split as the success message, shown in a simple dialog; a message
            // without a colon throws on items[1] and falls back to an error MessageBar anchored to
            // the root view.
            state.errorMessage?.let { message ->
                try {
                    val items = message.split(":")

                    showSimpleDialog(
                        items[0],
                        items[1],
                        "Ok"
                    )
                    viewModel.clearDialogs()
                }
                catch (e: Exception) {
                    MessageBar.create(
                        message,
                        anchor = binding.root,
                        isError = true,
                    ).show()
                }

                viewModel.clearDialogs()
            }

            // Keyed on the flag, so the effect runs again only when navigateUp changes, and
            // navigation happens only on the change to true.
            LaunchedEffect(state.navigateUp) {
                if (state.navigateUp) {
                    findNavController().navigateUp()
                }
            }

            // While isLoading is true nothing is drawn; the screen fades in when it turns false.
            MaterialTheme {
                AnimatedVisibility(visible = state.isLoading) {
                    // Nothing is shown while loading
                }

                AnimatedVisibility(visible = !state.isLoading) {
                    UserDetailsScreen(
                        uiState = state,
                        onAction = viewModel::onEvent,
                        viewActions = UserDetailsFragmentActions(this@UserDetailsFragment, 6)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.detailsCompose.disposeComposition()
    }
}

/**
 * Builds the cancel-invitation dialog; DialogData takes onDismiss third and onConfirm last, so the
 * order of the callers' arguments decides which button runs which action.
 */
@Composable
fun showCancelInvitationDialog(
    userName: String,
    onConfirm: UserDetailsFragmentActions,
    onDismiss: UserDetailsFragmentActions
) = showDialog(
    DialogData(
        "Cancel Invitation",
        stringResource(R.string.user_cancel_invitation_question, userName),
        onDismiss,
        NewAppColors.Red700,
        "Cancel Invite",
        "Back",
        NewAppColors.Red700,
        onConfirm
    )
)

/**
 * onConfirm and onDismiss share one type, so a call site that swaps them still compiles. Keep
 * argument order consistent with the other dialogs here.
 */
@Composable
fun showDeleteInvitationDialog(
    userName: String,
    onConfirm: UserDetailsFragmentActions,
    onDismiss: UserDetailsFragmentActions
) = showDialog(
    DialogData(
        "Delete Invitation",
        stringResource(R.string.user_delete_invitation_question, userName),
        onDismiss,
        NewAppColors.Red700,
        "Delete Invite",
        "Back",
        NewAppColors.Red700,
        onConfirm
    )
)

/**
 * Same shape as the two invitation dialogs but with "Remove" and "Cancel" as button labels, and
 * userName is placed into the remove_group_member_question string.
 */
@Composable
fun showRemoveGroupMemberDialog(
    userName: String,
    onConfirm: UserDetailsFragmentActions,
    onDismiss: UserDetailsFragmentActions
) = showDialog(
    DialogData(
        "Remove Group Member",
        stringResource(R.string.remove_group_member_question, userName),
        onDismiss,
        NewAppColors.Red700,
        "Remove",
        "Cancel",
        NewAppColors.Red700,
        onConfirm
    )
)

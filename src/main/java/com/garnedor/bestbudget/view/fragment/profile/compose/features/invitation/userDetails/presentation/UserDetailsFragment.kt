package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.core.data.models.InvitationStatus
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.databinding.FragmentUserDetailsBinding
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class UserDetailsFragment :
    BaseFragment<FragmentUserDetailsBinding, UserDetailsVM>(FragmentUserDetailsBinding::inflate) {
    override val viewModel: UserDetailsVM by viewModels()

    override fun onBeforeCreate() {
        arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions read it untyped and cast
            // it, so a value that is not a UserRole becomes null and no user state is set.
            val userRole = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("userDetails", UserRole::class.java)
            } else {
                it.getParcelable<Parcelable>("userDetails") as? UserRole
            }

            userRole?.let { role ->
                viewModel.mutableUiState.update {
                    // The current user always gets " (You)", whatever the role. expiryDate is
                    // filled only for Member and is empty for every other role.
                    it.copy(
                        displayName = if (role.isCurrentUser) role.userName + " (You)" else when (role) {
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

                viewModel.loadLoggedInUserDetails()

                // Plans are fetched only for ACTIVE invitations. Otherwise isLoadingPlans is
                // cleared so the screen does not keep waiting for plans that will never load.
                if (role.invitationStatus == InvitationStatus.ACTIVE) {
                    viewModel.getCliqueBudgetPlans()
                }
                else {
                    viewModel.mutableUiState.update { it.copy(isLoadingPlans = false) }

                }
            }

            // groupId is optional and stays unchanged when the argument is absent.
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

            if (state.deleteInvitationDialog) {
                showDeleteInvitationDialog(
                    state.userRole?.userName ?: "",
                    { viewModel.onDeleteInvitationDialog() },
                    { viewModel.clearDialogs() }
                )
            }

            if (state.cancelInvitationDialog) {
                showCancelInvitationDialog(
                    state.userRole?.userName ?: "",
                    { viewModel.onCancelInvitationDialog() },
                    { viewModel.clearDialogs() }
                )
            }

            if (state.removeMemberDialog) {
                showRemoveGroupMemberDialog(
                    state.userRole?.userName ?: "",
                    { viewModel.showRemoveGroupMemberDialog() },
                    { viewModel.clearDialogs() }
                )
            }

            state.successMessage?.let { message ->
                try {
                    // The message is expected as "title:body". For example, "Removed:Member
                    // removed" gives the title "Removed" and the body "Member removed". Without a
                    // colon, items[1] throws and the catch shows the raw text in a snackbar. Text
                    // after a second colon is dropped.
                    val items = message.split(":")

                    showConfirmDialog(
                        items[1],
                        "Ok",
                        items[0],
                        onNeutral = {
                            viewModel.clearDialogs()
                        }
                    )
                    viewModel.clearDialogs()
                }
                catch (e: Exception) {
                    MessageBar.create(
                        message,
                        snackBarView = binding.root,
                    ).show2()
                    viewModel.clearDialogs()
                }
            }

            state.errorMessage?.let { message ->
                try {
                    // Same "title:body" split as the success message, with title and body in the
                    // other argument order. A message with no colon falls back to an error
                    // snackbar.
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
                        snackBarView = binding.root,
                        isError = true,
                    ).show2()
                }

                viewModel.clearDialogs()
            }

            // Keyed on navigateUp, so this runs again only when the flag changes, and navigates
            // only once it is true.
            LaunchedEffect(state.navigateUp) {
                if (state.navigateUp) {
                    findNavController().navigateUp()
                }
            }

            MaterialTheme {
                AnimatedVisibility(visible = state.isLoading) {
                    // Nothing is shown while loading
                }

                AnimatedVisibility(visible = !state.isLoading) {
                    UserDetailsScreen(
                        state = state,
                        onEvent = viewModel::onEvent,
                        onPopBackStack = {
                            findNavController().navigateUp()
                        }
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

/*
 * Hosts the invite-member Compose screen inside a view-binding fragment. Before creation it reads
 * an Organizer from the arguments and copies it into the view model's state. The view then
 * collects uiState with lifecycle awareness and shows either a Loader or InviteMemberScreen, which
 * sends its events to viewModel.onEvent. Success and error messages become dialogs or message
 * bars, after which they are cleared. A true navigateUp flag pops the back stack.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.core.data.models.UserRole
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.databinding.FragmentInviteMembersBinding
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class InviteMembersFragment : Hilt_InviteMembersFragment<FragmentInviteMembersBinding, InviteMembersVM>(
    FragmentInviteMembersBinding::inflate
) {

    override val viewModel: InviteMembersVM by viewModels()

    override fun onBeforeCreate() {
        arguments?.let { bundle ->
            val organizer =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("userRole", UserRole.Organizer::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("userRole") as? UserRole.Organizer
                }
            // With no organizer found, the state keeps its default null; update applies the copy
            // atomically to the view model's mutable flow.
            organizer?.let { role ->
                viewModel._uiState.update { state -> state.copy(organizer = role) }
            }
        }
    }

    override fun onBeforeViewCreated() {

        binding.composeView.setContent {
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // Keyed on navigateUp, so the effect reruns only when the flag changes and navigates
            // only when it has become true.
            LaunchedEffect(uiState.value.navigateUp) {
                if (uiState.value.navigateUp) findNavController().navigateUp()
            }
            uiState.value.successMessage?.let { message ->
                // Messages are expected as "title:description"; anything else falls back to a message bar.
                try {
                    // "Sent:Invite delivered" gives title "Sent" and body "Invite delivered";
                    // "Sent" alone yields a one-element list, so taking the second part throws and
                    // the catch shows a plain bar.
                    val (title, body) = message.split(":")
                    showConfirmDialog(
                        title = title,
                        message = body,
                        confirmButtonText = "Ok",
                        onDismiss = {
                            findNavController().navigateUp()
                        }
                    )
                } catch (e: Exception) {
                    MessageBar
                        .create(
                            message = message,
                            anchor = binding.root
                        )
                        .show()
                }
                // Runs after either branch, once the message has been handed to a dialog or bar.
                viewModel.clearMessages()
            }
            uiState.value.errorMessage?.let { message ->
                try {
                    // Same split as above, but an error shows a plain dialog with no navigation on
                    // dismiss.
                    val (title, body) = message.split(":")
                    showSimpleDialog(
                        title = title,
                        description = body,
                        okText = "Ok"
                    )
                } catch (e: Exception) {
                    // The bar is flagged as an error, unlike the success fallback.
                    MessageBar
                        .create(
                            message = message,
                            anchor = binding.root,
                            isError = true
                        )
                        .show()
                }
                viewModel.clearMessages()
            }
            MaterialTheme {
                // While loading, the whole form is replaced by the Loader.
                if (uiState.value.isLoading) {
                    Loader()
                } else {
                    InviteMemberScreen(
                        uiState = uiState.value,
                        onEvent = viewModel::onEvent,
                        navigateUp = {
                            findNavController().navigateUp()
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.composeView.disposeComposition()
    }
}

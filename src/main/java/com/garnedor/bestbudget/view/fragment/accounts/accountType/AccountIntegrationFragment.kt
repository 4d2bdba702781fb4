/*
 * Hosts a Compose screen inside a view-based fragment. The inflated layout provides a ComposeView
 * whose content is AccountIntegrationScreen; the screen's handler calls openIntegration and its
 * action navigates up. openIntegration branches on the chosen IntegrationType: it starts
 * PlaidActivity through an activity-result launcher for connected accounts, or navigates to the
 * offline-account form. The launcher is registered in onViewCreated before the content is set, so
 * any handler call from the screen finds it initialized.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accountType

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.presentation.PlaidActivity

/** WRAPPER FRAGMENT **/
class AccountIntegrationFragment : Fragment() {

    private var composeView: ComposeView? = null
    /**
     * Lateinit, so launching before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_acc_integration, container, false)
    }

    override fun onResume() {
        super.onResume()
        composeView?.disposeComposition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
        }

        // Null-safe lookup: if the layout has no view with this id, no content is set and the
        // screen stays empty.
        composeView = view.findViewById(R.id.composeView)
        composeView?.apply {
            setContent {
                AccountIntegrationScreen(
                    handler = { openIntegration(it) },
                    action = {
                        findNavController().navigateUp()
                    }
                )
            }
        }
    }

    /** Connected accounts start the bank link (PlaidActivity); offline accounts open the add-account form. */
    fun openIntegration(dst: IntegrationType) {
                // Launching needs an attached activity. When the fragment is detached, nothing
                // happens.
                if (dst == IntegrationType.ConnectedAccounts) {
                    val ctx = activity ?: return
                    val intent = Intent(ctx, PlaidActivity::class.java)
                    activityLauncher.launch(intent)
                } else if (dst == IntegrationType.OfflineAccounts) {
                    findNavController().navigate(R.id.action_to_create_offline_account, null)
                } else {
                    // Reached only by an IntegrationType other than ConnectedAccounts and
                    // OfflineAccounts, and then throws.
                    throw NoWhenBranchMatchedException()
                }
    }
}

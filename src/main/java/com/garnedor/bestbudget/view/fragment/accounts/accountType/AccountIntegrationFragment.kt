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

/** WRAPPER FRAGMENT **/
class AccountIntegrationFragment : Fragment() {

    private var composeView: ComposeView? = null
    /**
     * Assigned in onViewCreated before setContent, so the click handlers never read it
     * uninitialized.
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

        // Registered in onViewCreated, before the fragment is started. The result is ignored, so
        // returning from either screen changes nothing here.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
        }

        composeView = view.findViewById(R.id.composeView)
        // If the layout has no composeView, nothing is composed and the screen stays blank.
        composeView?.apply {
            setContent {
                AccountIntegrationScreen(
                    onClick = {
                        if (it is IntegrationType.ConnectedAccounts) {
                            // These are two separate checks, so a type matching neither launches
                            // nothing.
                            activityLauncher.launch(Constants.Intent.addAccountsScanner(requireContext()))
                        }

                        if (it is IntegrationType.OfflineAccounts) {
                            activityLauncher.launch(Constants.Intent.addAccounts(requireContext()))
                        }
                    },
                    navigateUp = {
                        findNavController().navigateUp()
                    }
                )
            }
        }
    }
}

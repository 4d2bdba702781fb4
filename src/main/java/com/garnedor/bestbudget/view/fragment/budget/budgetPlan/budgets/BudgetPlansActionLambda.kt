/*
 * Runs one of several budget plans screen actions, chosen by the integer variant. These actions
 * build the switch or loading dialogs, close the screen, return to login, open plan creation, log
 * out, or sync budgets. Variants 0 and 1 return whatever CustomDialog.create gives back, and every
 * other branch returns Unit.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.view.activity.auth.login.LoginActivity

class BudgetPlansActionLambda(
  val fragment: BudgetPlansFragment,
  val variant: Int,
) : () -> Any? {
  override operator fun invoke(): Any? {
    return when (variant) {
      0 -> CustomDialog.create(fragment.attachedContext, BudgetPlansFragmentSwitchDialogInflater)
      1 -> CustomDialog.create(fragment.attachedContext, BudgetPlansFragmentLoadingSwitchInflater)
      2 -> {
        // Closes the switch dialog before leaving the screen.
        fragment.switchDialog.dismiss()
        fragment.findNavController().navigateUp()
        Unit
      }
      // Back to the login screen after logout
      3 -> {
        // When the fragment has no activity, this branch does nothing.
        fragment.activity?.let { activity ->
          val intent = Intent(activity, LoginActivity::class.java)
          // CLEAR_TOP drops any activities above an existing LoginActivity, and finish closes this
          // activity so Back cannot return to it.
          intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
          activity.startActivity(intent)
          activity.finish()
        }
        Unit
      }
      4 -> {
        fragment.findNavController().navigate(R.id.action_budgetPlansFragment_to_createBudgetPlan, null, null, null)
        Unit
      }
      5 -> {
        // The login redirect runs only when the view model calls this callback, not right after
        // logout is called.
        fragment.viewModel.logout {
          fragment.activity?.let { activity ->
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
            Unit
          }
        }
        Unit
      }
      6 -> {
        fragment.viewModel.syncBudgets()
        Unit
      }
      else -> {
        // Any unlisted variant, including a negative one, just navigates up.
        fragment.findNavController().navigateUp()
        Unit
      }
    }
  }
}

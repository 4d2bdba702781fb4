/*
 * Turns one View.OnClickListener into one of several click actions, picked by the integer kind
 * given at construction and applied to the untyped target. onClick casts target to the type that
 * kind expects, so pairing a kind with the wrong target fails with a cast exception at click time,
 * not when the listener is built. The one-argument constructor wraps a plain lambda as kind 9.
 */
package app.clicks

import android.content.Intent
import android.view.View

import androidx.navigation.fragment.findNavController

import com.garnedor.bestbudget.databinding.RowItemManageCategoryGroupBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.extensions.hideView
import com.garnedor.bestbudget.utils.extensions.showView
import com.garnedor.bestbudget.view.activity.auth.signup.SignUpActivity
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartupGuideFragment
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingFragment
import com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.ShowClosedAccounts
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overSpentList.OverSpentCategoriesFragment
import com.garnedor.bestbudget.view.fragment.report.mortgageReport.MortgageSummary
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsFragment
import com.garnedor.bestbudget.view.fragment.webview.WebActivity

class ClickDispatchListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    constructor(function: () -> Unit) : this(function, 9)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Kinds 0 through 8 do nothing, while every kind outside 0..17, negative ones included,
        // falls to the last branch and treats the target as a WebActivity to finish.
        when (kind) {
            // Kinds 0-8 of this R8-merged class ran Plaid SDK click lambdas (com.plaid.internal, SDK
            // internals): not app code.
            in 0..8 -> Unit
            9 -> (target as () -> Unit).invoke()
            10 -> (target as CustomDialog<*>).dismiss()
            11 -> (target as StartupGuideFragment).findNavController().navigate(2131361933, null, null, null)
            12 -> {
                val fragment = target as OnboardingFragment
                val intent = Intent(fragment.requireActivity(), SignUpActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing SignUpActivity in the task to the
                // front and closes the activities above it, instead of stacking a second copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                fragment.startActivity(intent)
            }
            13 -> (target as ShowClosedAccounts).findNavController().popBackStack()
            14 -> {
                val adapter = target as RowItemManageCategoryGroupBinding
                val container = adapter.container
                // Only GONE counts as hidden here, so a container left INVISIBLE is hidden again
                // rather than shown.
                if (container.visibility == View.GONE) container.showView() else container.hideView()
            }
            15 -> (target as OverSpentCategoriesFragment).findNavController().popBackStack()
            16 -> (target as MortgageSummary).findNavController().popBackStack()
            17 -> (target as TransactionsFragment).navigateUp()
            else -> (target as WebActivity).finish()
        }
    }
}

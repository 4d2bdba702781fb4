/*
 * Holds a target object and an integer selector, and running the thunk casts the target to the
 * type that selector expects and does one UI or callback step on it. The steps are calling a
 * callback, inflating a view binding, building the startup guide's item list, finishing an
 * activity, stopping a refresh spinner, or navigating. Most cases return Unit. Cases 2, 3 and 18
 * return a binding, case 4 returns a list and case 28 returns an iterator. An unmatched selector
 * returns the target itself. If the target is not the cast type, or is null, the cast throws.
 */
package arrow.fx.coroutines

import android.app.Activity
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.data.model.StartUpItem
import com.garnedor.bestbudget.databinding.FragmentCategoryDetailsBinding
import com.garnedor.bestbudget.databinding.FragmentIncomeVsExpenseBinding
import com.garnedor.bestbudget.databinding.FragmentShowClosedAccountsBinding
import com.garnedor.bestbudget.databinding.FragmentSpendingAnalysisBinding
import com.garnedor.bestbudget.databinding.LayoutMenuItemAccountsBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.activity.guide.startupGuide.StartupGuideFragment
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavigationAction
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingAction
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.OnboardingFragment
import com.garnedor.bestbudget.view.activity.subscription.SubscriptionActivity
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.FinishAffinityAction
import com.garnedor.bestbudget.view.activity.subscription.expiredSubscription.LogoutActionCallback
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanAction
import com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired.MemberPlanEventSender
import com.garnedor.bestbudget.view.fragment.accounts.accountType.AccountIntegrationFragment
import com.garnedor.bestbudget.view.fragment.accounts.accounts.AccountsFragment
import com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.ShowClosedAccounts
import com.garnedor.bestbudget.view.fragment.budget.categoryDetails.CategoryDetails
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.rearrange.RearrangeCategoryFragment
import com.garnedor.bestbudget.view.fragment.notification.MainActivityLauncher
import com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation.ManageDevicesFragment
import com.garnedor.bestbudget.view.fragment.report.incomeVsExpense.IncomeVsExpenseFragment
import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.SpendingAnalysisFragment
import kotlin.time.Duration.Companion.milliseconds

/**
 * Runs one of several small actions on [target], chosen by [disc].
 */
public class SwitchThunk(private val target: Any?, private val disc: Int) : () -> Any? {

    /**
     * The expression form makes every branch's last value the result, so side-effect cases end in
     * Unit to give callers a uniform return.
     */
    public override fun invoke(): Any? = when (disc) {
        // A zero timeout makes awaitTermination return at once with whether the executor had
        // already terminated; that boolean is dropped.
        0 -> {
            (target as java.util.concurrent.ExecutorService).awaitTermination(
                0L.milliseconds.inWholeMilliseconds,
                java.util.concurrent.TimeUnit.MILLISECONDS
            )
            Unit
        }

        1 -> {
            (target as ActionLambda).invoke()
            Unit
        }

        2 -> {
            // The cast smart-casts target, so the next line can call bindingFactory on it with the
            // sheet's own inflater; the binding it builds is the result.
            val layoutInflater = (target as BottomSheet<*>).layoutInflater
            target.bindingFactory(layoutInflater)
        }

        3 -> {
            val dialog = target as CustomDialog<*>
            // The dialog's inflater is built from its context, then passed to the dialog's own
            // factory.
            val inflater = LayoutInflater.from(dialog.context)
            dialog.bindingFactory(inflater)
        }

        4 -> {
            // Fragment.getString needs the fragment to be attached to a context, so this case must
            // only run while it is attached.
            val fragment = target as StartupGuideFragment
            // Builds five StartUpItem entries, each from three resource strings plus a list of
            // phrases, and returns the list in display order.
            listOf(
                StartUpItem(
                    fragment.getString(2132017215),
                    fragment.getString(2132018049),
                    fragment.getString(2132018039),
                    listOf("Bank Accounts", "Credit Cards", "Deposits", "and Mortgages", "Best Budget.")
                ),
                StartUpItem(
                    fragment.getString(2132017672),
                    fragment.getString(2132018050),
                    fragment.getString(2132018040),
                    listOf("expense", "categories", "allocate money")
                ),
                StartUpItem(
                    fragment.getString(2132017944),
                    fragment.getString(2132018051),
                    fragment.getString(2132018041),
                    listOf("Log your income", "expenses, and transfers daily", "Budget")
                ),
                StartUpItem(
                    fragment.getString(2132018108),
                    fragment.getString(2132018052),
                    fragment.getString(2132018042),
                    listOf("Get real-time insights", "smart financial decisions")
                ),
                StartUpItem(
                    fragment.getString(2132017372),
                    fragment.getString(2132018053),
                    fragment.getString(2132018043),
                    listOf("together", "family, friends, or teammates", "team effort", "Plan, save, and grow together!")
                )
            )
        }

        // Cases 5 and 6 do the same thing: they send NavigateUp through the navigation lambda.
        5 -> {
            (target as NavHostLambda).invoke(NavigationAction.NavigateUp)
            Unit
        }

        6 -> {
            (target as NavHostLambda).invoke(NavigationAction.NavigateUp)
            Unit
        }

        7 -> {
            (target as OnboardingAction).invoke()
            Unit
        }

        // If the fragment is detached, activity is null and the safe call skips finishAffinity,
        // still returning Unit.
        8 -> {
            (target as OnboardingFragment).activity?.finishAffinity()
            Unit
        }

        9 -> {
            val activity = target as SubscriptionActivity
            // The result is set before finish so the launching screen receives RESULT_OK when this
            // activity closes.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            Unit
        }

        10 -> {
            (target as LogoutActionCallback).invoke()
            Unit
        }

        11 -> {
            (target as FinishAffinityAction).invoke()
            Unit
        }

        12 -> {
            (target as MemberPlanAction).invoke()
            Unit
        }

        13 -> {
            (target as MemberPlanEventSender).invoke()
            Unit
        }

        14 -> {
            (target as OnboardingAction).invoke()
            Unit
        }

        15 -> {
            (target as ActionLambda).invoke()
            Unit
        }

        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation graph.
        16 -> {
            (target as AccountIntegrationFragment).findNavController().u()
            Unit
        }

        // Runs a nested thunk for its side effect; its return value is discarded in favour of
        // Unit.
        17 -> {
            (target as SwitchThunk).invoke()
            Unit
        }

        18 -> {
            // Inflates the menu item binding from the fragment's attached context without a parent
            // view, and returns the new binding.
            LayoutMenuItemAccountsBinding.inflate(LayoutInflater.from((target as AccountsFragment).attachedContext))
        }

        // The fragment's binding is cast to its concrete type so the refresh layout can be
        // reached; setting isRefreshing to false hides its spinner.
        19 -> {
            ((target as ShowClosedAccounts).binding as FragmentShowClosedAccountsBinding).refreshLayout.isRefreshing = false
            Unit
        }

        20 -> {
            val details = target as CategoryDetails
            // The message text is read before navigation, while the fragment is still attached.
            val string = details.getString(2132017247)
            val root = (details.binding as FragmentCategoryDetailsBinding).root
            // The message is shown on the root view before the nav controller call below, so it is
            // anchored while the view still exists.
            MessageBar.create(text = string, view = root).show()
            details.findNavController().v()
            Unit
        }

        21 -> {
            (target as RearrangeCategoryFragment).findNavController().v()
            Unit
        }

        22 -> {
            (target as MainActivityLauncher).invoke()
            Unit
        }

        // Like case 17, this runs a nested thunk and ignores its result.
        23 -> {
            (target as SwitchThunk).invoke()
            Unit
        }

        24 -> {
            (target as ManageDevicesFragment).findNavController().u()
            Unit
        }

        25 -> {
            (target as ActionLambda).invoke()
            Unit
        }

        // Same as case 19, but for the income versus expense report's refresh layout.
        26 -> {
            ((target as IncomeVsExpenseFragment).binding as FragmentIncomeVsExpenseBinding).refreshLayout.isRefreshing = false
            Unit
        }

        27 -> {
            ((target as SpendingAnalysisFragment).binding as FragmentSpendingAnalysisBinding).refreshLayout.isRefreshing = false
            Unit
        }

        // Returns a fresh iterator over the array's elements, not Unit.
        28 -> {
            (target as Array<*>).iterator()
        }

        else -> target
    }

}

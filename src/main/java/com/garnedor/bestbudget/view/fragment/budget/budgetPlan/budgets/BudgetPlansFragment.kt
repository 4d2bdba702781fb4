/*
 * Shows the user's owned and shared budgets on a Compose screen driven by the view model's state
 * flows, and lets the user open a budget or switch to it. The screen gets this fragment as its
 * BudgetClickListener. Switching first shows a confirmation dialog that is built once and reused.
 * Its text depends on the view model's default-budget state, and its buttons get listener objects
 * that hold this fragment. Each resume disposes the composition and asks the view model to sync
 * budgets, and back presses go through a callback object that reads the same default-budget state.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import android.graphics.Typeface
import android.os.Bundle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.budget.toEntity
import com.garnedor.bestbudget.databinding.FragmentBudgetPlansBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import com.garnedor.bestbudget.utils.SpannableUtil
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.extensions.show
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BudgetPlansFragment :
    Hilt_BudgetPlansFragment<FragmentBudgetPlansBinding, BudgetPlansViewModel>(BudgetPlansFragmentInflater),
    BudgetClickListener {

    /**
     * Scoped to this fragment. The back-press callback reads its state through this public
     * property.
     */
    override val viewModel: BudgetPlansViewModel by viewModels()

    /**
     * The switch confirmation. Lazy because requireContext() throws until the fragment is
     * attached. Later calls reuse the same dialog.
     */
    val dialog by lazy {
        CustomDialog.create(
            requireContext(), BudgetPlansFragmentSwitchDialogInflater
        )
    }

    /**
     * The "switching" loader. Lazy for the same reason. The first access must come after the
     * fragment is attached.
     */
    val switchDialog by lazy {
        CustomDialog.create(
            requireContext(), BudgetPlansFragmentLoadingSwitchInflater
        )
    }

    override fun onBackPressed() {
        with(requireActivity()) {
            // Tied to the view lifecycle, so the callback is removed when the fragment's view is
            // destroyed.
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, BudgetPlansFragmentOnBackPress(this@BudgetPlansFragment)
            )
        }
    }

    override fun onSwitchRequested(budget: Budget) {
        with(dialog.getBinding()) {
            // The flag is read once, when the dialog is filled in. Only an exact true picks the
            // default-budget wording, and both null and false give the switch wording.
            val isFirstBudget = viewModel.isDefaultBudgetState.value

            icon.setImageResource(R.drawable.ic_money)
            icon.show()

            extraText.text =
                if (isFirstBudget == true)
                    "Set Default Budget?"
                else
                    getString(R.string.switch_budget)
            extraText.show()

            titleText.text = if (isFirstBudget == true)
                // The budget name is passed as the span target, so it must appear in the sentence.
                // For example, "Set Home as default budget?" highlights "Home".
                SpannableUtil.highlight("Set ${budget.budgetName} as default budget?", budget.budgetName)
            else
                SpannableUtil.highlight(
                    getString(R.string.switching_to_budget, budget.budgetName),
                    budget.budgetName
                )

            secondButton.text = getString(R.string.cancel_caps)
            // The same dialog instance is reused, so each call replaces both click listeners. This
            // keeps the switch button bound to the budget chosen most recently.
            secondButton.setOnClickListener(DismissDialogClickListener(this@BudgetPlansFragment))

            firstButton.apply {
                text = if (isFirstBudget == true) "OK" else "Switch"
                setTypeface(firstButton.typeface, Typeface.BOLD)
                setTextColor(attachedContext.getColor(R.color.grey_99))
                setOnClickListener(
                    BudgetSwitchClickListener(this@BudgetPlansFragment, budget)
                )
            }

            dialog.show()
        }
    }

    override fun onOpenBudget(budget: Budget) {
        findNavController().navigate(
            R.id.action_budgetPlansFragment_to_mainDrawerFragment, Bundle().apply {
                // The receiving screen must read the entity under this exact key.
                putParcelable("budgetParcel", budget.toEntity())
            })
    }

    override fun setUpViews() {
        binding.composeView.setContent {

            // Each flow is collected only while the lifecycle is at least STARTED, and a new value
            // recomposes the screen.
            val isDefaultBudget by viewModel.isDefaultBudgetState.collectAsStateWithLifecycle()
            val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()

            val ownedBudgets by viewModel.ownedBudgetsState.collectAsStateWithLifecycle()
            val sharedBudgets by viewModel.sharedBudgetsState.collectAsStateWithLifecycle()

            MaterialTheme {
                AvailableBudgetsScreen(
                    isRefreshing,
                    isDefaultBudget.isTrue(),
                    clickListener = this,
                    budgets = ownedBudgets,
                    sharedBudgets = sharedBudgets,
                    onTransferClick = BudgetIdNavigationLambda(this),
                    onCreatePlanClick = { BudgetPlansActionLambda(this, 4)() },
                    onLogoutClick = { BudgetPlansActionLambda(this, 5)() },
                    onBackClick = { BudgetPlansActionLambda(this, 7)() },
                    onMenuClick = { BudgetPlansActionLambda(this, 7)() },
                )
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Remembered state inside the screen is dropped before the sync below.
        binding.composeView.disposeComposition() //this fully destroys the composition tree.
        viewModel.syncBudgets()
    }
}

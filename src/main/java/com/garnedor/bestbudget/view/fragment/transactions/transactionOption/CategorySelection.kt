/*
 * Lets the user pick a category for a transaction form or for a payee from grouped lists, with a
 * search box that filters them. The grouped lists come from the activity-scoped
 * TransactionsViewModel. onBeforeCreate reads the navigation arguments that decide where the
 * choice goes. onBeforeViewCreated asks the view model to load categories, observeViewModel passes
 * each loaded list on, and selectCategory hands the result back. The result goes to a back-stack
 * entry's saved state or out on EventBus, and onDestroy resets the shared isUpdating flag.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.request.AddTransactionReq
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.FragmentSearchCategoryBinding
import com.garnedor.bestbudget.utils.AmountToShow
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.fragment.budget.searchCategory.AdapterCategoryGroup
import com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CategorySelection :
    Hilt_CategorySelection<FragmentSearchCategoryBinding, TransactionsViewModel>(FragmentSearchCategoryBinding::inflate) {

    /**
     * Scoped to the activity, so the screen that opened this one shares the same request objects,
     * formFragmentClass and isUpdating flag with it.
     */
    override val viewModel: TransactionsViewModel by activityViewModels()
    var selectedCategoryId: String? = null
    var isEditMode: Boolean = false
    var returnRouteId: Int? = null
    var categoryIdToRemove: String? = null
    var directionType: String? = null
    var selectedPosition: Int = RecyclerView.NO_POSITION
    var selectedIndex: Int = RecyclerView.NO_POSITION
    var amountToShow: AmountToShow = AmountToShow.NONE
    override fun onBeforeCreate() {
        isEditMode = arguments?.getBoolean("isEditMode").orFalse()
        selectedCategoryId = arguments?.getString("categoryId")
        directionType = arguments?.getString("directionType")
        // A missing argument or any other string falls back to NONE.
        amountToShow = when (arguments?.getString("amountToShowInCategory")) {
            "AVAILABLE" -> AmountToShow.AVAILABLE
            "ALLOCATED" -> AmountToShow.ALLOCATED
            else -> AmountToShow.NONE
        }
        // -1 means no route to return to
        returnRouteId = arguments?.getInt("routeName", -1)?.takeIf { it != -1 }
        // isUpdating is set on the shared view model and picks the payee path in
        // onBeforeViewCreated and selectCategory; it stays set until onDestroy clears it.
        viewModel.isUpdating = arguments?.getBoolean("addEditPayeeFragment").orFalse()
        categoryIdToRemove = arguments?.getString("categoryIdToRemove")
    }

    override fun onBeforeViewCreated() {
        binding.rootLayout.background = null
        Inset.applyPaddingInsets(7, binding.root)
        // The categories to pick from: a payee's default category (the payee editor) is chosen
        // among the inflow options, a transaction's among those of its form's month.
        if (viewModel.isUpdating) viewModel.getCategoryForPayee()
        else viewModel.getCategoryGroup(
            when (viewModel.formFragmentClass) {
                // When the chosen form's request is null, a new AddTransactionReq holding only
                // directionType is sent instead.
                IncomeFragment::class -> viewModel.incomeRequest
                TransferFragment::class -> viewModel.transferRequest
                else -> viewModel.expenseRequest
            }?.copy() ?: AddTransactionReq(directionType = directionType)
        )
    }

    fun selectCategory(data: CategoryData) {
        // With a return route, the pair (categoryId, categoryName) is stored under "category" on
        // that route's entry, and the stack pops back to it, keeping the route itself (inclusive
        // is false); the return then skips both paths below.
        returnRouteId?.let { route ->
        findNavController()
                .getBackStackEntry(route)
                .savedStateHandle["category"] =
            Pair(data.categoryId, data.categoryName)

            findNavController().popBackStack(route, false).let {
                return
            }
        }
        if (viewModel.isUpdating) {
            with(findNavController()) {
                // For the payee editor, the whole CategoryData object is stored under
                // "addEditPayeeFragment" on that editor's entry before popping this screen.
                getBackStackEntry(R.id.addEditPayeeFragment).savedStateHandle["addEditPayeeFragment"] =
                    data
                popBackStack()
            }
        } else {
            // Otherwise the choice is posted on EventBus, tagged with the view model's
            // formFragmentClass and the CATEGORY_SELECTION source.
            EventBus.getDefault()
                .post(
                    CategoryEvent(
                        categoryId = data.categoryId,
                        categoryName = data.categoryName,
                        fragment = viewModel.formFragmentClass,
                        categorySource = CategorySource.CATEGORY_SELECTION
                    )
                )
            findNavController().popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared flag keeps a later opening from a transaction form from taking the
        // payee path.
        viewModel.isUpdating = false
        selectedCategoryId = null
        binding.rvCategoryGroup.adapter = null
        binding.rvSearchResult.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested 400 ms after each resume, on the main thread; gaining focus also
        // fires the listener set in actions, which hides the search and filter icons.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etSearch.requestFocus()
        }, 400)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            CategorySelectionCallback(this, 0)(it)
        }
    }

    override fun actions() = with(binding){

        etSearch.doAfterTextChanged { editable ->
            val query = editable.toString()
            // A non-blank query swaps the grouped list for the search results; a blank one swaps
            // them back.
            if (query.isNotBlank()) {
                hide(binding.rvCategoryGroup)
                show(binding.rvSearchResult)
                hide(binding.noDataContainer)
            } else {
                hide(binding.rvSearchResult)
                show(binding.rvCategoryGroup)
                show(binding.noDataContainer)
            }
            // Keeps each group that has at least one category whose name contains the query,
            // ignoring case, with only those categories; for example, "gro" keeps "Groceries" but
            // drops a group that holds only "Rent". It yields null when categoryLiveData has no
            // value yet.
            val filteredList = viewModel.categoryLiveData.value?.mapNotNull { group ->
                val filteredCategories = group.categories.filter {
                    // Categories with a null name never match.
                    it.categoryName?.contains(
                        query,
                        true
                    ) == true
                }
                if (filteredCategories.isNotEmpty()) {
                    group.copy(categories = ArrayList(filteredCategories))
                } else null
            }?.toCollection(ArrayList())
            // A new adapter is built on each text change, and the results list is cleared to a
            // null adapter when there is no data; tapping a result goes through selectCategory
            // like the main list.
            binding.rvSearchResult.adapter = filteredList?.let {
                AdapterCategoryGroup(it) { selected ->
                    selectCategory(selected)
                }
            }
            // This runs last, so it decides noDataContainer's visibility in both branches above:
            // the container is shown when nothing matched or no data is loaded, even for a blank
            // query.
            if (filteredList.isNullOrEmpty()) {
                show(binding.noDataContainer)
            } else {
                hide(binding.noDataContainer)
            }
        }

        // The icons stay hidden only while the search box has focus.
        etSearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hide(searchIcon)
                hide(filterIcon)
            } else {
                show(searchIcon)
                show(filterIcon)
            }
        }

        closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        searchIcon.setOnClickListener {
            etSearch.requestFocus()
            // The soft keyboard is asked for explicitly, because requesting focus alone may not
            // open it.
            val imm =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)
        }

        filterIcon.setOnClickListener {
            // Opens the category filter screen from here; this screen stays on the back stack.
            findNavController().navigate(R.id.action_searchCategory_to_filterCategoryList)
        }

        emptyText.setOnClickListener {
            // The empty-state text leads to the add/edit category screen.
            findNavController().navigate(R.id.action_to_addEditCategory)
        }
    }
}

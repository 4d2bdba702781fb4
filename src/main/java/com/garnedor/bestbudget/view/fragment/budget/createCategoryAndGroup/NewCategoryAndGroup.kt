/*
 * Screen that collects a category name and a group name, and passes a chosen category back to the
 * screen that opened it. Arguments read in onBeforeCreate choose the return path. A numeric route
 * sends the category back through that back-stack entry's SavedStateHandle. Otherwise fragmentName
 * either posts a CategoryEvent on the default EventBus for the income, expense or transfer screen,
 * or writes to the payee editor's SavedStateHandle. Both text fields keep the view model's
 * inputState pair current, with category-name presence first and group-name presence second.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.eventBus.CategoryEvent
import com.garnedor.bestbudget.data.model.eventBus.CategorySource
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.databinding.FragmentNewCategoryAndGroupBinding
import com.garnedor.bestbudget.utils.applyInset
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.setCompoundDrawable
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.ExpenseFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.IncomeFragment
import com.garnedor.bestbudget.view.fragment.transactions.transactionOption.TransferFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NewCategoryAndGroup :
    Hilt_NewCategoryAndGroup<FragmentNewCategoryAndGroupBinding, NewCategoryAndGroupVM>(
        FragmentNewCategoryAndGroupBinding::inflate
    ) {
    /**
     * Set in onCreate, so onCategorySelected must not run before onCreate.
     */
    private lateinit var eventBus: EventBus

    /**
     * A null value means no route was given, and the fragmentName branch is used instead.
     */
    private var routeName: Int? = null

    override fun observeViewModel() {
        super.observeViewModel()
        // Each LiveData gets its own CategoryAndGroupCallback, with 0 for the group list and 1 for
        // the input state.
        viewModel.categoryGroupList.observe(viewLifecycleOwner, Observer(CategoryAndGroupCallback(this, 0)))
        viewModel.inputState.observe(viewLifecycleOwner, Observer(CategoryAndGroupCallback(this, 1)))
    }

    override fun onBeforeCreate() {
        viewModel.fragmentName = arguments?.getString("fragmentName")
        viewModel.transactionCategoryNameObserverKey =
            arguments?.getString("transactionCategoryNameObserverKey")
        viewModel.transactionCategoryIdObserverKey =
            arguments?.getString("transactionCategoryIdObserverKey")
        // A missing key gives the default -1, which is then turned into null. For example, no
        // "routeName" argument gives -1 and then null. A null arguments bundle gives null
        // directly. A real route ID of -1 would also be treated as absent.
        routeName = arguments?.getInt("routeName", -1)
        if (routeName == -1) routeName = null
    }

    override fun onBeforeViewCreated() {
        binding.root.applyInset(bottom = true)
    }

    override val viewModel: NewCategoryAndGroupVM by viewModels()

    fun onCategorySelected(categoryData: CategoryData) {
        // With a route, the pair (categoryId, categoryName) is stored under "category" in that
        // entry, and the stack is popped back to it. Passing false keeps that destination on
        // screen.
        routeName?.let {
            findNavController().getBackStackEntry(it).savedStateHandle.set(
                "category",
                Pair(categoryData.categoryId, categoryData.categoryName)
            )
            findNavController().popBackStack(it, false)
        }

        // This runs on every path, after any pop done above.
        viewModel.setSelectedCategory(
            categoryId = categoryData.categoryId,
            categoryName = categoryData.categoryName
        )

        // This block runs only without a route. fragmentName is matched against the simple class
        // names of the transaction screens or the literal payee key.
        if (routeName == null) {
            if (viewModel.fragmentName != null) {
                if (viewModel.fragmentName == IncomeFragment::class.simpleName) {
                    eventBus.post(
                        CategoryEvent(
                            categoryData.categoryId,
                            categoryData.categoryName,
                            IncomeFragment::class,
                            CategorySource.CATEGORY_SELECTION
                        )
                    )
                } else if (viewModel.fragmentName == ExpenseFragment::class.simpleName) {
                    eventBus.post(
                        CategoryEvent(
                            categoryData.categoryId,
                            categoryData.categoryName,
                            ExpenseFragment::class,
                            CategorySource.CATEGORY_SELECTION
                        )
                    )
                } else if (viewModel.fragmentName == TransferFragment::class.simpleName) {
                    eventBus.post(
                        CategoryEvent(
                            categoryData.categoryId,
                            categoryData.categoryName,
                            TransferFragment::class,
                            CategorySource.CATEGORY_SELECTION
                        )
                    )
                } else if (viewModel.fragmentName == "addEditPayeeFragment") {
                    // The payee editor receives the whole CategoryData, not a pair, under the key
                    // "addEditPayeeFragment".
                    findNavController().getBackStackEntry(R.id.addEditPayeeFragment).savedStateHandle.set(
                        "addEditPayeeFragment", categoryData
                    )
                }

                // The destination to pop to is chosen separately from the branch above. Any
                // fragmentName other than the payee key goes back to transactionOption, including
                // names that posted nothing.
                if (viewModel.fragmentName == "addEditPayeeFragment") {

                    findNavController().popBackStack(
                        R.id.addEditPayeeFragment,
                        false
                    )
                } else {
                    findNavController().popBackStack(
                        R.id.transactionOption,
                        false
                    )
                }


            } else {
                // Without fragmentName or a route, the screen just goes up.
                navigateUp()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus is taken here, before the view exists, so it is ready for any selection.
        eventBus = EventBus.getDefault()
    }

    override fun actions() {
        // The integer tells the shared click listener which button fired: 1 here for close and 0
        // for save.
        binding.closeButton.setOnClickListener(NewCategoryAndGroupClickListener(this, 1))
        binding.typeGroup.setOnCheckedChangeListener(CategoryTypeChangeListener(this))
        binding.etCategoryName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val hasText = s.toString().length > 0

                // Only the first flag changes, and the group flag is kept (false if the state is
                // still unset). For example, (false, true) followed by typing "a" gives (true,
                // true).
                viewModel.inputState.value = Pair(hasText, viewModel.inputState.value?.second ?: false)

                // The left icon follows whether the category field has text.
                if (hasText) binding.etCategoryName.setCompoundDrawable(
                    R.drawable.group_selected,
                    direction = LayoutDirection.LEFT
                )
                else binding.etCategoryName.setCompoundDrawable(
                    R.drawable.category_group_selected,
                    direction = LayoutDirection.LEFT
                )
            }
        })

        binding.etCategoryGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val hasText = s.toString().length > 0
                // This mirrors the category watcher but updates only the second flag.
                viewModel.inputState.value =
                    Pair(viewModel.inputState.value?.first ?: false, hasText)

            }
        })

        // The save button uses the same listener class as close, told apart by the 0.
        binding.saveButton.setOnClickListener(NewCategoryAndGroupClickListener(this, 0))


    }

}

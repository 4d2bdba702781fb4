/*
 * Screen for editing budget categories. It reads a CategoryOrGroupAction from its arguments and,
 * for NewCategoryGroup, reveals a form for naming a new group and adding category rows. Edits are
 * staged in maps on the activity-scoped ManageCategoriesVM: the name watcher keys
 * newGroupCategories by the current group name, a CategoryCrudCallback records renames and
 * per-group new categories, and the back button fills the set from the rows before calling
 * updateAll. onDestroy empties all four maps.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud

import com.garnedor.bestbudget.base.MultiActionFunction
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.databinding.FragmentCrudCategoriesBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.utils.extensions.textAsString
import com.garnedor.bestbudget.utils.snackbar.MessageBar
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.CategoryOrGroupAction
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.ManageCategoriesVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrudCategoriesFragment : Hilt_CrudCategoriesFragment<FragmentCrudCategoriesBinding,
        ManageCategoriesVM>(FragmentCrudCategoriesBinding::inflate) {

    /**
     * The view model is taken from the activity's store, so this fragment shares one instance and
     * its staged maps with other screens of the same activity.
     */
    private val viewModelLazy =
        ViewModelLazy(ManageCategoriesVM::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras })

    override val viewModel
        get() = viewModelLazy.value

    /**
     * Built on first access; the callback's only member is a reference back to this fragment.
     */
    private val newGroupAdapterLazy = lazy {
        AdapterNewGroupCategory(arrayListOf(), object : CategoryCrudCallback.NewGroupCallback {
            override val fragment = this@CrudCategoriesFragment
        })
    }

    /**
     * Null when there are no arguments or the key holds no CategoryOrGroupAction.
     */
    var action: CategoryOrGroupAction? = null

    override fun onBeforeCreate() {
        action = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions read an untyped
            // Parcelable and safe-cast it, yielding null on a type mismatch.
            if (Build.VERSION.SDK_INT >= 33)
                it.getParcelable("categoryOrGroupAction", CategoryOrGroupAction::class.java)
            else
                it.getParcelable<Parcelable>("categoryOrGroupAction") as? CategoryOrGroupAction
        }
        if (action is CategoryOrGroupAction.NewCategoryGroup) binding.containerNewCategoryGroup.show()
    }

    override fun onBeforeViewCreated() {
        Inset.applyPaddingInsets(5, binding.root)
        viewModel.getCategoryGroup()
    }

    override fun onViewBound() {


        binding.groupRowBinding.categoriesRecycler.adapter = newGroupAdapterLazy.value

        binding.groupRowBinding.addCategoryButton.setOnClickListener {
            val groupName = binding.groupRowBinding.groupNameInput.text

            // Only null or empty text is rejected; a whitespace-only name passes.
            if (groupName.isNullOrEmpty()) {
                MessageBar.create(
                    message = "Please enter group name to add category",
                    anchor = binding.root,
                    isError = true
                ).show()
                return@setOnClickListener
            }


            newGroupAdapterLazy.value.apply {
                val item = NewCategoryItem()
                // New categories are recorded under the group currently being created
                val currentGroup = viewModel.newGroupCategories.keys.last()
                if (item.categoryName.isNotBlank()) {
                    viewModel.newGroupCategories[currentGroup]?.add(item.categoryName)
                }
                // New rows go to the top, and notifyDataSetChanged redraws the whole list.
                items.add(0, item)
                notifyDataSetChanged()
            }
        }

        binding.groupRowBinding.groupNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                val textValue = s.toString()
                // Clearing the name drops every row and all staged group data, so typing a fresh
                // name starts from nothing.
                if (textValue.isEmpty()) {
                    newGroupAdapterLazy.value.apply {
                        items.clear()
                        notifyDataSetChanged()
                    }
                    viewModel.newGroupCategories.clear()
                    return
                }

                // The first non-empty text creates the group entry with an empty set.
                if (viewModel.newGroupCategories.isEmpty()) {
                    viewModel.newGroupCategories[textValue] = hashSetOf()

                } else {

                    // Move the categories collected so far to the renamed group
                    try {
                        // Rekeying under the new text keeps at most one entry. For example, typing
                        // "Foo" after "Fo" moves the set stored under "Fo" to "Foo".
                        val last =
                            viewModel.newGroupCategories[viewModel.newGroupCategories.keys.last()]
                                ?: hashSetOf()
                        viewModel.newGroupCategories.clear()
                        viewModel.newGroupCategories[textValue] = last
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

            }
        })

        // Leaves without calling updateAll, so staged edits are not sent from this button.
        binding.addButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.backButton.setOnClickListener {
            // Rows with empty names are skipped. If the input is empty the map has no entry for
            // it, list is null, and nothing is added.
            for (item in newGroupAdapterLazy.value.items) {


                if (item.categoryName.isNotEmpty()) {
                    val list = viewModel.newGroupCategories[binding.groupRowBinding.groupNameInput.textAsString()]
                    list?.add(item.categoryName)
                }
            }

            // Navigation happens inside the callback handed to updateAll rather than right after
            // the call.
            viewModel.updateAll {
                findNavController().navigateUp()
            }
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Branch 16 below: every list of groups gets a new adapter; a null list keeps the
        // one shown.
        val callback = object : CategoryCrudCallback {
                    override fun onCategoryNameChanged(categoryId: String, categoryName: String, isChanged: Boolean) {
                        if (isChanged)
                            // With isChanged true the entry is stored or overwritten; with false it
                            // is removed, so only active changes are kept.
                            viewModel.categoryRenames.putAll(mapOf(categoryId to categoryName))
                        else
                            viewModel.categoryRenames.remove(categoryId)
                    }

                    override fun onGroupNameChanged(categoryGroupId: String?, categoryGroupName: String, isChanged: Boolean) {
                        if (isChanged)
                            // A null group id is stored and removed under the empty-string key.
                            viewModel.groupRenames.putAll(mapOf(categoryGroupId.orEmpty() to categoryGroupName))
                        else
                            viewModel.groupRenames.remove(categoryGroupId.orEmpty())
                    }

                    override fun onNewCategoryInGroup(categoryName: String, categoryGroupId: String) {

                        // The group row's input reports its whole text on every change: the new
                        // category of that group is the text as it stands (appending each report
                        // made one category per keystroke). An emptied input adds none.
                        if (categoryName.isEmpty())
                            viewModel.newCategoriesByGroup.remove(categoryGroupId)
                        else
                            viewModel.newCategoriesByGroup[categoryGroupId] = hashSetOf(categoryName)
                    }

                }
        val showGroups = MultiActionFunction(16, this, callback)
        // Every value emitted while the view lifecycle is active is passed to showGroups.
        viewModel.openCategories.observe(viewLifecycleOwner) { showGroups(it) }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The maps live on the activity-scoped view model, so without this they would carry staged
        // edits into the next visit.
        viewModel.apply {
            categoryRenames.clear()
            groupRenames.clear()
            newGroupCategories.clear()
            newCategoriesByGroup.clear()
        }
    }
}

/*
 * Lists open and hidden category groups through AdapterManageCategoryGroup, whose rows call back
 * here through CategoryOptionCallback. onOptionSelected builds a popup menu for the tapped item
 * and wires its rows to the delete and transfer listeners. onAction sends every create or edit
 * request to one destination. The delete-with-transfer sheet is built once and rebound through
 * showCategorySelectionForDelete, which onResume calls with any "category" pair left in the back
 * stack entry's saved state.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentManageCategoriesBinding
import com.garnedor.bestbudget.databinding.LayoutDeleteCategoryWithAmountTransferBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.currentDate
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.utils.extensions.gone
import com.garnedor.bestbudget.utils.extensions.visible
import com.google.android.material.divider.MaterialDivider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageCategories :
    Hilt_ManageCategories<FragmentManageCategoriesBinding, ManageCategoriesVM>(FragmentManageCategoriesBinding::inflate),
    CategoryOptionCallback {
    /**
     * activityViewModels scopes this view model to the activity, so its state, including
     * selectedMonth, outlives the fragment and is shared with others in the same activity.
     */
    private val manageCategoriesVM by activityViewModels<ManageCategoriesVM>()

    /**
     * Created on first use and then reused, so this method and CategoryOptionsClickListener both
     * work on this one instance.
     */
    val dialogCategorySelectionForDelete: BottomSheet<LayoutDeleteCategoryWithAmountTransferBinding> by lazy {
        BottomSheet.create(
            attachedContext,
            true,
            LayoutDeleteCategoryWithAmountTransferBinding::inflate
        )
    }

    /**
     * Returns the activity-scoped instance, so the fragment and all its listeners share one state.
     */
    override val viewModel: ManageCategoriesVM
        get() = manageCategoriesVM

    /**
     * Binds this fragment and the view model to the layout's binding variables, then calls
     * getCategoryGroup to start loading.
     */
    override fun onBeforeViewCreated() {
        binding.manageCategories = this
        binding.viewModel = viewModel
        Inset.applyPaddingInsets(13, binding.root)
        viewModel.getCategoryGroup()
    }


    /**
     * Back pops this screen. The add button asks for a new group, and the category card asks for a
     * new category with no group chosen.
     */
    override fun onViewBound() {
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.addButton.setOnClickListener {
            onAction(CategoryOrGroupAction.NewCategoryGroup)
        }

        binding.categoryCard.setOnClickListener {
            onAction(CategoryOrGroupAction.NewCategory(null))
        }

        // Shown while there are hidden categories (CategoryListObserver 1); opens them (listener 2).
        binding.btnHiddenCategories.setOnClickListener(ManageCategoriesClickListener(this, 2))
        // The sort button opens the rearrange screen (listener 1).
        binding.sortButton.setOnClickListener(ManageCategoriesClickListener(this, 1))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each emission replaces the adapter instead of updating it, so the list is rebuilt in
        // full, and a null list shows as empty.
        viewModel.openCategories.observe(viewLifecycleOwner) { categoryGroups ->
            binding.rvOpenCategories.adapter = AdapterManageCategoryGroup(categoryGroups.orEmpty(), this)
        }
        viewModel.hiddenCategories.observe(viewLifecycleOwner) { categoryGroups ->
            binding.rvHiddenCategories.adapter = AdapterManageCategoryGroup(categoryGroups.orEmpty(), this)
            CategoryListObserver(this, 1).invoke(categoryGroups)
        }
    }

    /**
     * Shows the sheet only when isOpening is true or a month pair is given, but always rebinds it
     * with a new TransferCategoryDialogCallback. For example, onResume with no saved pair passes
     * null and false, so an open sheet is rebound and a closed one stays closed. A null amount
     * becomes an empty string.
     */
    fun showCategorySelectionForDelete(
        selectedMonth: Pair<String, String>? = null,
        showAllocatedAmount: String? = null,
        actionType: String? = null,
        isOpening: Boolean = false
    ) {
        if (isOpening || selectedMonth != null) {
            dialogCategorySelectionForDelete.show()
        }

        dialogCategorySelectionForDelete.withBinding(
            TransferCategoryDialogCallback(
                actionType,
                this,
                selectedMonth,
                showAllocatedAmount ?: ""
            )
        )
    }

    /**
     * Fills the dot icon while the popup is open and restores it on dismiss. Each popup row gets a
     * listener carrying this item's id, name and kind.
     */
    override fun onOptionSelected(
        anchorView: View,
        itemId: String,
        itemName: String,
        type: String,
        allocated: Double?
    ) {
        viewModel.run {
            (anchorView as AppCompatImageView).apply {
                setImageResource(R.drawable.cat_menu_dot_filled)
            }
            val context = anchorView.context
            val inflater = LayoutInflater.from(context)
            val popupView = inflater.inflate(R.layout.popup_menu_cat_group, null, false)

            // Every view of the popup layout is required; a missing one fails with its resource name
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(popupView, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(popupView.resources.getResourceName(id))
                    )

            requireChild<AppCompatTextView>(R.id.menuItemText)
            requireChild<AppCompatTextView>(R.id.menuItemHideText)
            requireChild<AppCompatTextView>(R.id.menuItemMoveText)
            val categoryOptions = requireChild<ConstraintLayout>(R.id.categoryOptions)
            val deleteCard = requireChild<ConstraintLayout>(R.id.deleteCardLayout)
            requireChild<MaterialDivider>(R.id.descriptionView)
            val categoryOptionsDivider = requireChild<MaterialDivider>(R.id.newAccountTop)
            val deleteButton = requireChild<ConstraintLayout>(R.id.deleteMyBtn)

            popupView.apply {
                elevation = 8f
            }

            // The category options (transfer) row appears only for categories, and groups show
            // just the delete rows.
            if (type == "Category") {
                categoryOptions.visible()
                categoryOptionsDivider.visible()
            } else {
                categoryOptions.gone()
                categoryOptionsDivider.gone()
            }

            // Measure and show the popup
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // Measuring with UNSPECIFIED on both axes makes measuredWidth and measuredHeight the
            // content size that the PopupWindow is created with.
            popupView.measure(
                measureSpec,
                measureSpec
            )

            val popupWindow = PopupWindow(
                popupView,
                popupView.measuredWidth,
                popupView.measuredHeight,
                true
            )

            // deleteMyBtn opens an info dialog, deleteCardLayout starts the delete flow directly,
            // and category options opens the transfer sheet. Each of the three listeners closes
            // the popup itself.
            deleteButton.setOnClickListener(
                ShowDeleteConfirmListener(popupWindow, this@ManageCategories, type, itemId)
            )
            deleteCard.setOnClickListener(
                DeleteConfirmListener(itemId, type, this@ManageCategories, itemName, popupWindow)
            )
            categoryOptions.setOnClickListener(
                CategoryOptionsClickListener(this@ManageCategories, itemId, popupWindow)
            )

            popupWindow.setOnDismissListener {
                (anchorView as AppCompatImageView).apply {
                    setImageResource(R.drawable.cat_menu_dot)
                }
            }
            popupWindow.showAsDropDown(anchorView)
        }
    }
    /**
     * The action is sent as a Parcelable argument under "categoryOrGroupAction", and the
     * destination reads it from there.
     */
    override fun onAction(action: CategoryOrGroupAction) {
        findNavController().navigate(
            R.id.addCategoryGroup,
            Bundle().apply { putParcelable("categoryOrGroupAction", action) }
        )
    }

    /**
     * A returning screen may leave a "category" pair in this entry's saved state. A non-null pair
     * goes in as selectedMonth and shows the sheet, while a null handle or missing key gives null.
     */
    override fun onResume() {
        super.onResume()
        with(findNavController().currentBackStackEntry?.savedStateHandle) {
            showCategorySelectionForDelete(this?.get<Pair<String, String>>("category"))
        }
    }

    /**
     * Each creation resets the activity-scoped selectedMonth to the current month as yyyy-MM text,
     * overwriting any month chosen elsewhere in the activity.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selectedMonth = formatDate("yyyy-MM", currentDate(this))
    }
}

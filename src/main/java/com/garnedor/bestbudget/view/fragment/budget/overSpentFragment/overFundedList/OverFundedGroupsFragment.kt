/*
 * Shows the groups holding over-funded categories for one overspent category, and lets the user
 * filter them by category name. On creation it reads the selected date and category from its
 * arguments into the shared OverSpentVM, asks it to fetch the groups, and fills the header with
 * the category's name and leftover amount. Fetched groups arrive through the observed
 * overFundedGroups LiveData. Searching filters that same list off the main thread and hands the
 * result to the adapter, while pull-to-refresh and getData both re-run the fetch.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.OverFundedGroups
import com.garnedor.bestbudget.data.model.response.OverSpentCategory
import com.garnedor.bestbudget.databinding.FragmentOverFundedGroupsBinding
import com.garnedor.bestbudget.utils.Inset
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.utils.extensions.show
import com.garnedor.bestbudget.view.activity.MainActivity
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.OverSpentVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class OverFundedGroupsFragment : Hilt_OverFundedGroupsFragment<FragmentOverFundedGroupsBinding , OverSpentVM>(FragmentOverFundedGroupsBinding::inflate) {

    override val viewModel : OverSpentVM by viewModels()

    /**
     * searchCategory writes to this adapter, so it must be assigned before the user types in the
     * search box, or reading it throws.
     */
    lateinit var adapterOverFundedGroup: AdapterOverFundedGroup
    /**
     * Each keystroke cancels the previous filter run, so an older, slower run cannot overwrite a
     * newer result.
     */
    private var searchJob: Job? = null
    override fun actions() {
        binding.apply {
            // Back to the overspent list it came from (a new list opened by the action would lack
            // the month it lists).
            back.setOnClickListener(OverFundedGroupsClickListener(this@OverFundedGroupsFragment, 0))

            // Pull-to-refresh re-fetches the groups but does not re-apply the current search
            // query.
            refresh.setOnRefreshListener {
                viewModel.fetchOverFundedGroups()
            }

            search.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit


                // Every edit, including the clear button's reset to an empty string, re-runs the
                // filter; an empty query matches every non-null category name.
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()
                    searchCategory(query)
                    if (query.isEmpty()) {
                       clear.show()
                    }else{
                        clear.show()
                    }

                }

            })
            // Losing focus hides the clear button, even if text was typed.
            search.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    clear.show()
                } else {
                    clear.hide()
                }
            }
            clear.setOnClickListener {
                search.setText("")
            }

            // The cast assumes the host activity is MainActivity and fails otherwise.
            budgetC.setOnClickListener {
                val mainActivity = requireActivity() as MainActivity
                mainActivity.binding.bottomNavigationView.show()
                findNavController().navigate(R.id.action_overSpentFragment_to_budgetHomeScreen)
            }

        }
    }

    override fun onBeforeCreate() {
        viewModel.date = arguments?.getString("selectedDate") ?: ""
        // API 33 added a typed getParcelable. Older versions use the deprecated untyped call with
        // a safe cast, so a missing or wrongly typed value leaves selectedCategory null and the
        // header blank.
        viewModel.selectedCategory = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("category", OverSpentCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("category") as? OverSpentCategory
            }
        }
        // The fetch starts only after both arguments are stored in the view model.
        viewModel.fetchOverFundedGroups()
        binding.name.text = viewModel.selectedCategory?.categoryName
        binding.balanceT.text = viewModel.selectedCategory?.leftOver?.formatCurrency(requireContext())

    }
    override fun onBeforeViewCreated() {
        binding.const1.background = null
        Inset.applyPaddingInsets(8, binding.root)

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A new OverFundedGroupsCallback bound to this fragment receives each list, and the
        // observation ends with the view's lifecycle.
        viewModel.overFundedGroups.observe(viewLifecycleOwner, OverFundedGroupsCallback(this, 0)::invoke)
    }

    /** After a transfer: the over-funded categories again, with what they have left now. */
    fun getData(bundle: Bundle) = viewModel.fetchOverFundedGroups()

     /**
      * The filtering runs on Dispatchers.Default and touches the view model and adapter only back
      * on Main. Example: group A holds Food and Rent, and group B holds no categories; the query
      * "foo" keeps A and drops B.
      */
     private fun searchCategory(query : String){
          searchJob?.cancel()
          searchJob = lifecycleScope.launch(Dispatchers.Default) {
              // keep groups that have at least one category whose name matches the query
              val filtered = (viewModel.overFundedGroups.value?.filter { group ->
                  if (group.overFundedCategories?.isEmpty() == true) return@filter false
                  group.overFundedCategories?.any{category->
                      category.categoryName?.contains(query, true).isTrue()
                  }.isTrue()

              } ?: arrayListOf()) as ArrayList<OverFundedGroups>

              withContext(Dispatchers.Main){
                  viewModel.filteredGroups = filtered
                  // An empty result never empties the screen: when nothing matches, the adapter
                  // gets the full fetched list back.
                  if(viewModel.filteredGroups.isNotEmpty()){
                      adapterOverFundedGroup.groups = viewModel.filteredGroups
                      adapterOverFundedGroup.notifyDataSetChanged()
                  }else{
                      viewModel.overFundedGroups.value?.let {list->
                          adapterOverFundedGroup.groups = list
                          adapterOverFundedGroup.notifyDataSetChanged()

                      }
                  }
              }
          }

    }
}

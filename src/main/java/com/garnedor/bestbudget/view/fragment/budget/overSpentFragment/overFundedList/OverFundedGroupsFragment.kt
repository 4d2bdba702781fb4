package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.overFundedList

import android.os.Build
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
import com.garnedor.bestbudget.view.fragment.budget.overSpentFragment.OverSpentVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class OverFundedGroupsFragment : BaseFragment<FragmentOverFundedGroupsBinding , OverSpentVM>(FragmentOverFundedGroupsBinding::inflate) {

    private val overSpentVM : OverSpentVM by viewModels()
    override fun getViewModel(): OverSpentVM = overSpentVM

    /**
     * This is set only by the overFundedGroups observer, so searchCategory must not run before the
     * first emission.
     */
    lateinit var adapterOverFundedGroup: AdapterOverFundedGroup
    override fun actions() {
        binding.apply {
            back.setOnClickListener {
               findNavController().navigate(R.id.action_overFundedGroupsFragment_to_overSpentFragment)
            }

            refresh.setOnRefreshListener {
                getViewModel().fetchOverFundedGroups()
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
            // The clear button is visible only while the search field has focus.
            search.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    clear.show()
                } else {
                    clear.hide()
                }
            }
            clear.setOnClickListener {
                // Clearing the text fires afterTextChanged, which reruns the search with an empty
                // query.
                search.setText("")
            }

            budgetC.setOnClickListener {
                val core = requireActivity() as MainActivity
                // The bottom navigation is shown again before leaving for the budget home screen.
                core.activityViewModel.bottomNavVisibility(true)
                findNavController().navigate(R.id.action_overSpentFragment_to_budgetHomeScreen)
            }

        }
    }

    override fun onBeforeCreate() {
        // A missing date falls back to an empty string.
        getViewModel().date = arguments?.getString("selectedDate") ?: ""
        getViewModel().selectedCategory = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("category", OverSpentCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("category") as? OverSpentCategory
            }
        }
        getViewModel().fetchOverFundedGroups()
        binding.name.text = getViewModel().selectedCategory?.categoryName
        binding.balanceT.text = getViewModel().selectedCategory?.leftOver?.formatCurrency(requireContext())

    }
    override fun onBeforeViewCreated() {
        binding.const1.background = null
        binding.root.applyPaddingInsets(sides = Inset.Top )

    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().overFundedGroups.observe(viewLifecycleOwner){list->
            adapterOverFundedGroup = AdapterOverFundedGroup(list)
            binding.icRv.adapter = adapterOverFundedGroup

        }
    }

     /**
      * Filtering runs off the main thread, and the adapter list is swapped on Main afterwards. An
      * empty query matches every group that has categories, because contains("") is true. When
      * nothing matches, the full list is shown instead of an empty one.
      */
     private fun searchCategory(query : String){
          lifecycleScope.launch(Dispatchers.Default) {
              // keep groups that have at least one category whose name matches the query
              getViewModel().filteredGroups = (getViewModel().overFundedGroups.value?.filter { group ->
                  if (group.overFundedCategories?.isEmpty() == true) return@filter false
                  group.overFundedCategories?.any{category->
                      category.categoryName?.contains(query, true).isTrue()
                  }.isTrue()

              } ?: arrayListOf()) as ArrayList<OverFundedGroups>

              // Adapter fields and notifyDataSetChanged must be touched only on the main thread.
              withContext(Dispatchers.Main){
                  if(getViewModel().filteredGroups.isNotEmpty()){
                      adapterOverFundedGroup.groups = getViewModel().filteredGroups
                      adapterOverFundedGroup.notifyDataSetChanged()
                  }else{
                      getViewModel().overFundedGroups.value?.let {list->
                          adapterOverFundedGroup.groups = list
                          adapterOverFundedGroup.notifyDataSetChanged()

                      }
                  }
              }
          }

    }
}

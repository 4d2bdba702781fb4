/*
 * Hosts the allocations dashboard and swaps either a group chart or a category chart into its
 * container. It shares DashboardViewModel with the activity, so whenever selectedChart is set to a
 * class, the observer here passes that class to showChartFragment. onCreate starts with the group
 * chart. showChartFragment reuses a fragment already registered under the class's simple name,
 * clears the back stack, and then commits a replace.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.allocations

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.databinding.FragmentAllocationsDashboardBinding
import com.garnedor.bestbudget.view.fragment.dashboard.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
class AllocationsDashboard : Hilt_AllocationsDashboard<
    FragmentAllocationsDashboardBinding, DashboardViewModel>(
    FragmentAllocationsDashboardBinding::inflate
) {

    /**
     * activityViewModels scopes the model to the host activity, so every fragment there that uses
     * it sees the same selectedChart.
     */
    override val viewModel by activityViewModels<DashboardViewModel>()

    override fun observeViewModel() {
        super.observeViewModel()
        // viewLifecycleOwner stops delivery once this fragment's view is destroyed. A null class
        // is ignored.
        viewModel.selectedChart.observe(viewLifecycleOwner) { clazz ->
            if (clazz != null) showChartFragment(clazz)
        }
    }

    override fun onCreate(savedInstance : Bundle?) {
        super.onCreate(savedInstance)
        showChartFragment(GroupChartFragment::class.java)
    }


    @Suppress("UNCHECKED_CAST")
    fun showChartFragment(c : Class<*>) {
        try {
            val fm = activity?.supportFragmentManager
            // Each commit tags its fragment with the class's simple name, so this lookup finds an
            // instance added by an earlier call.
            val curFrag = fm?.findFragmentByTag(c.simpleName)
            // Any class other than the two chart fragments yields null, and the method then
            // returns without changing anything.
            val f: BaseFragment<*, DashboardViewModel>? = when (c) {
                GroupChartFragment::class.java -> {
                    (curFrag as? GroupChartFragment)
                        ?: GroupChartFragment()
                }

                CategoryChartFragment::class.java -> {
                    (curFrag as? CategoryChartFragment)
                        ?: CategoryChartFragment()
                }

                else -> null
            }
            if (f != null) {
                // A null name with POP_BACK_STACK_INCLUSIVE removes every back stack entry, so
                // after this commit the stack holds only one transaction.
                fm?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fm?.beginTransaction()
                    ?.replace(binding.fragmentContainer.id, f as Fragment, c.simpleName)
                    ?.addToBackStack(null)
                    ?.commit()
            }
        }
        catch (e: Exception) {
            // Any failure is printed and swallowed, and the fragment already shown stays in place.
            e.printStackTrace()
        }
    }

}

package com.garnedor.bestbudget.view.fragment.report.mortgageReport

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.databinding.FragmentMortgageSummaryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MortgageSummary :
    Hilt_MortgageSummary<FragmentMortgageSummaryBinding, MortgageSummaryVM>(FragmentMortgageSummaryBinding::inflate) {

    var sizes : IntArray? = null

    override val viewModel: MortgageSummaryVM by viewModels()

    override fun onBeforeCreate() {

        viewModel.accountId = arguments?.getString("accountId")
        viewModel.accountName = arguments?.getString("accountName")

        binding.tvAccountName.text = viewModel.accountName


    }


    override fun onViewBound() {

        binding.ivBack.setOnClickListener {

            requireActivity().onBackPressedDispatcher.onBackPressed()

        }


    }

    override fun onBeforeViewCreated() {

        val vm = viewModel

        vm.viewModelScope.launch {

            // Without an accountId argument nothing is fetched, so mortgageReports never emits and
            // no chart is drawn.
            val accountId = vm.accountId ?: return@launch

            // flowOn moves only the upstream repository work to IO; collection runs in
            // viewModelScope, so it keeps going when the view is destroyed.
            vm.accountsRepository.getMortgageReports(accountId).flowOn(Dispatchers.IO).collect {

                when(it) {
                    is ApiState.Error -> {

                        vm.postMessage(it.message)
                    }
                    is ApiState.Success -> {

                        vm.mortgageReports.postValue(it.data)

                    }
                }

            }

        }



    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Bound to viewLifecycleOwner, so a recreated view observes again and LiveData redelivers
        // the last list to rebuild the chart.
        viewModel.mortgageReports.observe(viewLifecycleOwner) { items ->

            MortgagePieChart(items, this)

        }

    }



}

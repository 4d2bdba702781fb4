package com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.FilterType
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.CatGroupItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryParent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGroupLabelUseCase(
    private val repository: CategoryRepository,
) {

    /**
     * Maps each Success into parents with unchecked children, plus one unchecked label per group,
     * in repository order. Errors pass on with their message only.
     */
    suspend fun loadGroupLabels(): Flow<ApiState<Pair<List<CategoryParent>, List<CatGroupItem>>>> {
        val flow = repository.getCategoriesFiltered(FilterType.REPORTS)
        return flow {
            flow.collect {
                // Any other state is dropped, so collectors see only Success and Error.
                when (it) {
                    is ApiState.Success -> {
                        // Missing ids fall back to the current timestamp
                        val parentsItems = it.data.map { data ->
                            CategoryParent(
                                id = data.categoryGroupId ?: System.currentTimeMillis().toString(),
                                name = data.categoryGroupName ?: "",
                                children = data.categories.map { category ->
                                    CategoryItem(
                                        itemId = category.categoryId
                                            ?: System.currentTimeMillis().toString(),
                                        itemName = category.categoryName ?: "",
                                        parentItemId = category.categoryGroupId ?: "",
                                        checked = false
                                    )
                                }
                            )
                        }
                        // The fallback timestamp is read again here, so a group without an id can
                        // get different ids in the parent and label lists. Its parentItemId stays
                        // empty.
                        val groupLabels = it.data.map { data ->
                            CatGroupItem(
                                itemId = data.categoryGroupId
                                    ?: System.currentTimeMillis().toString(),
                                itemName = data.categoryGroupName ?: "",
                                parentItemId = data.categoryGroupId ?: "",
                                isChecked = false
                            )
                        }
                        // Both lists come from one emission, so they always describe the same
                        // data.
                        emit(
                            ApiState.Success(
                                Pair(parentsItems, groupLabels)
                            )
                        )
                    }

                    is ApiState.Error -> emit(ApiState.Error(it.message))
                    else -> {}
                }
            }
        }
    }
}

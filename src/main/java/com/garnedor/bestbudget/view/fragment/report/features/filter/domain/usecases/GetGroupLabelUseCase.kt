/*
 * Turns the report-filtered category groups from the repository into two lists: groups with their
 * nested category entries, and flat group entries. The repository flow is requested as soon as
 * loadGroupLabels runs, but it is only collected when the returned flow is collected. Each success
 * from the repository yields exactly one paired success. Errors are re-emitted carrying only their
 * message, and other states emit nothing.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.FilterType
import com.garnedor.bestbudget.data.model.response.CategoryGroupLabel
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.view.fragment.report.features.filter.domain.models.CatGroupItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryParent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGroupLabelUseCase @javax.inject.Inject constructor(
    private val repository: CategoryRepository,
) {

    suspend fun loadGroupLabels(): Flow<ApiState<Pair<List<CategoryParent>, List<CatGroupItem>>>> {
        val flow = repository.getCategoriesFiltered(FilterType.REPORTS)
        return flow {
            flow.collect {
                when (it) {
                    is ApiState.Success<*> -> {
                        // The cast checks only that data is a List; an element of another type
                        // fails later, inside map.
                        @Suppress("UNCHECKED_CAST")
                        val labels = it.data as List<CategoryGroupLabel>
                        // Missing ids fall back to the current timestamp
                        val parentsItems = labels.map { data ->
                            CategoryParent(
                                parentItemId = data.categoryGroupId ?: System.currentTimeMillis().toString(),
                                parentItemName = data.categoryGroupName ?: "",
                                innerList = data.categories.map { category ->
                                    CategoryItem(
                                        itemId = category.categoryId
                                            ?: System.currentTimeMillis().toString(),
                                        itemName = category.categoryName ?: "",
                                        parentItemId = category.categoryGroupId ?: "",
                                        isChecked = false
                                    )
                                }
                            )
                        }
                        // Built from the same labels in the same order, so index i matches
                        // parentsItems. A missing group id gets its own timestamp here, so the two
                        // ids for that group can differ, and its parentItemId becomes empty.
                        val groupLabels = labels.map { data ->
                            CatGroupItem(
                                itemId = data.categoryGroupId
                                    ?: System.currentTimeMillis().toString(),
                                itemName = data.categoryGroupName ?: "",
                                parentItemId = data.categoryGroupId ?: "",
                                isChecked = false
                            )
                        }
                        // Every entry in both lists starts unchecked.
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

/*
 * Turns the category groups that the repository returns for FilterType.TRANSACTIONS into a
 * two-level list of CategoryParent entries, each holding its CategoryItem children. invoke calls
 * the repository right away and returns a cold flow. That flow passes on each upstream Error with
 * its message and maps each Success payload. Any other state is dropped.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.FilterType
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.CategoryParent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

class GetCategoryUseCase(private val repository: CategoryRepository) {
    suspend operator fun invoke(): Flow<ApiState<List<CategoryParent>>> {
        // The repository is queried when invoke runs, not later when the returned flow is first
        // collected.
        val flowState =
            repository.getCategoriesFiltered(FilterType.TRANSACTIONS)
        return flow {
            flowState.collect { value ->
                if (value is ApiState.Error) {
                    val message = value.message
                    emit(ApiState.Error(message))
                }
                if (value is ApiState.Success<*>) {
                    // Missing ids fall back to a random unique id, missing names to an empty string
                    val parents: List<CategoryParent> = (value.data as List<com.garnedor.bestbudget.data.model.response.CategoryGroupLabel>).map { parent ->
                        val id = (parent.categoryGroupId ?: UUID.randomUUID().toString())
                        val name = (parent.categoryGroupName ?: "")
                        // Each child takes parentItemId from its own categoryGroupId, not from the
                        // parent's resolved id. If that field is null, the child gets "" even when
                        // the parent received a random id.
                        val children: List<CategoryItem> = parent.categories.map { child ->
                            CategoryItem(
                                itemId = child.categoryId
                                    ?: UUID.randomUUID().toString(),
                                itemName = child.categoryName ?: "",
                                parentItemId = child.categoryGroupId
                                    ?: ""
                            )
                        }
                        CategoryParent(
                            parentItemId = id,
                            parentItemName = name,
                            innerList = children
                        )
                    }
                    // One Success list is emitted per upstream Success, with the groups in their
                    // upstream order.
                    emit(ApiState.Success(parents))
                }
            }
        }
    }
}

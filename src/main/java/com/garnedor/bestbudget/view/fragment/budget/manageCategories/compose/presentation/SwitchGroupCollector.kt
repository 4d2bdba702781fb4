/*
 * Handles the results of moving a category between groups. On success it posts a confirmation
 * naming the category and the target group, then reloads the groups. On error it stores the
 * message as a warning.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SwitchGroupCollector(
    private val viewModel: CategoryGroupManagerVM,
    private val categoryName: String,
    private val groupName: String?,
) : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        when (value) {
            is ApiState.Success -> {
                // trimIndent strips the shared indentation and the blank first and last lines, so
                // the message is one line; a null groupName prints as "null".
                val msg = """
                ‘$categoryName’ is now under ‘$groupName’ Group
                """.trimIndent()

                viewModel.mutableUiState.update {
                    it.copy(
                        successMessage = msg,
                    )
                }

                // The reload starts only after successMessage is already in the state.
                viewModel.fetchCategoryGroups()
            }

            is ApiState.Error -> {
                // Unlike SaveChangesCollector, this writes errorWarningMessage directly instead of
                // calling postError.
                viewModel.mutableUiState.update {
                    it.copy(
                        errorWarningMessage = value.message,
                    )
                }
            }
        }
    }
}

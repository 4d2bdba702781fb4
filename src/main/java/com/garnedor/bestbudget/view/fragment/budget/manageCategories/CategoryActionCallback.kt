/*
 * Applies one status change to a category or category group through the view model, choosing it
 * from a fixed action code.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

class CategoryActionCallback(private val categories: ManageCategories, private val categoryId: String, private val action: Int): () -> Unit {
    override fun invoke() {
        when(action){
            0 ->{
                categories.viewModel.updateCategoryStatus(categoryId, "Hide")
            }
            1->{
                // Group updates take a completion lambda, and an empty one is passed here.
                categories.viewModel.updateCategoryGroupStatus(categoryId, "Hide") {}
            }
            2->{
                categories.viewModel.updateCategoryGroupStatus(categoryId, "Delete") {}
            }
            else ->{
                // Any code other than 0 to 2 ends here, so TransferCategoryDialogCallback's code 3
                // deletes a single category.
                categories.viewModel.updateCategoryStatus(categoryId, "Delete")
            }
        }
    }
}

/*
 * Responds to a click on one bar of the top-charts payee list (kind 0) or category list (any other
 * kind). It fills the matching info panel with the item's name and currency-formatted amount, then
 * moves the highlight by dimming the clicked bar to half alpha and restoring the previously
 * selected bar. The selected index and a toggle flag live on TopChartsDashboard, so each click
 * reads and rewrites that shared state.
 */
package com.garnedor.bestbudget.view.fragment.dashboard.topCharts

import android.view.View
import com.garnedor.bestbudget.data.model.response.TopSpentCategories
import com.garnedor.bestbudget.data.model.response.TopSpentPayees
import com.garnedor.bestbudget.utils.extensions.formatCurrency
import com.garnedor.bestbudget.utils.extensions.show

// kind 0: payee bar clicked, otherwise: category bar clicked
class TopChartsBarClickHandler(val dashboard: TopChartsDashboard, val kind: Int) :
	(Any?, Any?) -> Unit {
	override fun invoke(p1: Any?, p2: Any?) {
		when (kind) {
			0 -> {
				// p1 must be a TopSpentPayees and p2 its adapter position; these casts sit outside
				// the try, so the catch does not cover a mismatch.
				val item = p1 as TopSpentPayees
				val currentIndex = p2 as Int
				try {
					dashboard.binding.layoutPayeeInfo.show()
					dashboard.binding.tvPayeeName.text = item.payeeName
					dashboard.binding.tvPayeeAmount.text =
						item.amountSpent.formatCurrency(null)
					// This returns null when the row is not laid out; the non-null cast then
					// throws, and the catch ends the click before any alpha or selection change.
					val currentHolder =
						dashboard.binding.rvPayees.findViewHolderForAdapterPosition(currentIndex) as AdapterTopChartPayees.ViewHolder
					val currentBinding = currentHolder.binding
					if (dashboard.selectedPayeeIndex != -1) {
						val prevHolder =
							dashboard.binding.rvPayees.findViewHolderForAdapterPosition(dashboard.selectedPayeeIndex) as? AdapterTopChartPayees.ViewHolder
						prevHolder?.binding?.progressBar?.alpha = 1.0f
					}
					// Example: with no selection (-1), a click on row 2 only dims row 2. A second
					// click on row 2 first restores it above, then the flag here decides between
					// dimmed with the panel shown and full alpha with the panel invisible.
					if (currentIndex == dashboard.selectedPayeeIndex) {
						if (dashboard.isCategoryChecked) {
							currentBinding.progressBar.alpha = 0.5f
							dashboard.binding.layoutPayeeInfo.show()
						} else {
							currentBinding.progressBar.alpha = 1.0f
							dashboard.binding.layoutPayeeInfo.visibility = View.INVISIBLE
						}
						dashboard.isCategoryChecked = !dashboard.isCategoryChecked
					} else {
						currentBinding.progressBar.alpha = 0.5f
					}
					// The index is stored on every click, so the next click restores this row
					// whether or not it ended dimmed.
					dashboard.selectedPayeeIndex = currentIndex
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			else -> {
				val item = p1 as TopSpentCategories
				val currentIndex = p2 as Int
				try {
					dashboard.binding.layoutCategoryInfo.show()
					dashboard.binding.tvCategoryName.text = item.categoryName
					dashboard.binding.tvCategoryAmount.text =
						item.amountSpent.formatCurrency(null)
					val currentHolder =
						dashboard.binding.rvCategories.findViewHolderForAdapterPosition(currentIndex) as AdapterTopChartCategory.ViewHolder
					val currentBinding = currentHolder.binding
					if (dashboard.selectedCategoryIndex != -1) {
						val prevHolder =
							dashboard.binding.rvCategories.findViewHolderForAdapterPosition(dashboard.selectedCategoryIndex) as? AdapterTopChartCategory.ViewHolder
						prevHolder?.binding?.progressBar?.alpha = 1.0f
					}
					if (currentIndex == dashboard.selectedCategoryIndex) {
						// This branch reads isPayeeChecked negated, while the payee branch reads
						// isCategoryChecked directly, so the two lists alternate from opposite
						// starting states.
						if (!dashboard.isPayeeChecked) {
							currentBinding.progressBar.alpha = 0.5f
							dashboard.binding.layoutCategoryInfo.show()
						} else {
							currentBinding.progressBar.alpha = 1.0f
							dashboard.binding.layoutCategoryInfo.visibility = View.INVISIBLE
						}
						dashboard.isPayeeChecked = !dashboard.isPayeeChecked
					} else {
						currentBinding.progressBar.alpha = 0.5f
					}
					dashboard.selectedCategoryIndex = currentIndex
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}
}

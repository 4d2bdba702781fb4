/*
 * Maps a click on a list row or indicator dot to an action on the adapter or indicator that owns
 * it, using a position and a kind fixed when the listener is built. Each kind casts target to one
 * concrete type. Most kinds look up the row at that position and pass it with the position to a
 * callback held by the adapter, the dot indicators move their pager instead, and one kind deletes
 * a row. The position is stored rather than read from a view holder at click time, so it names the
 * row index as it stood when the listener was made.
 */
package app.clicks

import android.view.View

import com.garnedor.bestbudget.view.fragment.accounts.adapter.AdapterAccount
import com.garnedor.bestbudget.view.fragment.accounts.adapter.TransferAcAdapter
import com.garnedor.bestbudget.view.fragment.accounts.showClosedAc.AdapterClosedAccounts
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.AdapterTransferCategory
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.AdapterNewGroupCategory
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.CrudCategoriesFragment
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.crud.NewCategoryItem
import com.garnedor.bestbudget.view.fragment.dashboard.topCharts.AdapterTopChartCategory
import com.garnedor.bestbudget.view.fragment.dashboard.topCharts.AdapterTopChartPayees
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class IndexedClickListener(val target: Any, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                // Kinds 1 to 3 run the same steps for three indicator subclasses. When dots are
                // clickable and the position is below the pager's page count, the pager scrolls to
                // that page with animation. A missing pager counts as 0 pages, so the click is
                // ignored, and position 3 with a 3-page pager also does nothing.
                val indicator: BaseDotsIndicator = target as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    if (position < (pager?.count ?: 0)) {
                        indicator.pager!!.setCurrentItem(position, true)
                    }
                }
            }
            2 -> {
                val indicator: BaseDotsIndicator = target as SpringDotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    if (position < (pager?.count ?: 0)) {
                        indicator.pager!!.setCurrentItem(position, true)
                    }
                }
            }
            3 -> {
                val indicator: BaseDotsIndicator = target as WormDotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    if (position < (pager?.count ?: 0)) {
                        indicator.pager!!.setCurrentItem(position, true)
                    }
                }
            }
            4 -> {
                val adapter = target as AdapterClosedAccounts
                val item = adapter.accountsList[position]
                // onItemClick is nullable here, so with no callback set the click only reads the
                // row.
                adapter.onItemClick?.invoke(item, position)
            }
            5 -> {
                val adapter = target as AdapterTransferCategory
                // The selection is stored before the full refresh so rebound rows can show the new
                // selected row, and only then does the category callback run.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                val item = adapter.dataSet[position]
                adapter.onCategoryClick.invoke(item)
            }
            6 -> {
                val adapter = target as AdapterNewGroupCategory
                val items = adapter.items
                val item = (items[position] as NewCategoryItem).categoryName
                // Drops the category from the first new group held by the owning fragment.
                val fragment: CrudCategoriesFragment = adapter.callback.fragment
                // keys.first() throws NoSuchElementException when the map is empty. The category
                // name is removed from the list under that first key, and the row is removed from
                // the adapter's own items.
                val key = fragment.viewModel.newGroupCategories.keys.first()
                val categories = fragment.viewModel.newGroupCategories[key]
                categories?.remove(item)
                items.removeAt(position)
                // Removing row 0 triggers a full rebind, while any other position sends only an
                // item-removal notice.
                if (position == 0) adapter.notifyDataSetChanged() else adapter.notifyItemRemoved(position)
            }
            7 -> {
                val adapter = target as AdapterTopChartCategory
                val item = adapter.items[position]
                adapter.clickListener.invoke(item, position)
            }
            8 -> {
                val adapter = target as AdapterTopChartPayees
                val item = adapter.items[position]
                adapter.clickListener.invoke(item, position)
            }
            9 -> {
                val adapter = target as AdapterAccount
                val item = adapter.accountsList[position]
                adapter.onItemClick.invoke(item, position)
            }
            else -> {
                val adapter = target as TransferAcAdapter
                val item = adapter.accountsList[position]
                adapter.onItemClick.invoke(item, position)
            }
        }
    }
}

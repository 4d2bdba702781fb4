/*
 * Click handler for the hidden-categories screen. Modes 0 to 2 only dismiss the given dialog, and
 * any other mode opens the unhide-all prompt from the fragment.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import com.garnedor.bestbudget.base.MultiActionFunction
import app.clicks.ClickDispatcher
import android.view.View
import android.graphics.Typeface
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.CustomDialog

class HiddenCategoriesClickListener(private val mode: Int, private val owner:Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0->{
                (owner as CustomDialog<*>).dismiss()
            }
            1->{
                val owner = owner as CustomDialog<*>
                owner.dismiss()
            }
            2->{
                val owner = owner as CustomDialog<*>
                owner.dismiss()
            }
            else->{
                // In this branch the owner must be the fragment, or the cast throws. Its dialog is
                // the shared lazy one, so showing and binding it here overwrites whatever a
                // single-item prompt left on it.
                val owner = owner as HiddenCategories
                val dialog = owner.dialog
                dialog.show()
                // The unhide-all prompt. Yes shows every hidden category and group (ClickDispatcher 12)
                // and then leaves the screen; No only closes the prompt.
                MultiActionFunction(12, owner, dialog)(dialog.binding)
            }
        }


    }
}

/*
 * Inflates this screen's view binding from a LayoutInflater; CategoryDetails passes this object to
 * its base class as the binding factory.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.FragmentCategoryDetailsBinding

object CategoryDetailsInflater : (LayoutInflater) -> FragmentCategoryDetailsBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentCategoryDetailsBinding {
        return FragmentCategoryDetailsBinding.inflate(layoutInflater)
    }
}

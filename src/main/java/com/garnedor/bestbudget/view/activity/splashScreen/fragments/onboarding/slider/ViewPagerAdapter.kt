/*
 * Supplies the pages of an image slider: each PagerItems entry becomes one page, inflated from
 * R.layout.item when the pager asks for it, given that entry's image and added to the pager's
 * container. The page is removed again when the pager discards it. The page view itself is the key
 * object, so isViewFromObject matches by identity.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.slider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.PagerAdapter
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.PagerItems

class ViewPagerAdapter(private val modelList: List<PagerItems>):
    PagerAdapter() {

    override fun getCount(): Int {
        return modelList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity holds because instantiateItem returns the same view it added to the container.
        return view === `object` as LinearLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Initialisation
        val v: View = LayoutInflater.from(container.context)
            .inflate(R.layout.item, container, false)
        // Throws if the inflated layout lacks R.id.image, and the message names that missing ID.
        val image: ImageView = ViewBindings.findChildViewById(v, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + v.resources.getResourceName(R.id.image)
            )
        // The layout's root has to be a LinearLayout, or this cast throws.
        val layout = v as LinearLayout
        image.setImageResource(modelList[position].image)
        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}

/*
 * Holds the drawable resource shown on one onboarding pager page.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding

import androidx.annotation.DrawableRes

data class PagerItems (
    @DrawableRes val image: Int
)

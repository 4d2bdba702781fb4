/*
 * Groups small helpers; DisplayMetrics converts dp to pixels using the context's screen density.
 */
package com.garnedor.bestbudget.utils

import android.content.Context
import android.util.TypedValue

class HelperUtils {

    class Youtube

    object DisplayMetrics {

        /**
         * The result is truncated: 10 dp at density 2.625 is 26.25 and returns 26.
         */
        fun dpToPx(mContext: Context, dp: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                mContext.resources.displayMetrics
            ).toInt()
        }
    }

}

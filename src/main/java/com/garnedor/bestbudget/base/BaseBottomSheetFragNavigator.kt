/*
 * Abstract bottom sheet dialog fragment base that adds no members itself.
 */
package com.garnedor.bestbudget.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetFragNavigator: BottomSheetDialogFragment()

/*
 * Keeps ready-made border modifiers in one object so screens reuse the same border styles. Each
 * one is a 1dp border with 4dp rounded corners, and they vary only in color.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garnedor.bestbudget.core.ui.theme.NewAppColors

object ModifierComponents {

	/**
	 * These are vals, so each Modifier is built once, when the object is first used, and then
	 * shared by every caller. Where it sits in a modifier chain matters: padding chained after it
	 * falls inside the border.
	 */
	val primaryBorder = Modifier
		.border(
			width = 1.dp,
			color = NewAppColors.focusBorder,
			shape = RoundedCornerShape(4.dp)
		)

	val secondaryBorder = Modifier
		.border(
			width = 1.dp,
			color = NewAppColors.error,
			shape = RoundedCornerShape(4.dp)
		)

	val transparentBorder = Modifier
		.border(
			width = 1.dp,
			color = Color.Transparent,
			shape = RoundedCornerShape(4.dp)
		)

	val accentBorder = Modifier
		.border(
			width = 1.dp,
            color = NewAppColors.accent,
            shape = RoundedCornerShape(4.dp)
        )

    val greyBorder = Modifier
        .border(
            width = 1.dp,
            color = Color(0xFF707070),
            shape = RoundedCornerShape(4.dp)
        )
    val greyBorderAlt = Modifier
        .border(
            width = 1.dp,
            color = Color(0xFF707070),
            shape = RoundedCornerShape(4.dp)
        )
}

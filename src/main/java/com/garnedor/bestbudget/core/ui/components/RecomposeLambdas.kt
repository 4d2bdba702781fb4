package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * What the recompose lambdas of this package share: [content] runs as the Compose runtime runs a
 * composable lambda, with the composer and the captured changed flags, bit 0 set (forced).
 */
@Suppress("UNCHECKED_CAST")
internal fun recompose(composer: Composer, changedFlags: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, changedFlags or 1)
}

/** A colour as the compiled code passes it: its packed value. */
internal fun colorOf(packed: Long) = Color(packed.toULong())

/** A text unit as the compiled code passes it: unit type in bits 32-39, the float's bits below. */
internal fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and (0xFFL shl 32)) {
        1L shl 32 -> value.sp
        2L shl 32 -> value.em
        else -> TextUnit.Unspecified
    }
}

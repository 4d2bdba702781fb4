/*
 * Builds an array of count RGB colors for chart series: up to the first 20 come in order from a
 * fixed palette, then random colors fill any count above 20. Each random channel is drawn from 50
 * to 255, and a color is redrawn when all three channels exceed 240 or it is already in the list,
 * so every added random color differs from the colors before it. A negative count throws
 * IllegalArgumentException.
 */
package com.garnedor.bestbudget.utils.chartsUtils

import kotlin.random.Random

class ColorUtils {
    companion object {
        fun generateColors(count: Int): IntArray {
            val generatedColors = mutableListOf<Int>()

            // Fixed palette; at most the first 20 are used
            val fixedColors = intArrayOf(
                0xFD7F6F, 0x7EB0D5, 0xB2E061, 0xBD7EBE, 0xFFB55A,
                0xD0C782, 0xBEB9DB, 0xFDCCE5, 0x8BD3C7, 0xD6DE6E,
                0x77ED89, 0xDF979E, 0x9969C7, 0x58CCED, 0xA7AAED,
                0xB974A0, 0xABE098, 0x795C34, 0xDD9E64, 0x686DE5,
                0xFFEA61, 0xBCBC63, 0xAFAFAF, 0xDDA0DD, 0xAA5656,
                0x00A86B, 0x6699CC, 0xD0C4AB, 0x7C6E7F, 0x9897A9,
                0xABD1DC, 0x5D6E1E
            )

            val maxFixedColors = 20
            // Example: count 25 gives adjustedCount 20 and then 5 random colors; count 3 gives the
            // first three palette entries.
            val adjustedCount = if (count > maxFixedColors) maxFixedColors else count

            when {
                adjustedCount < 0 -> throw IllegalArgumentException("Requested element count $adjustedCount is less than zero.")
                adjustedCount == 0 -> emptyList()
                adjustedCount >= fixedColors.size -> fixedColors.toList()
                adjustedCount == 1 -> listOf(fixedColors[0])
                else -> {
                    val result = mutableListOf<Int>()
                    var counter = 0
                    while (counter < adjustedCount && counter < fixedColors.size) {
                        result.add(fixedColors[counter])
                        counter++
                    }
                    result
                }
            }.let { generatedColors.addAll(it) }

            // Generation of colors after fixed colors until 'count' is reached
            if (count > maxFixedColors) {
                for (i in 0 until (count - maxFixedColors)) {
                    var newColor: Int

                    // && binds tighter than ||, so the loop repeats when all three channels are
                    // above 240, or on its own when the color is a duplicate.
                    do {
                        val r = Random.nextInt(50, 256) // Ограничиваем нижний предел
                        val g = Random.nextInt(50, 256)
                        val b = Random.nextInt(50, 256)
                        newColor = (r shl 16) or (g shl 8) or b
                    } while ((newColor shr 16) and 0xFF > 240 &&
                        (newColor shr 8) and 0xFF > 240 &&
                        newColor and 0xFF > 240 || generatedColors.contains(newColor)
                    )

                    generatedColors.add(newColor)
                }
            }

            return generatedColors.toIntArray()
        }
    }
}

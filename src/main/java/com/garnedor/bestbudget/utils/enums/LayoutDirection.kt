package com.garnedor.bestbudget.utils.enums

/**
 * The side of a TextView that a compound drawable goes on.
 */
enum class LayoutDirection {
    LEFT, RIGHT, TOP, BOTTOM
}

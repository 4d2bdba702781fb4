package com.garnedor.bestbudget.utils

/**
 * Declares no members.
 */
object KeyboardUtil

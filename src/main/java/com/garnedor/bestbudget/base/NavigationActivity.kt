/*
 * Adds no members to AppCompatActivity and is open so other activities can extend it.
 */
package com.garnedor.bestbudget.base

import androidx.appcompat.app.AppCompatActivity

open class NavigationActivity : AppCompatActivity()

/*
 * Immutable payload of a nullable category id and name, a Fragment class, and a required
 * CategorySource tag.
 */
package com.garnedor.bestbudget.data.model.eventBus

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

class CategoryEvent(val categoryId: String?,
                    val categoryName: String?,
                    val fragment: KClass<out Fragment>,
                    val categorySource: CategorySource)

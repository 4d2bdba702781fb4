/*
 * Holds one titled step's content plus the words to highlight in it; that list defaults to empty.
 */
package com.garnedor.bestbudget.data.model

data class StartUpItem(
    val title: String,
    val step: String,
    val content: String,
    val highlightedWords: List<String> = emptyList()
)

/*
 * Holds a list of search history strings, empty by default.
 */
package io.prideza.features.membercard.model

data class SearchHistory(
    val itemList: List<String> = emptyList()
)

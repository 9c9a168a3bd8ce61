/*
 * Holds the promo filter options: category id and title pairs plus loyalty check items.
 */
package io.prideza.features.promo.viewmodel

import io.prideza.core.utils.ui.bottomdlg.FilterCheckItem

data class FilterPromoResponse(
    val category: List<Category>,
    val loyalty: List<FilterCheckItem>
) {
    data class Category(
        val id: Int,
        val title: String
    )
}

/*
 * Passes the search box text to the country adapter's filter as the user types, and only logs on
 * submit. Both methods return false, so the SearchView still does its default handling.
 */
package io.prideza.core.utils.ui.bottomdlg

import android.util.Log
import androidx.appcompat.widget.SearchView

class CountryPickerQueryListener(
    private val adapter: CountryPickerAdapter,
    private val listener: (String) -> Unit
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(searchText: String?): Boolean {
        Log.d("onQueryTextChange", searchText!!)
        adapter.filter.filter(searchText)
        return false
    }

    override fun onQueryTextSubmit(searchText: String?): Boolean {
        Log.d("onQueryTextSubmit", searchText!!)
        return false
    }
}

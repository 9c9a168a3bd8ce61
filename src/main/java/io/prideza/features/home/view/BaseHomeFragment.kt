/*
 * Gives home fragments a homeActivity reference, cast from the hosting activity once in onCreate.
 */
package io.prideza.features.home.view

import android.os.Bundle
import androidx.fragment.app.Fragment

open class BaseHomeFragment : Fragment() {
    lateinit var homeActivity: HomeActivity
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		homeActivity = getActivity() as HomeActivity
	}
}

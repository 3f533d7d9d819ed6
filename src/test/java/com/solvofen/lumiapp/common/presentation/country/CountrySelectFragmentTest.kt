package com.solvofen.lumiapp.common.presentation.country

import app.databinding.CountrySelectItemBinding
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.SelectionType
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.startBackendWithConfigs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.BindingViewHolder
import ui.binding.LayoutAdapter
import com.solvofen.lumiapp.tap

/** The country screen as the graph opens it: the backend's countries listed, the search filters them, a pick goes back to the caller. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectFragmentTest {
    private val backend = startBackendWithConfigs()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theSearchFiltersTheCountriesAndAPickGoesBackToTheCaller() {
        // The first screen stands for the caller; the second is the one it opens for a nationality.
        val (activity, nav) = openAppGraph(R.id.countrySelectFragment, bundleOf("initialCountryCode" to 966))
        idleUntil { nav.currentBackStackEntry?.destination?.id == R.id.countrySelectFragment }
        val caller = nav.currentBackStackEntry!!
        nav.navigate(R.id.countrySelectFragment, bundleOf("initialCountryCode" to 0, "selectionType" to SelectionType.Nationality.ordinal))
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        fun screen() = host.childFragmentManager.fragments.lastOrNull() as? CountrySelectFragment
        idleUntil { screen()?.view != null && screen()?.arguments?.getInt("selectionType") == SelectionType.Nationality.ordinal }
        val list = screen()!!.binding!!.countryList
        // Each row's country name (the row binding's codeText).
        fun names() = (0 until list.childCount).map {
            ((list.getChildViewHolder(list.getChildAt(it)) as BindingViewHolder<*, *>).binding as CountrySelectItemBinding).codeText.text.toString()
        }
        idleUntil { list.childCount > 3 }
        assertEquals("Saudi Arabia", names().first())

        // The clear icon shows only while there is text.
        val search = screen()!!.binding!!.searchView.binding
        assertEquals(View.GONE, search.imgClearSearch.visibility)
        search.mSearchInput.setText("egypt")
        idleUntil { names() == listOf("Egypt") }
        // The adapter keeps only the rows the list shows or pools, not the ones the pool let go.
        assertEquals(list.childCount + list.recycledViewPool.getRecycledViewCount(0), (list.adapter as LayoutAdapter<*, *>).items.size)
        assertEquals(View.VISIBLE, search.imgClearSearch.visibility)

        tap(list.getChildAt(0))
        idleUntil { nav.currentBackStackEntry === caller }
        val result = caller.savedStateHandle.get<Pair<Country, SelectionType>>("NAV_RESULT")!!
        assertEquals(20, result.first.code)
        assertEquals(SelectionType.Nationality, result.second)
    }

}

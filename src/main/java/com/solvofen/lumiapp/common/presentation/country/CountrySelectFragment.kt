/*
 * Shows a searchable country list and returns the user's choice to the previous navigation
 * destination. On view creation it loads countries through the view model's repository into
 * countriesSource and preselects the one whose code matches the navigation argument. It also sets
 * the selection type and search hint, and wires search text into the view model's query. The
 * filtered countriesResult feeds the adapter while the view is started, and a
 * ConfirmSelectionAndUp event sends the result back and pops this screen.
 */
package com.solvofen.lumiapp.common.presentation.country

import ui.binding.LayoutAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.exts.executeListResponse
import com.solvofen.lumiapp.common.exts.setPreviousResult
import com.solvofen.lumiapp.common.exts.setupToolbar
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.utils.DividerItemDecoration
import com.solvofen.lumiapp.common.utils.attachAdapter
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.SelectionType
import app.databinding.CountrySelectBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountrySelectFragment :
    BaseFragment<CountrySelectBinding, CountrySelectViewModel>() {
    override val layoutId = R.layout.country_select
    override val viewModel by viewModel<CountrySelectViewModel>()
    private val navArgs by navArgs<CountrySelectFragmentArgs>()
    /**
     * Created in onViewCreated and released in onDestroyView, so there is one adapter per view
     * instance.
     */
    private lateinit var countriesAdapter: LayoutAdapter<CountrySelectViewModel, Country>
    /**
     * Returns true only for ConfirmSelectionAndUp and false for any other event.
     */
    override fun handleAction(action: UiEvent) = when (action) {
        is CountrySelectAction.ConfirmSelectionAndUp -> {
            // Hands back a Pair of the confirmed country and the current selection type under the
            // key NAV_RESULT before popping, so the result is in place when the previous screen
            // resumes.
            setPreviousResult(
                action.selectedCountry to viewModel.selectionType.value,
                "NAV_RESULT",
            )
            findNavController().popBackStack()
            true
        }
        else -> false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requires onViewCreated to have assigned the lateinit adapter, otherwise this access
        // throws.
        countriesAdapter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar
        setupToolbar(binding!!.searchView.toolBar)
        with(viewModel) {
            val initialCountryCode = navArgs.initialCountryCode
            // The preselection reads the unfiltered countriesSource, so an active query cannot
            // hide the initial country; if nothing matches or the result is not Success,
            // selectedCountry becomes null.
            executeListResponse(
                countriesSource,
                fetch = { metaRepository.fetchCountries() },
                onResponse = {
                    // Preselect the country given in the navigation arguments
                    selectedCountry.value = (countriesSource.value as? UiResult.Success)
                        ?.data
                        ?.firstOrNull { country -> country.code == initialCountryCode }
                }
            )

            // The argument is an enum ordinal, so an index outside SelectionType's range throws;
            // it is set before the hint below, which reads it.
            selectionType.value = SelectionType.values()[navArgs.selectionType]
            val hint = when (selectionType.value) {
                SelectionType.CountryCode -> R.string.search_country_codes
                else -> R.string.search_country
            }

            with(binding!!) {
                searchView.setHint(hint)
                searchView.searchListener(this@CountrySelectFragment) { text ->
                    viewModel.query.value = text
                }

                countriesAdapter = LayoutAdapter<CountrySelectViewModel, Country>(
                    viewModel,
                    R.layout.item_country
                )
                countryList.attachAdapter(countriesAdapter)
                countryList.addItemDecoration(
                    DividerItemDecoration(
                        countryList.context,
                        R.dimen.margin_16,
                        R.dimen.margin_16,
                        dividerRes = R.drawable.recycler_view_app_divider_vertical,
                        tintColor = 0
                    )
                )
                // repeatOnLifecycle cancels collection below STARTED and restarts it on return;
                // only Success lists are submitted, so Loading or failures leave the previous list
                // showing.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        with(viewModel) {
                            countriesResult.collect {
                                if (it is UiResult.Success) {
                                    countriesAdapter.submitList(it.data)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Renders the bottom navigation bar as four items, each tied to a top-level navigation graph id.
 * Each item compares that id against two inputs: selectedTabId drives its selected state and
 * focusedTabId its indicator, so the two can point at different tabs. A tap passes the graph id
 * back through onClickNavDestination, and the caller decides how to navigate.
 */
package com.solvofen.lumiapp.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import bottomnavigation.LmBottomNavigation
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.navigation.NavigationItem

/** Bottom navigation bar with the four main destinations. */
@Composable
fun BottomNavigation(
    selectedTabId: Int,
    focusedTabId: Int,
    onClickNavDestination: (Int) -> Unit,
    modifier: Modifier
) = LmBottomNavigation(modifier) {
    // Items appear in the order more, home, bookings, profile. Reordering these calls reorders the
    // bar, while selection stays keyed on graph ids rather than position.
    NavigationItem(
        selected = selectedTabId == R.id.more_graph,
        onClick = { onClickNavDestination(R.id.more_graph) },
        iconRes = R.drawable.ic_more,
        label = stringResource(R.string.title_tap_more_home),
        modifier = Modifier.semantics { },
        isHasIndicator = focusedTabId == R.id.more_graph
    )
    NavigationItem(
        selected = selectedTabId == R.id.home_graph,
        onClick = { onClickNavDestination(R.id.home_graph) },
        iconRes = R.drawable.ic_home,
        label = stringResource(R.string.title_tap_bar_home_nav),
        modifier = Modifier.semantics { },
        isHasIndicator = focusedTabId == R.id.home_graph
    )
    NavigationItem(
        selected = selectedTabId == R.id.bookings_graph,
        onClick = { onClickNavDestination(R.id.bookings_graph) },
        iconRes = R.drawable.ic_booking,
        label = stringResource(R.string.title_tap_booking_nav),
        modifier = Modifier.semantics { },
        isHasIndicator = focusedTabId == R.id.bookings_graph
    )
    NavigationItem(
        selected = selectedTabId == R.id.profile_graph,
        onClick = { onClickNavDestination(R.id.profile_graph) },
        iconRes = R.drawable.ic_profile_outlined,
        label = stringResource(R.string.title_tap_profile_nav),
        modifier = Modifier.semantics { },
        isHasIndicator = focusedTabId == R.id.profile_graph
    )
}

package com.solvofen.lumiapp.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The home screen's bar of four tabs: [selectedTab] is the graph id of the tab shown, [badgeCount]
 * the graph id of the tab that carries the "new" dot (0 for none); a tap hands on the tab's graph id.
 */
@Composable
fun HomeContent(selectedTab: Int, badgeCount: Int, modifier: Modifier, onSelect: (Int) -> Unit) =
    BottomNavigation(selectedTab, badgeCount, onSelect, modifier)

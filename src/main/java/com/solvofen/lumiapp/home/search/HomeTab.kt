/*
 * Holds the title and subtitle text shown for one home tab.
 */
package com.solvofen.lumiapp.home.search

data class HomeTab(
    val title: String,
    val subTitle: String,
)

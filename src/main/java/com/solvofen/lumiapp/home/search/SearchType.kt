/*
 * Lists the two search modes. Each name covers two options.
 */
package com.solvofen.lumiapp.home.search

enum class SearchType {
  SHORT_TERM_OR_PICK_UP,
  LONG_TERM_OR_DELIVERY,
}

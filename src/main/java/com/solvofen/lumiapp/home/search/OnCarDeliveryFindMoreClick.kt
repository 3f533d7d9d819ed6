/*
 * A UI event that carries the title and URL for a "find more" click.
 */
package com.solvofen.lumiapp.home.search

import com.solvofen.lumiapp.common.base.UiEvent

data class OnCarDeliveryFindMoreClick(
  val title: String,
  val url: String,
) : UiEvent

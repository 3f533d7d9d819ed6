/*
 * Pairs a city and a car-delivery flag with that city's list of branches.
 */
package com.solvofen.lumiapp.home.search

import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.City

data class ExpandableCityBranches(
  val carDelivery: Boolean,
  val city: City,
  val branches: List<Branch>,
)

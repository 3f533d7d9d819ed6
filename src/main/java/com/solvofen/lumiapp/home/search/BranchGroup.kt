/*
 * Holds a list of branches together with one city and a carDelivery flag.
 */
package com.solvofen.lumiapp.home.search

import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.City

data class BranchGroup(
    val carDelivery: Boolean,
    val city: City,
    val branches: List<Branch>,
)

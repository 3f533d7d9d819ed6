/*
 * Holds the chosen car classes and makes and tests car groups against them. In filterCarGroups an
 * empty set matches everything, so a filter with nothing selected returns every group. The sets
 * are mutable HashSets, so a caller can change the selection in place between calls.
 */
package com.solvofen.lumiapp.home.listing.ui

import com.solvofen.lumiapp.data.models.CarClass
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.CarMake

class CarListingFilter(
    val carClassesSet: HashSet<CarClass> = hashSetOf(),
    val carMakesSet: HashSet<CarMake> = hashSetOf()
) {

    fun hasActiveFilters() = carMakesSet.isNotEmpty() || carClassesSet.isNotEmpty()

    /**
     * Unlike the private matchers, this checks set membership only. With an empty class set, a
     * CarClass returns false, and any value that is neither a CarClass nor a CarMake also returns
     * false.
     */
    fun <T> matchesFilter(element: T): Boolean {
        return when (element) {
            is CarClass -> carClassesSet.contains(element)
            is CarMake -> carMakesSet.contains(element)
            else -> false
        }
    }

    fun filterCarGroups(carGroups: List<CarGroupDetailed>): ArrayList<CarGroupDetailed> =
        carGroups.filterTo(
            arrayListOf()
        ) {
            // A group is kept only if both checks pass. A null carGroup yields a null class and
            // make, which pass only while the matching set is empty.
            matchesCarClass(it.carGroup?.carClass) && matchesCarMake(it.carGroup?.make)
        }

    private fun matchesCarClass(carClass: CarClass?): Boolean {
        return carClassesSet.isEmpty() || carClass in carClassesSet
    }

    private fun matchesCarMake(carMake: CarMake?): Boolean {
        return carMakesSet.isEmpty() || carMake in carMakesSet
    }
}

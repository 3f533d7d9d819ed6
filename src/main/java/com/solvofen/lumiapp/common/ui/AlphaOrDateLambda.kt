/*
 * Packs two unrelated callbacks into one Function1 object, and the constructor used decides which
 * one runs. The first constructor sets mode 0 and holds a ProgramSelection. The second sets mode 1
 * and holds a SearchFragment. The generic invoke casts its argument by mode to GraphicsLayerScope
 * or to Date, so callers must pass the type that matches the constructor, or the cast throws
 * ClassCastException.
 */
package com.solvofen.lumiapp.common.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.solvofen.lumiapp.common.exts.copyDateFrom
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteriaManager
import com.solvofen.lumiapp.home.booking.ui.payment.loyalty.ProgramSelection
import com.solvofen.lumiapp.home.search.SearchFragment
import com.solvofen.lumiapp.home.search.SearchViewModel
import java.util.Date

/**
 * Shared callback: mode 0 sets the alpha of a loyalty card from the selection state,
 * mode 1 applies a picked date to the pickup or drop-off date of the search.
 */
class AlphaOrDateLambda : Function1<Any, Unit> {
  /**
   * Set only by the constructors, to 0 or 1; any value other than 0 takes the date path.
   */
  val mode: Int
  val isPickup: Boolean
  val receiver: Any

  constructor(receiver: ProgramSelection, isPickup: Boolean) {
    this.mode = 0
    this.receiver = receiver
    this.isPickup = isPickup
  }

  constructor(isPickup: Boolean, receiver: SearchFragment) {
    this.mode = 1
    this.isPickup = isPickup
    this.receiver = receiver
  }

  override operator fun invoke(arg: Any) {
    when (mode) {
      0 -> invoke(arg as GraphicsLayerScope)
      else -> invoke(arg as Date)
    }
  }

  operator fun invoke(scope: GraphicsLayerScope): Unit {
    // With no program chosen every card is fully opaque; once one is chosen, a card whose isPickup
    // flag is true keeps 1.0 and every other card gets 0.7.
    scope.alpha = when (receiver as ProgramSelection) {
      ProgramSelection.None -> 1.0F
      is ProgramSelection.Selected -> if (isPickup) {
        1.0F
      } else {
        0.7F
      }

      else -> throw NoWhenBranchMatchedException()
    }
    return Unit
  }

  operator fun invoke(date: Date): Unit {
    val fragment: SearchFragment = receiver as SearchFragment
    if (isPickup) {
      val viewModel: SearchViewModel = fragment.viewModel
      val manager: SearchCriteriaManager = viewModel.criteriaManager
      // Builds a new Date from the current pickup instant, so copyDateFrom changes the copy and
      // not the Date held by the criteria; the criteria returned by selectPickUpDate are then
      // published through criteriaFlow.
      val pickupDate = Date(manager.searchCriteria.pickupDate.time)
      pickupDate.copyDateFrom(date)
      val criteria: SearchCriteria = manager.selectPickUpDate(pickupDate)
      viewModel.criteriaFlow.value = criteria
    } else {
      val viewModel: SearchViewModel = fragment.viewModel
      val manager: SearchCriteriaManager = viewModel.criteriaManager
      // The same steps as the pickup branch, applied to the drop-off date through
      // selectDropOffDate.
      val dropOffDate = Date(manager.searchCriteria.dropOffDate.time)
      dropOffDate.copyDateFrom(date)
      viewModel.criteriaFlow.value = manager.selectDropOffDate(dropOffDate)
    }
    return Unit
  }
}

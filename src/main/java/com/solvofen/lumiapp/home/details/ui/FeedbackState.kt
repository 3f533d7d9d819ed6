/*
 * Holds the typed feedback text together with the rental policies chosen.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.RentalPolicy

data class FeedbackState(val text: String, val selected: HashSet<RentalPolicy>)

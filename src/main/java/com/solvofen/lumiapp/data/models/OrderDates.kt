package com.solvofen.lumiapp.data.models

import java.util.Date

/** The pick-up date, as the screens read it ([Order.getPickUpDate]). */
val Order.pickUpDate: Date get() = getPickUpDate()

/** The drop-off date, as the screens read it ([Order.getDropOffDate]). */
val Order.dropOffDate: Date get() = getDropOffDate()

/*
 * Models a price detail row as a closed set of label and value pairs, where only the different
 * drop-off variant adds a subtitle.
 */
package com.solvofen.lumiapp.home.details

sealed interface PriceDetailItem {
    val item: String
    val value: String

    data class Discount(override val item: String, override val value: String) :
        PriceDetailItem

    data class DifferentDropOff(
        override val item: String,
        override val value: String,
        val subTitle: String
    ) : PriceDetailItem

    data class Other(override val item: String, override val value: String) : PriceDetailItem
}

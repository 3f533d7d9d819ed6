/*
 * Display statuses an order can show, each bundling the text colour, background colour and label
 * resources that views use for it.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.R

enum class OrderLocalStatus(val textColor: Int, val backgroundColor: Int, val textRes: Int) {

    COMPLETED(
        R.color.white,
        R.color.colorSuccess,
        R.string.completed
    ),
    ONGOING (
        R.color.white,
        R.color.colorPrimary300,
        R.string.ongoing
    ),
    UPCOMING (
        R.color.white,
        R.color.colorPrimary200,
        R.string.upcoming
    ),
    /**
     * CANCELLED and NO_SHOW share the danger background and differ only in their label.
     */
    CANCELLED (
        R.color.white,
        R.color.colorDanger,
        R.string.cancelled
    ),
    NO_SHOW (
        R.color.white,
        R.color.colorDanger,
        R.string.no_show
    )
}

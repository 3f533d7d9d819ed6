/*
 * Maps server title strings to display resources and list positions.
 */
package com.solvofen.lumiapp.data.models

import com.solvofen.lumiapp.R

enum class Title(
    val titleResID: Int,
    val serverValue: String,
) {
    MR(R.string.mr, "Mr"),
    MS(R.string.ms, "Ms"),
    MRS(R.string.mrs, "Mrs");

    companion object {
        /**
         * Returns the position in declaration order: MR 0, MS 1, MRS 2. Matching is
         * case-sensitive, so null, "mr" or "MS" all give 0, just as findValue gives MR.
         */
        fun findIndex(serverTitle: String?): Int {
            return when (serverTitle) {
                MRS.serverValue -> 2
                MS.serverValue -> 1
                else -> 0
            }
        }

        fun findValue(serverTitle: String?): Title {
            return when (serverTitle) {
                MS.serverValue -> MS
                MRS.serverValue -> MRS
                else -> MR
            }
        }
    }
}

/*
 * Enumerates the two promotion type values, ONLINE and ALL.
 */
package com.solvofen.lumiapp.data.models

enum class PromotionType {
    ONLINE, ALL
}

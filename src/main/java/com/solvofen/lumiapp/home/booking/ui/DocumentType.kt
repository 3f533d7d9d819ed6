/*
 * Document kinds, used as each tab's serverValue.
 */
package com.solvofen.lumiapp.home.booking.ui

enum class DocumentType {
    ID,
    IQAMA,
    PASSPORT,
    LICENSE
}

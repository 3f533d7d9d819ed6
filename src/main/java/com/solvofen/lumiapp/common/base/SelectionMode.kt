/*
 * Lists the three selection modes: SINGLE, MULTIPLE and NONE.
 */
package com.solvofen.lumiapp.common.base

enum class SelectionMode {
    SINGLE, MULTIPLE, NONE
}

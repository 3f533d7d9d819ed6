/*
 * Lists modal kinds, with SIMILAR_CARS as its only constant.
 */
package com.solvofen.lumiapp.home.details.ui

enum class ModalType {
    SIMILAR_CARS
}

package com.solvofen.lumiapp.data.models

/** The cabin of the customer's flight that a booking carries; a Business flight asks no flight code. */
enum class CabinClass {
    Economy,
    Business,
}

package com.solvofen.lumiapp.home.booking.ui

/** The addresses of a booking's uploaded passport and licence images (the confirmation shows them). */
data class UploadDocumentOutput(
    val passportUrl: String?,
    val licenseUrl: String?,
)

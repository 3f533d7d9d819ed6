/*
 * Whether an image is taken with the camera or picked from the gallery.
 */
package com.solvofen.lumiapp.home.booking.ui

enum class ImageSource{
    CAMERA,
    GALLERY,
}

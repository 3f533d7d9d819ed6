/*
 * Camera UI events; CaptureImage asks for an image of one document type for an order.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order

sealed class CameraAction : UiEvent {
  data class CaptureImage(
    val order: Order,
    val documentType: DocumentType,
  ) : CameraAction()
}

package com.solvofen.lumiapp.home.booking.ui

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * State of the document camera: the order and document being captured, the flash mode the
 * capture uses and whether a capture is running. A tap on the shutter sends [CameraAction.CaptureImage].
 */
class CameraViewModel(context: Context) : BaseViewModel<CameraAction, UiResult2>(context) {

    val orderFlow = MutableStateFlow<Order?>(null)

    var documentType: DocumentType = DocumentType.LICENSE

    /** [ImageCapture.FLASH_MODE_ON] or [ImageCapture.FLASH_MODE_OFF]; the flash button toggles between them. */
    val flashMode = MutableStateFlow(ImageCapture.FLASH_MODE_OFF)

    val flashOn = lazy {
        flashMode.map { it == ImageCapture.FLASH_MODE_ON }
            .stateIn(viewModelScope, SharingStarted.Eagerly, flashMode.value == ImageCapture.FLASH_MODE_ON)
    }

    /** True from the shutter tap until the picture is saved or fails. */
    val isCapturing = MutableStateFlow(false)

    val loadingState: StateFlow<Boolean> = isCapturing
}

package app.viewmodel

import com.garvatro.frames.style.InputFieldStyle

/**
 * Builds the input field style the card-tokenization SDK's fields are drawn with.
 */
class InputFieldStyleFactory(private val cornerRadius: Int) {
    fun createStyle(): InputFieldStyle = InputFieldStyle(cornerRadius = cornerRadius)
}

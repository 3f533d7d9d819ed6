// Stand-in for the card-tokenization SDK's input field style (not served by any registry).
package com.garvatro.frames.style

/** How the SDK's input fields are drawn; only the corner radius (dp) is used. */
data class InputFieldStyle(val cornerRadius: Int)

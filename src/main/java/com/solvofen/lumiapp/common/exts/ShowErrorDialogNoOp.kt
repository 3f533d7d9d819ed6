/*
 * Singleton callback for error dialogs whose invoke does nothing at all.
 */
package com.solvofen.lumiapp.common.exts

internal object ShowErrorDialogNoOp : () -> Unit{
    override fun invoke() {}
}

/*
 * Shared singleton callback whose invoke does nothing when it is called.
 */
package com.solvofen.lumiapp.common.exts

internal object ShowDialogNoOp3 : () -> Unit{
    override fun invoke() {}
}

/*
 * Supplies the different drop-off charges to the charges sheet. It reads them from
 * RemoteConfigsManager.remoteSettings only when they are first accessed.
 */
package com.solvofen.lumiapp.home.search.differentdropoff

import android.content.Context
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.config.DifferentDropOffCharges
import com.solvofen.lumiapp.config.RemoteConfigsManager

class DropOffChargesViewModel(
    context: Context,
    remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Once computed, the lazy value is cached for the view model's lifetime, so later changes to
     * the remote settings are not picked up here.
     */
    val dropOffCharges: Lazy<DifferentDropOffCharges> = lazy { remoteConfigsManager.remoteSettings }

}

/*
 * Builds the extended booking history list as a function that adds items to a LazyListScope. When
 * invoked, it adds an optional original booking row, then one row per extension, and finally a
 * bottom spacer, so the spacer always comes last. The rows use the context, details and branch
 * passed to the constructor, not live flows, so new data requires a new instance.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.solvofen.lumiapp.common.exts.itemSpacer
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.Extension
import com.solvofen.lumiapp.data.models.OriginalBookingDetails
import app.di2.DefinitionFactory
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class ExtendedBookingHistoryColumnContent(private val originalBookingDetails: OriginalBookingDetails?, private val extensions: List<Extension>, private val context: Context, private val dropOffBranch: Branch?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When the details are null, the list starts directly with the extension rows.
        if (originalBookingDetails != null) {
            // A fixed key is safe here because at most one original booking row is added.
            scope.item(key = "original_booking") {
                TotalRowContent(
                    context,
                    originalBookingDetails
                )
            }
        }
        // Each row gets its index and the whole list as well as its own extension.
        scope.itemsIndexed(items = extensions, key = DefinitionFactory(2)) { index, extension ->
            ExtensionHistoryItem(
                index,
                extension,
                context,
                dropOffBranch,
                extensions
            )
        }
        // Added even when there are no extensions and no original booking row, so an empty history
        // still ends with this spacing.
        itemSpacer(
            scope = scope,
            height = Dimens.listBottomSpacing
        )
    }
}

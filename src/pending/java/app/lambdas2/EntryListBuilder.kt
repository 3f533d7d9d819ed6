/*
 * Runs one of two callbacks selected by kind, and the constructor slots hold different roles in
 * each. Kind 0 handles a popped navigation entry: it sets a shared flag and takes the recorded
 * entries from a shared IntRef cursor through the popped one. It then moves the cursor past that
 * entry and passes the slice to addToBackStack. Any other kind fills a LazyListScope with content
 * built from the title, a promo item and one row per partner bundle.
 */
package app.lambdas2

import app.lambdas.NavEntryHolder
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.solvofen.lumiapp.home.partners.PartnersItemsIndexed1
import com.solvofen.lumiapp.home.partners.PartnersItemsIndexed2
import com.solvofen.lumiapp.home.partners.PartnersItemsIndexed3
import com.solvofen.lumiapp.home.partners.PartnersStickyHeaderContent
import com.solvofen.lumiapp.home.partners.PartnersPromoItemContent
import keys.ItemKeyLambda
import java.io.Serializable
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.BooleanRef

class EntryListBuilder(
    val flagOrItems: Any?,
    val entriesOrTitle: Serializable,
    val indexOrBuilder: Any?,
    val navigatorOrAction: Any?,
    val bundleOrContent: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val popped = o as NavEntryHolder
                (flagOrItems as BooleanRef).element = true
                // Hands over the entries from the last recorded index up to and including the popped one.
                val entries = entriesOrTitle as ArrayList<*>
                // Example: with entries [A, B, C, D] and the cursor at 1, popping C (index 2)
                // hands over [B, C] and moves the cursor to 3. The cursor persists across calls,
                // so popping an entry that lies before it makes subList throw.
                val entriesInPop = entries.indexOf(popped).let {
                    if (it != -1) {
                        val first = indexOrBuilder as IntRef
                        val slice = entries.subList(first.element, it + 1)
                        first.element = it + 1
                        slice
                    } else {
                        // An entry that is not in the list passes an empty slice and leaves the
                        // cursor where it was.
                        emptyList<Any>()
                    }
                }
                val navEntry = (popped as NavEntryHolder).backStackEntry
                (navigatorOrAction as BookingConfirmationArgs).addToBackStack(navEntry, bundleOrContent as Bundle?, popped, entriesInPop)
                return Unit
            }
            else -> {
                val LazyColumn = o as LazyListScope
                val onValueChange = indexOrBuilder as Function1<Any?, Any?>
                val title = entriesOrTitle as String
                val header = PartnersStickyHeaderContent(title, onValueChange)
                val key = null
                LazyColumn.c(key, null, ComposableLambdaImpl(2085913630, header, true))
                val cardAction = navigatorOrAction as Function0<Any?>
                val spotlightBundles = flagOrItems as List<*>
                val lambdaItem = PartnersPromoItemContent(spotlightBundles, title, cardAction)
                androidx.compose.foundation.lazy.o_2.a(LazyColumn, null, ComposableLambdaImpl(-1802779301, lambdaItem, true), 3)

                // items takes a count, a key, a content type and the item content, as in the
                // LazyListScope signature. With count set to the list size, each bundle gets one
                // row, keyed and typed from spotlightBundles and drawn with the onClick handler.
                val itemKey = ItemKeyLambda(3)
                val count = spotlightBundles.size
                val key2 = PartnersItemsIndexed1(itemKey, spotlightBundles)
                val key4 = PartnersItemsIndexed2(spotlightBundles)
                val onClick = bundleOrContent as Function1<Any?, Any?>
                val itemContent = PartnersItemsIndexed3(spotlightBundles, onClick, spotlightBundles)
                LazyColumn.items(
                    count,
                    key2,
                    key4,
                    ComposableLambdaImpl(-1091073711, itemContent, true)
                )
                return Unit
            }
        }
    }
}

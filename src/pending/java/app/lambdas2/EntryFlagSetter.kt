/*
 * Callback for one popped NavEntryHolder: it sets both shared BooleanRef flags to true, then has
 * the navigator pop that entry with the stored saveState and popOptions.
 */
package app.lambdas2

import app.lambdas.NavEntryHolder
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref.BooleanRef

class EntryFlagSetter(
    val firstFlag: BooleanRef,
    val secondFlag: BooleanRef,
    val navigator: BookingConfirmationArgs,
    val saveState: Boolean,
    val popOptions: kotlin.collections.i_2,
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any {
        val destinationEntry = o as NavEntryHolder
        // The flags are set before popEntry runs, so they stay true even if the pop throws.
        firstFlag.element = true
        secondFlag.element = true
        navigator.popEntry(destinationEntry, saveState, popOptions)
        return Unit
    }
}

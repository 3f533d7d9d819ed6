package summary

/**
 * How long an extension runs and the two periods the summary shows: the whole booking with the
 * extension, and the extension alone (as [com.solvofen.lumiapp.domain.usecase.extension.RentalPeriodFormatter]
 * words them). [durationDays] is the extension's length as the server counts it (in hours).
 */
data class ExtensionDurationInfo(
    val durationDays: Double,
    val bookingPeriod: String,
    val extensionPeriod: String,
) {
    /** The period card's title: the whole booking with the extension. */
    val title: String get() = bookingPeriod

    /** The period card's value: the extension's length, worded. */
    val days: String get() = extensionPeriod
}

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
)

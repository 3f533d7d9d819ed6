package flags

/**
 * Flags kept for the app's process. [showRentalFeedback]: the rental-policies screen may offer its
 * "was this helpful" section; dismissing it clears the flag for the screens opened after.
 */
object HuaweiBuild {
    @JvmField
    var showRentalFeedback: Boolean = true
}

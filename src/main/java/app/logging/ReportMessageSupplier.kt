package app.logging

/** The data validator's log texts, chosen by [id]. */
class ReportMessageSupplier(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        7 -> "Unique Id cannot be empty. Not Accepted"
        else -> null
    }
}

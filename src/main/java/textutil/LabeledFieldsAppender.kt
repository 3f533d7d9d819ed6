package textutil

/** Appends three texts to a builder and gives the whole text (as BundleLogMessage builds its log lines). */
object LabeledFieldsAppender {
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?): String =
        builder.append(first).append(second).append(third).toString()
}

package app.model

/** A named value sent along with SDK data. */
data class DataEntry(val name: String, val value: String)

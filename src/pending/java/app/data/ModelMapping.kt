package app.data

/**
 * Builds the key of this record.
 */
fun Record.convert() = RecordKey(id, version)

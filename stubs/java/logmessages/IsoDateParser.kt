// Stands in for the engagement SDK's ISO-8601 date parser: "2024-05-01", "2024-05-01T10:15:30Z",
// "2024-05-01T10:15:30.250+03:00" and the like; anything else throws.
package logmessages

import java.util.Date

object IsoDateParser {
    @JvmStatic
    fun parse(value: String): Date {
        val text = value.trim()
        if (Regex("""\d{4}-\d{2}-\d{2}""").matches(text)) {
            return Date(java.time.LocalDate.parse(text).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
        }
        return Date(java.time.OffsetDateTime.parse(text).toInstant().toEpochMilli())
    }
}

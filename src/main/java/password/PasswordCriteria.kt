package password

/**
 * The password typed so far and which of the three rules it meets (eight characters, an upper-case
 * letter, a digit); null means nothing typed yet, so every rule shows as neutral.
 */
data class PasswordCriteria(
    val password: String? = null,
    val matchMinChars: Boolean? = null,
    val containsOneUpperCase: Boolean? = null,
    val containsOneNumber: Boolean? = null
)

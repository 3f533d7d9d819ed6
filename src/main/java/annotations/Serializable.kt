package annotations

/**
 * Marks a class whose instances the app sends or keeps in serialized form (e.g. API errors).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Serializable

// Stands in for the engagement SDK's marker annotation on its public user-attribute calls (absent from the
// first commit); it marks, it does nothing.
package app.annotations

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Serializable2

package v4

/**
 * Marks an API method whose error responses the app handles as service errors.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorHandling

package v4

/**
 * Marks an API method whose error responses the app handles as service errors;
 * [errorClass] picks the kind of error body (0 is the default one).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorHandling(val errorClass: Int = 0)

package app.api2

/**
 * Retrofit API of the bonus data that the dashboard manager reaches through DataSourceHolder;
 * no caller uses an endpoint of it.
 */
interface DataApi

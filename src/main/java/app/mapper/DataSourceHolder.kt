/*
 * Wraps a data API instance so it can be passed around as one value.
 */
package app.mapper

import app.api2.DataApi

class DataSourceHolder(val dataSource: DataApi){
}

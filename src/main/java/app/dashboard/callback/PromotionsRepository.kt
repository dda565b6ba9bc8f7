/*
 * Holds the promotions API and a DataStore together and defines no methods of its own.
 */
package app.dashboard.callback

import app.api2.DataStore

internal class PromotionsRepository(val api: PromotionsApi, val dataStore: DataStore) {

}

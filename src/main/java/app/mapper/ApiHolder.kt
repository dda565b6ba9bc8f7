/*
 * Holds a HolderApi and exposes it through a single read-only property.
 */
package app.mapper

import api.HolderApi

class ApiHolder(val api: HolderApi)

/*
 * Holds a ServiceApi and exposes it through a single read-only property.
 */
package app.mapper

import app.api2.ServiceApi

class ServiceHolder(val api: ServiceApi)

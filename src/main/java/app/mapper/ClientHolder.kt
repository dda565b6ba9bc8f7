/*
 * Holds a ClientApi and exposes it through a single read-only property.
 */
package app.mapper

import api.ClientApi

class ClientHolder(val api: ClientApi)

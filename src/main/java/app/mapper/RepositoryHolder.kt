/*
 * Wraps a repository API instance so it can be passed around as one value.
 */
package app.mapper

import app.api2.ZendeskApi

class RepositoryHolder(val repository: ZendeskApi) {
}

/*
 * Lets a store record whether a login attempt was made.
 */
package app.insurance.data

interface TriedLoginStore {
    fun setTriedLogin(value: Boolean)
}

/*
 * Wraps a ShopApi instance and exposes it unchanged as api.
 */
package app.sphere.api

class ShopApiWrapper(val api: ShopApi)

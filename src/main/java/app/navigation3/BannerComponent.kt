/*
 * Component with no rendering of its own; uses BaseComponent's defaults.
 */
package app.navigation3

class BannerComponent : BaseComponent()

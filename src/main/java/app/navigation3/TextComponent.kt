/*
 * Text component that keeps BaseComponent's default logging-only rendering.
 */
package app.navigation3

class TextComponent : BaseComponent()

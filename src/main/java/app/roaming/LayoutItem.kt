/*
 * Contract for items exposing a layout id; the implementations here return R.layout values.
 */
package app.roaming

interface LayoutItem {
    val layoutId:Int
}

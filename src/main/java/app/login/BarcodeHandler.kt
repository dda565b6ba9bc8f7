/*
 * Declares the two barcode operations that the web login client calls when a page asks for a
 * barcode.
 */
package app.login

interface BarcodeHandler {
    fun openBarcodeScanner()
    fun isBarcodeLoaded(): Boolean
}

/*
 * Empty class that declares no fields, methods or behaviour.
 */
package app.product

class Placeholder {

}

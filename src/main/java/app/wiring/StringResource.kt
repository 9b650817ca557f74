/*
 * Lets code in app.wiring use uitext.StringResource under this package.
 */
package app.wiring

typealias StringResource = uitext.StringResource

/*
 * Gives app.defaults.IdentifiedItem the name LoggedIn for the account package.
 */
package account

typealias LoggedIn = app.defaults.IdentifiedItem

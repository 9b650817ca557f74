/*
 * Makes app.di.Syringe reachable under the injection package name.
 */
package injection

typealias Syringe = app.di.Syringe

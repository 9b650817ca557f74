/*
 * User is another name for the ToneSpec type from app.defaults.
 */
package app.user

typealias User = app.defaults.ToneSpec

/*
 * ConfigManager is another name for the remote config provider.
 */
package data

typealias ConfigManager = app.config3.RemoteConfigProvider

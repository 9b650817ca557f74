/*
 * ConfigKey is another name for the remote config parameter type.
 */
package core

typealias ConfigKey = remoteconfig.ConfigParam

package app.event

/** A remote config parameter as the developer configs show it. */
typealias ConfigParameter = remoteconfig.ConfigParam

typealias Param = remoteconfig.ConfigParam

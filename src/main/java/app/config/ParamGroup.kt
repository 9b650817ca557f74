package app.config

import kotlin.reflect.KClass
import remoteconfig.ConfigParam

/** Parameters shown together under [title], each with the type its value is read as. */
data class ParamGroup(val params: Map<ConfigParam, KClass<*>>, val title: String)

/** What the developer configs screen tells its view model. */
interface ConfigEvent

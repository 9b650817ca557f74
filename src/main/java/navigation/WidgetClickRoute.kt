package navigation

import kotlinx.serialization.json.Json

/**
 * The route as the "widgetClickRoute" extra that MainActivity decodes with [Route.serializer].
 */
fun encodeObjectToWidgetClickRoute(route: Route): String = Json.encodeToString(Route.serializer(), route)

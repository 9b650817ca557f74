package H2

typealias b0_2 = androidx.glance.appwidget.GlanceAppWidgetManager

/*
 * Adapts a typed parameter edit into an OnValueChanged event for one fixed key, forwarded to the
 * wrapped handler. kind picks the cast: 0 Double, 1 Float, 2 String, 3 Boolean, and any other
 * value Int. A null or mismatched value makes the cast throw.
 */
package config

import app.config.OnValueChanged
import app.event.ConfigParameter
import app.view.UiEventHandler

class ValueChangeHandler(

    private val onChange: UiEventHandler,
    private val key: ConfigParameter,
    private val kind: Int,

) : UiEventHandler {

    override fun invoke(value: Any?) {

        when (this.kind) {

            0 -> {
                onChange.invoke(OnValueChanged(this.key, value as Double))
            }

            1 -> {
                onChange.invoke(OnValueChanged(this.key, value as Float))
            }

            2 -> {
                onChange.invoke(OnValueChanged(this.key, value as String))
            }

            3 -> {
                onChange.invoke(OnValueChanged(this.key, value as Boolean))
            }

            else -> {
                // Every kind outside 0 to 3 lands here, including the 4 that SettingsValueEditor
                // passes for Int settings.
                onChange.invoke(OnValueChanged(this.key, value as Int))
            }
        }
    }
}

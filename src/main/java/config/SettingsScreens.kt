package config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.autofill.Provider
import app.config.ConfigServiceState
import app.event.ConfigParameter
import app.message.MessageFlow
import app.message.handleMessages
import app.ui.theme.spacing as currentSpacing
import app.ui.theme.horizontal
import app.ui.theme.vertical
import app.view.UiEventHandler
import com.evrivia.domain.models.ConfigServiceType
import kotlin.reflect.KClass

/**
 * Settings screen composables. Each editor's enabled state and value come from ConfigServiceState,
 * and every change goes out through a UiEventHandler.
 */
object SettingsScreens {

    /**
     * Composable function for a basic settings screen.
     *
     * @param state The current state of the configuration service, which contains the values of all settings parameters.
     * @param messages The messages to show on this screen.
     * @param uiEvent The UI event handler that receives events to handle.
     * @param onBack A callback to be called when the user presses the back button.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SettingsScreen(
        state: ConfigServiceState,
        messages: MessageFlow,
        uiEvent: UiEventHandler,
        onBack: Provider,
        modifier: Modifier = Modifier
    ) {

        // Runs on every composition of this screen, before the scaffold is laid out.
        messages.handleMessages();

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Settings") },
                    navigationIcon = {
                        IconButton(onClick = { onBack.invoke() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = { LocalSwitchRow(state, uiEvent) }
                )
            },
            content = { padding ->

                SettingsScreenContent(state, uiEvent, padding)
            })
    }

    /**
     * Composable function for the content of the settings screen.
     *
     * @param configState The current state of the configuration service, which contains the values of all settings parameters.
     * @param uiEvent The UI event handler that receives events to handle.
     * @param padding The padding given by the surrounding scaffold.
     */
    @Composable
    private fun SettingsScreenContent(
        configState: ConfigServiceState,
        uiEvent: UiEventHandler, padding: PaddingValues
    ) {

        // Applying the scaffold padding keeps the content clear of the top bar.
        Column(
            modifier = Modifier.padding(padding)
        ) {

            SettingsTitle("Settings")
            // Each group under its title, one editor per parameter.
            configState.paramGroups.forEach { group ->
                SettingsTitle(group.title, Modifier.fillMaxWidth())
                group.params.forEach { (param, type) -> SettingsItem(param, type, configState, uiEvent) }
            }
        }
    }

    /**
     * A composable displaying the label for a setting item.
     *
     * @param label The text of the label.
     * @param modifier Modifier for the setting label layout.
     */
    @Composable
    fun SettingsLabel(
        label: String,
        modifier: Modifier = Modifier
    ) {

        Text(label, modifier = modifier)
    }

    /**
     * A composable displaying the title of the settings screen.
     *
     * @param label The title text.
     * @param modifier Modifier for the setting label layout.
     */
    @Composable
    fun SettingsTitle(
        label: String,
        modifier: Modifier = Modifier
    ) {

        Text(
            label,
            modifier = modifier
                .background(MaterialTheme.colorScheme.surfaceContainerLow, RectangleShape)
                .padding(currentSpacing().vertical)
        )
    }

    /**
     * A composable displaying a setting item with a label and a corresponding input field.
     *
     * This composable displays a label based on [ConfigParameter.label] and dynamically renders
     * an appropriate input field (toggle, number input, or text input) based on the [KClass] type.
     *
     * @param param The [ConfigParameter] containing the label and other parameter details.
     * @param type The [KClass] indicating the data type of the setting value (Boolean, Int, Double, Float, String).
     * @param configState The current state of the configuration service, used to fetch the current value of the parameter.
     * @param uiEvent The [UiEventHandler] to update the parameter value.
     * @param modifier Modifier for the setting item layout.
     */
    @Composable
    fun SettingsItem(
        param: ConfigParameter,
        type: KClass<*>,
        configState: ConfigServiceState,
        uiEvent: UiEventHandler,
        modifier: Modifier = Modifier
    ) {

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = currentSpacing().vertical)
                .padding(horizontal = currentSpacing().horizontal),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The label's weight of 1 shares the free width with the editor's weight. With an Int
            // field (0.4) the label gets 1/1.4 ≈ 71% and the field ≈ 29%. With a String field
            // (0.6) the split is 62.5% and 37.5%. The toggle has no weight, so it keeps its own
            // size and the label takes the rest.
            SettingsLabel(param.label, Modifier.weight(1f))

            SettingsValueEditor(
                param, type,
                configState, uiEvent
            );
        }
    }

    /**
     * Declared on RowScope so the fields can use weight, which means it must be called inside a
     * Row.
     */
    @Composable
    fun RowScope.SettingsValueEditor(
        param: ConfigParameter,
        type: KClass<*>,
        configState: ConfigServiceState,
        uiEvent: UiEventHandler,
        modifier: Modifier = Modifier
    ) {

        // Editing is allowed only while the service type is LOCAL. The remember is keyed on
        // serviceType, so the derived state is rebuilt when that changes.
        val isEnabled by remember(configState.serviceType) {
            derivedStateOf { configState.serviceType == ConfigServiceType.LOCAL }
        }
        // A parameter missing from paramValues gives null, and each branch then shows its default
        // (false, 0, 0.0, 0f or "").
        val value = configState.paramValues[param]

        // Pick the input field that matches the type of the parameter
        when (type) {
            // The numbers passed to ValueChangeHandler pick its cast: 0 Double, 1 Float, 2 String,
            // 3 Boolean, and any other number Int. They must match the field's value type, or the
            // cast throws. A type outside these five draws no editor. A stored value of another
            // type falls back to the default through as?.
            Boolean::class -> {
                ToggleSwitchField(
                    value = value as? Boolean ?: false,
                    onValueChange = remember(param, uiEvent) {
                        ValueChangeHandler(
                            uiEvent, param, 3
                        )
                    },
                    isEnabled = isEnabled
                )
            }

            // 4 is not matched in ValueChangeHandler, so it falls through to the Int cast.
            Int::class -> {
                IntInputField(
                    value = (value as? Int ?: 0),
                    onValueChange = remember(param, uiEvent) {
                        ValueChangeHandler(
                            uiEvent, param, 4
                        )
                    },
                    isEnabled = isEnabled,
                    modifier = modifier.weight(0.4f)
                )
            }

            Double::class -> {
                DoubleInputField(
                    value = (value as? Double
                        ?: 0.0),
                    onValueChange = remember(param, uiEvent) {
                        ValueChangeHandler(
                            uiEvent, param, 0
                        )
                    },
                    isEnabled = isEnabled, modifier = modifier.weight(0.4f)
                )
            }

            Float::class -> {
                FloatInputField(
                    value = (value as? Float
                        ?: 0f),
                    onValueChange = remember(param, uiEvent) {
                        ValueChangeHandler(
                            uiEvent, param, 1
                        )
                    },
                    isEnabled = isEnabled, modifier = modifier.weight(0.4f)
                )
            }

            String::class -> {
                TextInputField(
                    value = (value as? String
                        ?: ""),
                    onValueChange = remember(uiEvent, param) {
                        ValueChangeHandler(
                            uiEvent, param, 2
                        )
                    },
                    isEnabled = isEnabled, modifier = modifier.weight(0.6f)
                )
            }

            else -> {
            }
        }
    }

    /**
     * A switch that shows whether the configuration service is local.
     */
    @Composable
    fun RowScope.LocalSwitchRow(
        configState: ConfigServiceState, onEvent: UiEventHandler
    ) {

        val isLocal = configState.serviceType == ConfigServiceType.LOCAL
        // Remembered on onEvent so the Switch keeps the same lambda across recompositions. The raw
        // Boolean is sent, not wrapped in OnValueChanged.
        val onLocalChange = remember(onEvent) {
            { checked: Boolean -> onEvent.invoke(checked) }
        }

        // The switch is disabled while the service is loading.
        Switch(
            checked = isLocal,
            onCheckedChange = onLocalChange,
            enabled = !configState.isLoading
        )

        Text(
            "Local",
            modifier = Modifier
                .padding(start = currentSpacing().horizontal)
                .padding(end = currentSpacing().vertical)
        )
    }
}

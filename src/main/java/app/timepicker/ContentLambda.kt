/*
 * Renders one of two settings-row layouts, and the constructor used decides which. The icon
 * constructor sets kind to 1 and stores three icon providers and colors. The other constructor
 * sets kind to 0 and stores an event handler, an alpha state and three texts. invoke branches on
 * kind: kind 0 draws a padded row of faded texts followed by a toggle switch, and any other kind
 * draws a right-aligned IconBalloonSwitch. Fields the chosen constructor leaves unset stay null.
 * Each branch only force-unwraps fields that its own constructor assigned.
 */
package app.timepicker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.autofill.Provider
import app.board.screen.ComposeLambda
import app.color.ColorPair
import app.balloon.IconBalloonSwitch
import app.ui.theme.spacing as currentSpacing
import app.ui.theme.horizontal
import app.ui.theme.vertical
import app.view.ContentSlot
import app.view.UiEventHandler

class ContentLambda : ContentSlot {

    /**
     * Selects the branch in invoke. Kind 0 is the text-and-switch row and every other value is the
     * icon balloon switch. Only the constructors write it.
     */
    private var kind: Int = 0;

    private var colors: ColorPair? = null
    private var enabled: Boolean = false;
    private var checked: Boolean = false;

    private var text: String? = null;
    private var subtitle: String? = null;
    private var extra: String? = null;

    /**
     * Its value is read as the alpha of the text color in kind 0.
     */
    private var state: androidx.compose.runtime.State<Float>? = null;

    private var first: Provider? = null;
    private var second: Provider? = null;
    private var third: Provider? = null;

    private var onEvent: UiEventHandler? = null

    /**
     * IconBalloonSwitch
     */
    constructor(
        enabled: Boolean,
        checked: Boolean,
        text: String,
        firstIcon: Provider,
        secondIcon: Provider,
        thirdIcon: Provider,
        colors: ColorPair
    ) {

        this.kind = 1

        this.enabled = enabled
        this.checked = checked
        this.text = text
        this.first = firstIcon
        this.second = secondIcon
        this.third = thirdIcon
        this.colors = colors
    }

    /**
     * ComposeLambda
     */
    constructor(
        enabled: Boolean,
        onEvent: UiEventHandler,
        checked: Boolean,
        state: androidx.compose.runtime.State<Float>,
        text: String,
        subtitle: String,
        extra: String
    ) {

        this.kind = 0;

        this.enabled = enabled;
        this.onEvent = onEvent;

        this.checked = checked;
        this.state = state;

        this.text = text;
        this.subtitle = subtitle;
        this.extra = extra;

    }

    @Composable
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {

        when (this.kind) {

            // Only the second constructor sets kind 0, so state, text, subtitle, extra and onEvent
            // are assigned here and the !! unwraps hold.
            0 -> {
                Row(
                    Modifier.padding(
                        horizontal = currentSpacing().horizontal,
                        vertical = currentSpacing().vertical
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Read before the provider below overrides it, so the faded color is derived
                    // from the surrounding color.
                    val color = LocalContentColor.current

                    // The texts are drawn in the current content color faded by the state's alpha
                    CompositionLocalProvider(
                        LocalContentColor provides color.copy(alpha = state!!.value)
                    ) {
                        ComposeLambda(
                            text!!, subtitle!!,
                            extra!!
                        )
                    }

                    // Placed outside the provider, so the switch keeps the unfaded content color.
                    ToggleSwitch(
                        enabled,
                        onEvent!!,
                        checked
                    )
                }
            }

            else -> {
                Row(Modifier) {

                    // The weighted spacer absorbs all leftover width, which pushes the balloon
                    // switch to the row's end.
                    Spacer(Modifier.weight(1f))

                    val firstIcon = first!!
                    val secondIcon = second!!
                    // Keyed on both icons, so the same click lambda survives recomposition until
                    // either provider changes. A click runs first, then second.
                    val onClick: Provider = remember(firstIcon, secondIcon) {
                        {
                            firstIcon.invoke()
                            secondIcon.invoke()
                        }
                    }

                    IconBalloonSwitch(
                        checked, enabled, text!!,
                        onClick, third!!, colors!!
                    )
                }
            }
        }
    }
}

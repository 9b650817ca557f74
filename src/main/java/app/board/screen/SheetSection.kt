/*
 * Renders one of several cards chosen by an integer kind. Kind 0 is the modal sheet body that
 * switches on sheetType, kinds 1 to 3 are the promo card and the two feature cards, and any other
 * kind falls through to the advanced card. Each card reads flags from SheetState and reports taps
 * by passing a UiAction to uiEvent. The isLast flags mirror which rows ListContent places after
 * each card.
 */
package app.board.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.board.promo.PromoCard
import app.board.state.SheetState
import app.board.state.SheetType
import app.board.ui.showExportScreen
import app.board.ui.RatingScreen
import uitext.StringResource as TextResource
import app.ui.theme.spacing
import app.ui.theme.itemSpacing
import app.ui.theme.screenBottom
import app.ui.theme.screenHorizontal
import app.ui.theme.sectionSpacing

// kind 0 is the bottom sheet body, the other kinds are rows of the list
@Composable
fun SheetSection(
    state: SheetState,
    uiEvent: (UiAction) -> Unit,
    kind: Int,
) {
    when (kind) {
        0 -> {
            val modifier = Modifier
                .padding(horizontal = spacing().screenHorizontal)
                .padding(bottom = spacing().screenBottom)
            // Kind 0 must only be passed when sheetType is non-null. A null type reaches the else
            // branch and throws NoWhenBranchMatchedException.
            when (state.sheetType) {
                SheetType.Rating -> {
                    RatingScreen(
                        modifier = modifier,
                        onRate = { rating, feedback ->
                            uiEvent(UiAction.SubmitRating(rating, feedback))
                        },
                    )
                }

                SheetType.Export -> {
                    // Both callbacks only emit events, and the sign-in path is reported as
                    // CancelExport rather than as its own action.
                    showExportScreen(
                        modifier = modifier,
                        onExportData = { uiEvent(UiAction.ConfirmExport) },
                        onProceedToSignIn = { uiEvent(UiAction.CancelExport) },
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        1 -> {
            PromoCard(
                onClick = { uiEvent(UiAction.PromoClicked) },
                modifier = Modifier.padding(top = spacing().sectionSpacing),
                isActive = state.isPromoActive,
            )
        }

        2 -> {
            // The card tap and the switch are wired separately. Tapping the card sends
            // FeatureClicked, while the switch sends FeatureToggled with the requested checked
            // value. Nothing here changes isFeatureEnabled, so the switch moves only after state
            // updates.
            BoardCardButton(
                title = TextResource(2131820726),
                modifier = Modifier.padding(top = spacing().itemSpacing),
                selected = state.isFeatureEnabled,
                onClick = { uiEvent(UiAction.FeatureClicked) },
                icon = { Icon(Icons.Default.Notifications, contentDescription = null) },
                trailing = {
                    Switch(
                        checked = state.isFeatureEnabled,
                        onCheckedChange = { uiEvent(UiAction.FeatureToggled(it)) },
                    )
                },
            )
        }

        3 -> {
            // Passes null instead of a lambda when featureSummary is null. Inside the lambda,
            // orEmpty only satisfies the nullable type.
            val subtitle: (@Composable () -> Unit)? = if (state.featureSummary != null) {
                { Text(state.featureSummary.orEmpty()) }
            } else {
                null
            }
            // isLast is true when isExtraVisible is false, because ListContent then adds no row 6
            // after this card.
            BoardCardButton(
                title = TextResource(2131821251),
                modifier = Modifier.padding(top = spacing().itemSpacing),
                onClick = { uiEvent(UiAction.FeatureSummaryClicked) },
                isLast = !state.isExtraVisible,
                icon = { Icon(Icons.Default.Info, contentDescription = null) },
                subtitle = subtitle,
            )
        }

        else -> {
            // Reached for kind 4 from ListContent and for any other unmatched kind. isLast is true
            // when the feature is disabled, since row 9 then does not follow.
            BoardCardButton(
                title = TextResource(2131820753),
                modifier = Modifier.padding(top = spacing().itemSpacing),
                onClick = { uiEvent(UiAction.AdvancedClicked) },
                isLast = !state.isFeatureEnabled,
                icon = { Icon(Icons.Default.Settings, contentDescription = null) },
                trailing = {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                },
            )
        }
    }
}

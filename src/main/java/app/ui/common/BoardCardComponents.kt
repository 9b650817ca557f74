/*
 * Two composable board card buttons, each drawing an IndicatorContent with a dashed border, sized
 * to fit its content, and passing the click handler on as its clickable action. They differ in the
 * string resource they show and in whether they pass an empty addImage lambda or an empty
 * dashedBorderShape lambda.
 */
package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.indicators.IndicatorContent
import uitext.StringResource

@Composable
fun BoardCardButton(
    isTextType: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    IndicatorContent(
        text = StringResource(2131820833),
        modifier = modifier,
        clickable = onClick,
        isUnitAndFitContent = true,
        dashedBorderEnabled = true,
        dashedBorderPadding = {},
        addImage = {}
    )
}

@Composable
fun BoardCardMenuButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    IndicatorContent(
        text = StringResource(2131821161),
        modifier = modifier,
        clickable = onClick,
        isUnitAndFitContent = true,
        dashedBorderEnabled = true,
        dashedBorderPadding = {},
        dashedBorderShape = {}
    )
}

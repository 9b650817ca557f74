package app.ui.indicators

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.theme.appDimensions
import uitext.UiText
import uitext.asString

/**
 * An indicator that is only a label: [text] in a rounded box that runs [clickable], as wide as its
 * text when [isUnitAndFitContent], else the full width, outlined with a dashed line when
 * [dashedBorderEnabled]. The other slots are the callers' hooks and draw nothing.
 */
@Composable
fun IndicatorContent(
    text: UiText,
    modifier: Modifier,
    clickable: () -> Unit,
    isUnitAndFitContent: Boolean,
    dashedBorderEnabled: Boolean,
    dashedBorderPadding: () -> Unit = {},
    addImage: () -> Unit = {},
    dashedBorderShape: () -> Unit = {},
) {
    val corner = appDimensions().itemCorners.rounded
    val outline = MaterialTheme.colorScheme.outline
    Box(
        modifier = (if (isUnitAndFitContent) modifier.wrapContentWidth() else modifier.fillMaxWidth())
            .clip(RoundedCornerShape(corner))
            .drawBehind {
                if (dashedBorderEnabled) {
                    drawRoundRect(
                        color = outline,
                        cornerRadius = CornerRadius(corner.toPx()),
                        style = Stroke(1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 4.dp.toPx()))),
                    )
                }
            }
            .clickable(onClick = clickable)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text.asString(), style = MaterialTheme.typography.labelLarge)
    }
}

/** The heading of a group of indicators: [text] in the primary colour. */
@Composable
fun IndicatorIcon(text: UiText, modifier: Modifier) {
    Text(text.asString(), modifier = modifier, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
}

/*
 * Renders an export prompt made of a heading, a subtitle, a bulleted list of text lines and two
 * equal-width buttons. showExportScreen builds the bullet strings and passes them to
 * showBulletList, which lays out each one as a bullet glyph next to text. A remembered boolean
 * starts false and is set by DelayedSyncJob, which is launched on first composition. Until that
 * happens the sign-in button stays disabled, while the export button can always be clicked. Both
 * buttons call the caller's callbacks directly.
 */
package app.board.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.ui.theme.spacing as currentSpacing
import app.ui.theme.itemSpacing
import app.ui.theme.sectionSpacing

@Composable
fun showBulletList(items: List<AnnotatedString>, modifier: Modifier) {
    // One spacing value sets both the gap between rows and the gap between each bullet and its
    // text.
    val spacing = currentSpacing()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
            ) {
                Text(
                    text = "•",
                    style = MaterialTheme.typography.bodyLarge
                )
                // weight(1f) gives the text the width left after the bullet, so long items wrap
                // inside the row instead of overflowing.
                Text(
                    text = item,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

@Composable
fun showExportScreen(
    modifier: Modifier,
    onExportData: () -> Unit,
    onProceedToSignIn: () -> Unit
) {
    // remember keeps the flag across recompositions but not across a configuration change, so it
    // resets to false then.
    val isSignedIn = remember { mutableStateOf(false) }
    val spacing = currentSpacing()

    // With the key Unit the effect runs once while this composable stays in composition. If the
    // composable leaves before the delay ends, the coroutine is cancelled and the flag stays
    // false.
    LaunchedEffect(Unit) {
        DelayedSyncJob(isSignedIn)
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = ThemeHelpers.getStringRes(R.string.export_data_title),
            modifier = Modifier.padding(bottom = spacing.sectionSpacing),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineSmall
        )

        Text(
            text = ThemeHelpers.getStringRes(R.string.export_data_subtitle),
            modifier = Modifier.padding(bottom = spacing.itemSpacing),
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.bodyLarge
        )

        // Only the first item gets the primary color and semibold weight, and the rest are plain
        // text.
        val bulletItems = listOf(
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(ThemeHelpers.getStringRes(R.string.export_dia_bulletItem))
                }
            },
            buildAnnotatedString {
                append(ThemeHelpers.getStringRes(R.string.export_data_bullet_0))
            },
            buildAnnotatedString {
                append(ThemeHelpers.getStringRes(R.string.export_data_bullet_1))
            },
            buildAnnotatedString {
                append(ThemeHelpers.getStringRes(R.string.export_data_bullet_2))
            }
        )

        showBulletList(bulletItems, Modifier.padding(bottom = spacing.sectionSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)
        ) {
            // Each button has weight 1f, so the two share the row width equally after the gap.
            Button(
                onClick = onExportData,
                modifier = Modifier.weight(1f)
            ) {
                // The button label reuses the title string.
                Text(ThemeHelpers.getStringRes(R.string.export_data_title))
            }

            // Reading isSignedIn.value here makes the button recompose and become enabled when the
            // delayed job sets the flag.
            Button(
                onClick = onProceedToSignIn,
                modifier = Modifier.weight(1f),
                enabled = isSignedIn.value
            ) {
                Text(ThemeHelpers.getStringRes(R.string.sign_in))
            }
        }
    }
}

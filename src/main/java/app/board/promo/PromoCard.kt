/*
 * Draws the settings' premium card, whose whole surface calls onClick. isActive alone chooses
 * between the check and lock icons and between the two status texts, so the card keeps no state of
 * its own.
 */
package app.board.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrivia.habittracker.R

/**
 * The premium card of the settings: a lock and what premium unlocks while the account is unpaid,
 * a check once it is paid.
 */
@Composable
fun PromoCard(onClick: () -> Unit, modifier: Modifier, isActive: Boolean) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's modifiers apply first.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The icon's description uses the same string as the status line below it. A screen
            // reader therefore hears the status both from the icon and from the text.
            Icon(
                if (isActive) Icons.Filled.CheckCircle else Icons.Filled.Lock,
                contentDescription = stringResource(if (isActive) R.string.premium_active else R.string.premium_locked),
            )
            Column {
                Text(stringResource(R.string.premium_title), style = MaterialTheme.typography.titleMedium)
                // The status string follows isActive, just as the icon does, so the two can never
                // disagree.
                Text(
                    stringResource(if (isActive) R.string.premium_active else R.string.premium_locked),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

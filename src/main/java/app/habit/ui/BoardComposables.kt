/*
 * Compose pieces for picking a board, stepping a number, confirming an action and showing the
 * stages of linking an NFC card. boardSheet lists boards through boardItem and reports a tap
 * through onBoardSelected, while selectorCard shows the current choice and leaves its click to the
 * caller. labeledTextField owns no text of its own: the caller holds the value and gets every edit
 * back, including the +1 and -1 steps. linkStatus picks a screen from a ConnectionState and falls
 * back on confirmDialog for the two already-linked states. The only remembered state in these
 * functions is the pulse transition in linkStatus.
 */
package app.habit.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrivia.domain.models.Board
import nfc.link.ConnectionState

/**
 * Shows active boards first and archived ones after, each group in its input order, so
 * [A(archived), B, C] renders B, C, A. The selected row is found with ==, so Board's equality
 * decides which row gets the check. Choosing a row does not close the sheet here; closing goes
 * only through onDismiss. An empty list gives an empty sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun boardSheet(
    boards: List<Board>,
    selectedBoard: Board?,
    onBoardSelected: (Board) -> Unit,
    onDismiss: () -> Unit
) {
    // Both filters run on every recomposition and each builds a new list.
    val activeBoards = boards.filter { !it.archived }
    val archivedBoards = boards.filter { it.archived }

    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column {
            activeBoards.forEach { board ->
                boardItem(board, board == selectedBoard, onBoardSelected)
            }
            archivedBoards.forEach { board ->
                boardItem(board, board == selectedBoard, onBoardSelected)
            }
        }
    }
}

/**
 * The row colour has three cases: selected and enabled gives errorContainer at 0.3 alpha, selected
 * alone gives primaryContainer at 0.4, and anything else is transparent. enabled also swaps the
 * Dashboard icon for Archive. boardSheet never passes enabled, so its rows keep the default false.
 */
@Composable
fun boardItem(board: Board, isSelected: Boolean, onBoardSelected: (Board) -> Unit, enabled: Boolean = false) {
    val containerColor = if (isSelected && enabled)
        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f)
    else if (isSelected)
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
    else
        Color.Transparent

    // clip comes before clickable so the ripple stays inside the rounded corners. A blank
    // description, whether empty or whitespace, passes null so ListItem drops the supporting slot.
    ListItem(
        headlineContent = { Text(board.name) },
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onBoardSelected(board) },
        supportingContent = if (board.description.isNotBlank()) {
            { Text(board.description) }
        } else null,
        leadingContent = {
            Icon(if (enabled) Icons.Filled.Archive else Icons.Filled.Dashboard, contentDescription = null)
        },
        trailingContent = if (isSelected) {
            { Icon(Icons.Filled.Check, contentDescription = null) }
        } else null,
        colors = ListItemDefaults.colors(containerColor = containerColor)
    )
}

/**
 * The border uses primary at half alpha once a board is chosen and the outline colour otherwise.
 * With no board the card shows empty text.
 */
@Composable
fun selectorCard(selectedBoard: Board?, onClick: () -> Unit) {
    val cardColor = if (selectedBoard != null)
        MaterialTheme.colorScheme.primary.copy(alpha = 0.5f)
    else
        MaterialTheme.colorScheme.outline

    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, cardColor)
    ) {
        Text(selectedBoard?.name ?: "")
    }
}

/**
 * Stacks a styled title above the caller's content with an 8dp gap.
 */
@Composable
fun sectionHeader(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            title,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Serif,
            letterSpacing = 1.5.sp,
            style = MaterialTheme.typography.labelSmall
        )
        content()
    }
}

/**
 * The text is parsed once per recomposition, and the same parse drives both the buttons and the
 * error flag.
 */
@Composable
fun labeledTextField(value: String, label: String?, onValueChange: (String) -> Unit) {
    val numericValue = value.toFloatOrNull()
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text that does not parse is stepped from 0, so "abc" minus gives "-1.0". Float.toString
        // adds a fraction, so "2" becomes "1.0". Steps are not clamped, so "1" minus gives "0.0".
        IconButton(onClick = { onValueChange(((numericValue ?: 0f) - 1f).toString()) }) {
            Icon(Icons.Filled.Remove, contentDescription = null)
        }
        // isError is true for text that does not parse or parses to zero or less. So "", "0" and
        // "-1.0" are all flagged, while the steppers can still produce them.
        TextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.weight(1f),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
            trailingIcon = { label?.let { Text(it) } },
            isError = numericValue == null || numericValue <= 0,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        // Steps up the same way, so "2" becomes "3.0" and "x" becomes "1.0".
        IconButton(onClick = { onValueChange(((numericValue ?: 0f) + 1f).toString()) }) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }
}

/**
 * The buttons always show the platform OK and Cancel strings. confirmLabel is used as the title,
 * dismissLabel as the first body line, and a non-null message goes in bold below it. Both tapping
 * outside and Cancel call onDismiss.
 */
@Composable
fun confirmDialog(
    confirmLabel: String,
    dismissLabel: String,
    message: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
        title = { Text(confirmLabel) },
        text = {
            Column {
                Text(dismissLabel)
                message?.let { Text(it, fontWeight = FontWeight.Bold) }
            }
        }
    )
}

/**
 * Shows the board name beside an unarchive button. Only the icon is clickable, not the whole
 * surface.
 */
@Composable
fun restoreButton(boardName: String, onRestore: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.6f),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.error.copy(alpha = 0.3f))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(boardName)
            IconButton(onClick = onRestore) {
                Icon(Icons.Filled.Unarchive, contentDescription = null)
            }
        }
    }
}

/**
 * Fills the screen with the surface colour and centres content for the current state.
 */
@Composable
fun linkStatus(state: ConnectionState, linkAnyway: (ConnectionState) -> Unit, onCancel: () -> Unit) {
    // Alpha goes from 0.4 to 1 over 900 ms and reverses, so one dim-bright-dim cycle takes 1.8 s.
    // The transition is created before the state switch, so it keeps running in every state,
    // though only the waiting icon reads it.
    val pulse by rememberInfiniteTransition(label = "pulse").animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // States not listed fall to else and show only the empty surface. For both already-linked
        // states the dialog's confirm passes the state object itself to linkAnyway, so the caller
        // can tell them apart. CardLinkedInTheApp also adds the linked card's board name as the
        // bold message, while CardLinkedToAnotherApp passes none.
        when (state) {
            is ConnectionState.WaitingForCard -> Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Filled.Nfc,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = pulse)
                )
                Text(
                    stringResource(2131821078),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    stringResource(2131821067),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Only the waiting screen offers cancel. The Connecting and Connected screens have
                // no button here.
                TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
            }
            is ConnectionState.Connecting -> Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                // The trailing dots are added in code, not taken from the string resource.
                Text(stringResource(2131821182) + "...", style = MaterialTheme.typography.titleMedium)
            }
            is ConnectionState.Connected -> Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Filled.CheckCircleOutline,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    stringResource(2131821061),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    stringResource(2131821077),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            is ConnectionState.CardLinkedToAnotherApp -> confirmDialog(
                stringResource(2131821060),
                stringResource(2131821063),
                null,
                { linkAnyway(state) },
                onCancel
            )
            is ConnectionState.CardLinkedInTheApp -> confirmDialog(
                stringResource(2131821060),
                stringResource(2131821062),
                state.card.board.name,
                { linkAnyway(state) },
                onCancel
            )
            else -> {}
        }
    }
}

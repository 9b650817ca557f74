/*
 * Lays out the settings screen's parts: the top bar, the list content and the entries inside the
 * list. DashboardTopBar and DashboardContent pass DashboardEvent values, while the entries and the
 * sign-in button pass UiAction values through their uiEvent callbacks. None of these functions
 * holds state; everything shown comes from DashboardState and the arguments. itemSize and
 * footerSize are plain numbers turned into dp for spacing. DispatchLambda and SectionHeader map an
 * integer kind to a fixed title, and DispatchLambda also maps it to an icon and an action.
 */
package app.board.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dashboard.state.DashboardEvent
import app.dashboard.state.DashboardState
import com.evrivia.habittracker.R
import uitext.StringResource
import uitext.asString

/**
 * The bar is always given its navigation icon, and a tap on that icon sends DashboardEvent.Back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DashboardTopBar(
    state: DashboardState,
    scrollBehavior: TopAppBarScrollBehavior,
    uiEvent: (DashboardEvent) -> Unit,
) {
    ActionButtonBar(
        showNavigationIcon = true,
        scrollBehavior = scrollBehavior,
        onNavigationClick = { uiEvent(DashboardEvent.Back) },
    )
}

@Composable
internal fun DashboardTitle() {
    Text(stringResource(R.string.settings_title))
}

/**
 * When show is false, nothing is composed, so onClick cannot be reached.
 */
@Composable
internal fun DashboardNavigationIcon(onClick: () -> Unit, show: Boolean) {
    if (show) {
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
    }
}

/** The dashboard's list under the top bar: the account, the entries and the version. */
@Composable
internal fun DashboardContent(
    contentPadding: PaddingValues,
    itemSize: Float,
    footerSize: Float,
    state: DashboardState,
    uiEvent: (DashboardEvent) -> Unit,
    versionName: String?,
) {
    // versionName.orEmpty() turns a null version into an empty string, because SheetScreen takes a
    // non-null String.
    SheetScreen(
        state = state,
        itemSize = itemSize,
        footerSize = footerSize,
        appVersionText = versionName.orEmpty(),
        innerPadding = contentPadding,
        uiEvent = uiEvent,
    )
}

/** One settings entry: an icon, a title, an optional line under it and an optional end. */
@Composable
internal fun BoardCardButton(
    title: StringResource,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit,
    isLast: Boolean = false,
    icon: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
) {
    // clickable sits on the outer Column, so the divider below the row is part of the touch area
    // too.
    Column(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            icon()
            // weight(1f) gives the texts the width left over after the icon and the trailing
            // content, so a long title wraps instead of pushing the trailing content out.
            Column(Modifier.weight(1f)) {
                Text(
                    title.asString(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
                subtitle?.invoke()
            }
            trailing?.invoke()
        }
        // Every entry except the one marked isLast ends with a divider, so lines appear only
        // between entries.
        if (!isLast) HorizontalDivider()
    }
}

/**
 * The list's fixed entries by [kind]: 0 rate us, 1 feature requests, 2 export, 3 import,
 * 4 appearance, 5 archived habits, 6 contact support, 7 sync, 8 sign out, 9 the daily reminder's
 * feedback, 10 NFC cards, 11 NFC debugger; any other the backup folder.
 */
@Composable
internal fun DispatchLambda(uiEvent: (UiAction) -> Unit, kind: Int) {
    // Each kind gives a title and the action sent on click. For example, kind 7 gives the sync
    // title and UiAction.SyncData, while 12 or -1 fall to the backup folder entry.
    val (title, action) = when (kind) {
        0 -> R.string.settings_rate_us to UiAction.RateUs
        1 -> R.string.settings_feature_requests to UiAction.FeatureRequest
        2 -> R.string.export_data_title to UiAction.ExportData
        3 -> R.string.settings_import to UiAction.ImportData
        4 -> R.string.settings_appearance to UiAction.Appearance
        5 -> R.string.settings_archived_boards to UiAction.ArchivedBoards
        6 -> R.string.settings_contact_support to UiAction.ContactSupport
        7 -> R.string.settings_sync to UiAction.SyncData
        8 -> R.string.settings_sign_out to UiAction.SignOut
        9 -> R.string.settings_reminder_feedback to UiAction.ReminderFeedback
        10 -> R.string.nfc_cards_title to UiAction.NfcCards
        11 -> R.string.settings_nfc_debugger to UiAction.NfcDebugger
        else -> R.string.settings_backup_folder to UiAction.BackupFolder
    }
    // Icons follow the same kinds: 10 and 11 share the NFC icon, and the else branch matches the
    // backup folder entry above. Both whens must change together when a kind is added.
    val icon = when (kind) {
        0 -> Icons.Default.Star
        1 -> Icons.Default.ThumbUp
        2 -> Icons.Default.Share
        3 -> Icons.Default.Add
        4 -> Icons.Default.Face
        5 -> Icons.AutoMirrored.Filled.List
        6 -> Icons.Default.Email
        7 -> Icons.Default.Refresh
        8 -> Icons.AutoMirrored.Filled.ExitToApp
        9 -> Icons.Default.Edit
        10, 11 -> Icons.Default.Nfc
        else -> Icons.Default.Build
    }
    // Entries built here use BoardCardButton's defaults: never selected, always followed by a
    // divider, and with no subtitle or trailing content.
    BoardCardButton(
        title = StringResource(title),
        onClick = { uiEvent(action) },
        icon = { Icon(icon, contentDescription = null) },
    )
}

/**
 * The account: who is signed in, whether the data goes to the cloud and when it last synced; for
 * a guest, the Google sign-in, after an offer to export the data on this device.
 */
@Composable
internal fun SignInButton(state: DashboardState, itemSize: Float, uiEvent: (UiAction) -> Unit) {
    // isVisible picks the account view; the early return keeps the sign-in button from ever
    // showing alongside it.
    if (state.isVisible) {
        // The top padding is twice itemSize in dp; for example, itemSize 8f gives 16.dp.
        Column(Modifier.fillMaxWidth().padding(top = (itemSize * 2).dp)) {
            Text(stringResource(R.string.settings_signed_in_as, state.uploadToFirestoreType), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(if (state.isUploading) R.string.settings_upload_on else R.string.settings_upload_off))
            // No sync time line is drawn while lastSynced is null.
            state.lastSynced?.let { Text(it.asString(), style = MaterialTheme.typography.bodySmall) }
        }
        return
    }
    // The button only sends RequestSignIn; the offer to export and the sign-in itself are handled
    // by whoever receives that action.
    OutlinedButton(
        onClick = { uiEvent(UiAction.RequestSignIn) },
        modifier = Modifier.fillMaxWidth().padding(top = (itemSize * 2).dp),
    ) {
        Text(stringResource(R.string.sign_in))
    }
}

/** A section's title: 0 data, 1 general, any other advanced. */
@Composable
internal fun SectionHeader(kind: Int, itemSize: Float) {
    // Kinds 0 and 1 have their own titles; 2 and every other value give the advanced title.
    val title = when (kind) {
        0 -> R.string.settings_section_data
        1 -> R.string.settings_section_general
        else -> R.string.settings_section_advanced
    }
    Text(
        stringResource(title),
        modifier = Modifier.padding(top = itemSize.dp),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
    )
}

@Composable
internal fun VersionLabel(footerSize: Float, itemSize: Float, versionName: String) {
    // The version sits footerSize dp below the content above it and itemSize dp above the bottom,
    // drawn at half opacity.
    Text(
        stringResource(R.string.settings_version, versionName),
        modifier = Modifier.fillMaxWidth().padding(top = footerSize.dp, bottom = itemSize.dp).alpha(0.5f),
        style = MaterialTheme.typography.bodySmall,
    )
}

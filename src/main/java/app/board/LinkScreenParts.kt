@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.board

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.compose.callComposable
import app.habit.ui.linkStatus
import com.evrivia.habittracker.R
import nfc.link.Back
import nfc.link.CancelLink
import nfc.link.CardLinkedInTheApp
import nfc.link.CardLinkedToAnotherApp
import nfc.link.ConnectionState
import nfc.link.LinkAnyway
import nfc.link.LinkNfcCardState

/**
 * The link form's fixed parts by [kind]: 1 the title, 2 the back icon, 3 the tag icon, 4 the close
 * icon, 28 the save button's label, 29 the link button's label.
 */
class LinkScreenParts(val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            callComposable(composer) { Content() }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Composable
    private fun Content() {
        when (kind) {
            1 -> Text(stringResource(R.string.nfc_link_title))
            2 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            3 -> Icon(Icons.Filled.Nfc, contentDescription = null)
            4 -> Icon(Icons.Filled.Close, contentDescription = null)
            28 -> Text(stringResource(R.string.nfc_link_save))
            else -> Text(stringResource(R.string.nfc_link_tag))
        }
    }
}

/** A button's label (the content of its row): [kind] as in [LinkScreenParts]. */
class LinkButtonLabel(val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = LinkScreenParts(kind).invoke(composer, 0)
}

/** The link form's top bar: its title and the way back. */
@OptIn(ExperimentalMaterial3Api::class)
class BoardTopBar(
    val scrollBehavior: TopAppBarScrollBehavior,
    val uiEvent: (Any?) -> Unit,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            callComposable(composer) {
                TopAppBar(
                    title = { ErrorLambda1.invoke(currentComposer, 0) },
                    navigationIcon = {
                        IconButton(onClick = { uiEvent(Back) }) { ErrorLambda2.invoke(currentComposer, 0) }
                    },
                    scrollBehavior = scrollBehavior,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/**
 * Over the form while linking: waiting for the tag, storing the card, the card linked, or the
 * question what to do with a tag that another card holds.
 */
@Composable
fun LinkStatusOverlay(state: LinkNfcCardState, uiEvent: (Any?) -> Unit) {
    linkStatus(
        state.connectionState,
        { conflict: ConnectionState ->
            when (conflict) {
                is CardLinkedInTheApp -> uiEvent(LinkAnyway(conflict.card.id))
                is CardLinkedToAnotherApp -> uiEvent(LinkAnyway(conflict.cardId))
            }
        },
        { uiEvent(CancelLink) },
    )
}

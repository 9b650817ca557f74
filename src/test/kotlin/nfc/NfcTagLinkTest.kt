/*
 * Drives MainActivity's NFC service directly, while a collector records every result the service
 * emits. Each link sets a ReadAndWrite mode with a card URI, hands a ShadowNdef tag to the
 * activity and checks that the mode has been used up. The tags cover a blank tag, one holding
 * another card's URI, and one holding a URI whose card id is not a UUID.
 */
package nfc

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import app.di.Syringe
import app.preferences.AppPreferences
import com.evrivia.habittracker.StartupProviders
import com.evrivia.habittracker.mainActivity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/** Linking a card's URI to a tag (ReadAndWrite), as MainActivity does it for the tag it is handed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNdef::class])
class NfcTagLinkTest {
    @get:Rule
    val startup = StartupProviders()

    private fun cardUri() = "habitsss://log?card=${UUID.randomUUID()}"

    @Test
    fun aBlankOrForeignTagGetsTheUriAnotherCardsTagIsAConflictAndTheSameUriIsAlreadyLinked() {
        Syringe.get<AppPreferences>().onboardingVersion = 1
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = activity.get().nfcService()
        val results = mutableListOf<NfcResult>()
        // Dispatchers.Unconfined starts the collector at once in this thread, so it is subscribed
        // before the first link and appends each result as it is emitted.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { service.results.collect { results += it } }
        fun link(uri: String, tag: Tag) {
            service.mode = NfcMode.ReadAndWrite(uri)
            activity.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
            shadowOf(Looper.getMainLooper()).idle()
            // the request is used up by the tag
            assertEquals(null, service.mode)
        }

        val blankId = byteArrayOf(1, 2, 3, 4)
        val uri = cardUri()
        link(uri, ShadowNdef.tag(blankId, null))
        assertEquals(uri, ShadowNdef.message(blankId)!!.records.single().toUri().toString())

        val otherId = byteArrayOf(5, 6, 7, 8)
        val other = cardUri()
        // Linking uri to a tag holding card other's URI reports a conflict. Linking other to that
        // same tag reports it as linked without writing anything.
        link(uri, ShadowNdef.tag(otherId, NdefMessage(NdefRecord.createUri(other))))
        link(other, ShadowNdef.tag(otherId, NdefMessage(NdefRecord.createUri(other))))
        // a conflict leaves the other card's tag as it was
        assertEquals(null, ShadowNdef.message(otherId))

        // a foreign URI (or a card id that is no UUID) is no card: the tag is written over
        val foreignId = byteArrayOf(9, 9, 9, 9)
        link(uri, ShadowNdef.tag(foreignId, NdefMessage(NdefRecord.createUri("habitsss://log?card=12345"))))
        assertEquals(uri, ShadowNdef.message(foreignId)!!.records.single().toUri().toString())

        // Results arrive in link order: linked for the blank tag, the conflict, linked for the tag
        // already holding other, then linked for the overwritten tag.
        assertEquals(
            listOf(NfcResult.TagLinked(uri), NfcResult.TagConflict(other), NfcResult.TagLinked(other), NfcResult.TagLinked(uri)),
            results,
        )
        // Cancelling the collector stops its collect, which never ends on its own, before the
        // activity is torn down.
        collector.cancel()
        activity.pause().stop().destroy()
    }
}

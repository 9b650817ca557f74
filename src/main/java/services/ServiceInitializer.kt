package services

import app.di.DiContainer
import app.nfc.NfcViewModel

/** Makes a screen's view model from the activity's container; [kind] 3: the NFC cards list. */
class ServiceInitializer(val container: DiContainer, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> NfcViewModel(container.get(), container.get(), container.get(), container.get())
    }
}

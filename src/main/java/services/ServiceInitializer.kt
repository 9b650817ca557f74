package services

import app.di.DiContainer
import app.di.Syringe
import app.nfc.NfcViewModel

/**
 * Makes a screen's view model; [kind] 3: the NFC cards list, over the app's stored cards and boards
 * and the NFC service of the activity's [container].
 */
class ServiceInitializer(val container: DiContainer, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> NfcViewModel(Syringe.get(), Syringe.get(), container.get(), Syringe.get())
    }
}

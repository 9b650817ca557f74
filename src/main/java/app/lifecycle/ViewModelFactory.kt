/*
 * Lets ViewModelProvider build any ViewModel by handing its Java class to ViewModelCreator; the
 * creation extras are not passed on.
 */
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import viewmodel.ViewModelCreator
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val modelJavaClass = modelClass.java
        return ViewModelCreator.createViewModel(modelJavaClass)
    }
}

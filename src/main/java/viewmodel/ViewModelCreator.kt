/*
 * Builds a view model by reflection from its no-argument constructor. A missing constructor, an
 * abstract class or a constructor it may not access each surface as a RuntimeException that names
 * the class and keeps the cause.
 */
package viewmodel

import androidx.lifecycle.ViewModel

object ViewModelCreator {
    /** Builds [modelClass] through its public no-argument constructor. */
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        try {
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}

/*
 * Returns the parent of a ViewParent; any other argument, null included, makes the cast throw.
 */
package app.view

import android.view.ViewParent

object ViewParentGetter : (Any?) -> Any? {
    override fun invoke(viewParent: Any?): Any? {
        return (viewParent as ViewParent).parent
    }
}

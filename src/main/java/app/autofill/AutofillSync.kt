/*
 * Walks the queued change records in pendingChanges and, for each one, compares the old and new
 * semantics configuration of the node passed in. It tells the platform AutofillManager when
 * content appears, disappears or changes, and it updates a set of tracked ids when a flag property
 * flips. notifyAutofill reads only its arguments and pendingChanges, not the node field.
 * createSession builds a p_2 from helper, node and a fresh k.
 */
package app.autofill

import T0.H_2
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import q.E_2

class AutofillSync(@JvmField val node: H_2, @JvmField val helper: d_2, @JvmField val stateHolder: q.x_2) {
    @JvmField
    val pendingChanges: E_2<Any?> = E_2(2)

    fun createSession() = p_2(helper, false, node, k())

    /**
     * Propagates semantic changes to the Autofill Framework.
     */
    fun notifyAutofill(h: H_2, oldConfig: k?) {
        val changes = pendingChanges
        val content = changes.a
        val size = changes.b
        // Only the first b slots of the backing array a are live, so slots past size are never
        // read.
        for (i in 0 until size) {
            val changeNode = content[i] as v0.b_2
            val newConfig = h.x()
            val semanticsId = h.b

            val prevContent = (oldConfig?.a?.g(u_2.D) as e1.g?)?.b
            val newContent = (newConfig?.a?.g(u_2.D) as e1.g?)?.b

            // This is a reference comparison, so distinct but equal content objects still count as
            // a change.
            if (prevContent !== newContent) {
                val view = changeNode.c
                val autofillManager = changeNode.a
                // Null to non-null reports content appearing (true), and non-null to null reports
                // it gone (false). When both are present, a text value is sent only if property
                // u_2.r equals v0.i_2.a.
                if (prevContent == null) {
                    autofillManager.c(view, semanticsId, true)
                } else if (newContent == null) {
                    autofillManager.c(view, semanticsId, false)
                } else if ((s_2.d(newConfig, u_2.r) as v0.c_2?) == v0.i_2.a) {
                    val autofillValue = AutofillValue.forText(newContent)
                    (autofillManager.b as AutofillManager).notifyValueChanged(view, semanticsId, autofillValue)
                }
            }

            val wasTracked = oldConfig?.a?.b(u_2.q) == true
            val isTracked = newConfig?.a?.b(u_2.q) == true
            // The id joins the tracked set when the flag turns on and leaves it when the flag
            // turns off. An unchanged flag leaves the set alone.
            if (wasTracked != isTracked) {
                val trackedIds = changeNode.h
                if (isTracked) trackedIds.a(semanticsId) else trackedIds.e(semanticsId)
            }
        }
    }
}

/*
 * Runs loadSelection on its stage inside z1_2.c, passing state through.
 */
package app.gesture

import x.z1_2

class SelectionStage(val stage: N0.x_2, val state: FloatIntOffset) {
    suspend fun run() {
        z1_2.c(this.stage) {
            loadSelection(scope = this, state = state)
        }
    }
}

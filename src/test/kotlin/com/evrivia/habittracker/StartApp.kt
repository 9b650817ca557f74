/*
 * Launches MainActivity after advancing the Robolectric clock and prints every text, field value
 * and content description on the first screen. The rule chain creates the start-up providers
 * before the Compose rule starts the activity. start reads each root of the unmerged semantics
 * tree, and collect recurses depth-first through the children, adding one line per value in tree
 * order. A picture of the decor view is saved only when native graphics are in use.
 */
package com.evrivia.habittracker

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.evrivia.habittracker.mainActivity.MainActivity
import java.io.File
import java.io.FileOutputStream
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * The start command (scripts/start.sh): launches the app from its manifest (Application, then
 * MainActivity), prints the texts and content descriptions of the first screen and, with native
 * graphics, saves it as target/screen.png. Not a test: the normal test run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = PHONE)
class StartApp {
    /**
     * createAndroidComposeRule launches MainActivity itself, unlike the tests that use an empty
     * rule with ActivityScenario.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartupProviders()).around(compose)

    @Test
    fun start() {
        // Advancing the Compose main clock by 3 seconds lets the first screen's timed work run
        // before the tree is read.
        compose.mainClock.advanceTimeBy(3_000)
        compose.waitForIdle()
        val lines = mutableListOf<String>()
        // The unmerged tree keeps each child's own values instead of folding them into their
        // parents.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { collect(it, lines) }
        println("=== first screen: ${compose.activity.javaClass.simpleName}")
        lines.forEach { println(it) }
        println("===")
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            // Drawing runs on the UI thread. The bitmap takes the decor view's current width and
            // height.
            val bitmap = compose.runOnUiThread {
                val root = compose.activity.window.decorView
                Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            }
            val file = File("target/screen.png")
            // The quality value 100 is ignored for PNG, which is lossless. The target directory
            // must already exist, or FileOutputStream throws.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        } else {
            println("no screenshot: native graphics are available on x86_64 only")
        }
    }

    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        // Text and ContentDescription are lists, so a node with several values gives several
        // lines. EditableText is a single value.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += "text: $it" }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "field: $it" }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "description: $it" }
        node.children.forEach { collect(it, lines) }
    }
}

/*
 * Bundles several unrelated helpers behind one class whose integer `kind` picks what `zza`
 * returns. `selectModule` reads the local and remote versions of a module through a
 * `VersionProvider` and records which one to prefer. The companion holds one ready-made instance
 * per kind from 22 to 29. It also holds a comment sanitizer, a storage-name mapper and a
 * cursor-deletion helper. That helper removes every `AtomicSpan` touching a range around a
 * collapsed cursor in one batch edit. The listener and cache overrides are empty, and `snapshot`
 * always returns null.
 */
package app.editor

import android.content.Context
import android.os.Looper
import android.text.Editable
import android.text.Selection
import app.cache.ValueCache
import app.config.ConfigSource
import app.events.ChangeListener
import app.input.BatchEditor
import app.measurement.FlagSupplier
import app.measurement.MeasurementFlags
import app.module.LoadResult
import app.module.ModuleLoader
import app.module.ModuleVersions
import app.module.VersionProvider
import app.result.failureOf
import app.storage.StorageType
import app.storage.StorageVolumes
import app.text.AtomicSpan
import app.view.RangeObserver
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzpw
import com.google.android.gms.internal.measurement.zzrd
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.reflect.KClass

/**
 * Fixed at construction, `kind` is read only by `zza` to choose its branch.
 */
open class EditorHelper(@JvmField val kind: Int) : ChangeListener, VersionProvider, ModuleLoader, ValueCache, RangeObserver, FlagSupplier {

    /**
     * Always sets `kind` to 11, which `zza` handles in its `else` branch.
     */
    constructor(source: ConfigSource) : this(11) {
        ConfigSource.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    override fun onChanged(offset: Int, mode: Int, length: Int, toLeft: Boolean) {}

    override fun getLocalVersion(context: Context, moduleId: String): Int =
        ModuleVersions.getLocalVersion(context, moduleId)

    override fun putAll(values: Map<*, *>) {}

    override fun clear() {}

    /**
     * Remote lookup passes `fallback = true` only when no local version exists (local is 0). Ties
     * favour local. For example, local 3 and remote 5 give 1, local 5 and remote 5 give -1, local
     * 0 and remote 2 give 1, and local 0 and remote 0 give 0.
     */
    override fun selectModule(context: Context, moduleId: String, versions: VersionProvider): LoadResult {
        val result = LoadResult()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        val localVersion = result.localVersion
        val remoteVersion = if (localVersion == 0) {
            versions.getRemoteVersion(context, moduleId, true)
        } else {
            versions.getRemoteVersion(context, moduleId, false)
        }
        result.remoteVersion = remoteVersion
        // 0 when neither version exists, -1 to prefer the local one, 1 to prefer the remote one
        result.selection = if (localVersion == 0 && remoteVersion == 0) {
            0
        } else if (localVersion >= remoteVersion) {
            -1
        } else {
            1
        }
        return result
    }

    override fun snapshot(): Map<*, *>? = null

    override fun onRangeChanged(first: Int, second: Int, third: Int, fourth: Int) {}

    override fun getRemoteVersion(context: Context, moduleId: String, fallback: Boolean): Int =
        ModuleVersions.getRemoteVersion(context, moduleId, fallback)

    /**
     * Kinds 22 and 23 call straight through. Every other branch first reads
     * `MeasurementFlags.FLAGS`. Kinds 26 and 27 convert their result to Int. Any kind not listed,
     * including 29 and the 11 set by the secondary constructor, falls into `else`.
     */
    override fun zza(): Any = when (kind) {
        22 -> zzpe.zzb()
        23 -> zzpw.zza()
        24 -> {
            MeasurementFlags.FLAGS
            zzrd.zza()
        }
        25 -> {
            MeasurementFlags.FLAGS
            zzoy.zze()
        }
        28 -> {
            MeasurementFlags.FLAGS
            zzoy.zzM()
        }
        27 -> {
            MeasurementFlags.FLAGS
            zzoy.zzr().toInt()
        }
        26 -> {
            MeasurementFlags.FLAGS
            zzoy.zzao().toInt()
        }
        else -> {
            MeasurementFlags.FLAGS
            zzoy.zzA()
        }
    }

    companion object {
        /**
         * Starts as null, and nothing in this file assigns it; it is a plain mutable static with
         * no synchronization here.
         */
        @JvmField
        var instance: EditorHelper? = null

        /**
         * Each of these shared instances carries one of the kinds 22 to 29, so callers can use
         * `zza` without constructing a helper.
         */
        @JvmField
        val FLAG_ZZPE = EditorHelper(22)

        @JvmField
        val FLAG_ZZPW = EditorHelper(23)

        @JvmField
        val FLAG_ZZRD = EditorHelper(24)

        @JvmField
        val FLAG_ZZOY_ZZE = EditorHelper(25)

        @JvmField
        val FLAG_ZZOY_ZZAO = EditorHelper(26)

        @JvmField
        val FLAG_ZZOY_ZZR = EditorHelper(27)

        @JvmField
        val FLAG_ZZOY_ZZM = EditorHelper(28)

        @JvmField
        val FLAG_ZZOY_ZZA = EditorHelper(29)

        /**
         * `myLooper()` is null on a thread without a looper, so such threads compare unequal and
         * get false.
         */
        @JvmStatic
        fun isMainThread(): Boolean = Looper.getMainLooper() == Looper.myLooper()

        @JvmStatic
        fun checkKClass(helper: EditorHelper, kClass: KClass<*>) {}

        /**
         * Script blocks are removed before generic tags so their body text goes too; reversing the
         * two steps would strip only the tags and leave the script body. On success the result is
         * a String; on any exception it is whatever `failureOf` returns, hence the `Serializable`
         * return type. For example, "  <b>Hi</b>\n<script>x()</script> there " becomes "Hi there",
         * and "JavaScript:alert(1)" becomes "alert(1)".
         */
        @JvmStatic
        fun sanitizeComment(comment: String): Serializable = try {
            val html = comment.trim().toString()
            val result = html
                .replace(Pattern.compile("<script[^>]*>[\\s\\S]*?</script>").toRegex(), "")
                .replace(Pattern.compile("<[^>]+>").toRegex(), "")
                .replace(Pattern.compile("javascript:", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE).toRegex(), "")
                .replace(Pattern.compile("\\s+").toRegex(), " ")
            result.trim().toString()
        } catch (x: Exception) {
            failureOf(x)
        }

        /**
         * Only the exact, case-sensitive strings "primary" and "data" are mapped directly. Any
         * other string is checked by `StorageVolumes.isSdCard`, and anything it rejects is
         * `UNKNOWN`.
         */
        @JvmStatic
        fun resolveStorageType(type: String): StorageType = when (type) {
            "primary" -> StorageType.EXTERNAL
            "data" -> StorageType.DATA
            else -> if (StorageVolumes.isSdCard(type)) StorageType.SD_CARD else StorageType.UNKNOWN
        }

        /**
         * Acts only on a non-null text with a collapsed cursor (start equals end, both set) and
         * non-negative counts. `selection` counts units before the cursor and `selection2` units
         * after it. It returns true only when something was deleted; with no `AtomicSpan` in range
         * the text is untouched and it returns false.
         */
        @JvmStatic
        fun deleteSpansAtCursor(
            editor: BatchEditor,
            text: Editable?,
            selection: Int,
            selection2: Int,
            hasSelection: Boolean
        ): Boolean {
            if (text != null && selection >= 0 && selection2 >= 0) {
                val selectionStart = Selection.getSelectionStart(text)
                val selectionEnd = Selection.getSelectionEnd(text)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var rangeStart: Int
                    var rangeEnd: Int
                    // With `hasSelection`, the counts are code points, so a surrogate pair counts
                    // as one unit.
                    if (hasSelection) {
                        // Walk back the given number of code points; -1 on a broken surrogate pair
                        var remainingBefore = Math.max(selection, 0)
                        val lengthBefore = text.length
                        rangeStart = -1
                        // For a text of 'a', a surrogate pair and 'b', with the cursor at 3 and a
                        // count of 1: offset 2 is a low surrogate, so the walk marks it pending.
                        // Offset 1 is its high surrogate, so the count drops to 0, and the next
                        // pass sets `rangeStart` to 1, covering the whole pair.
                        if (selectionStart >= 0 && lengthBefore >= selectionStart && remainingBefore >= 0) {
                            var pendingLowSurrogate = false
                            var offset = selectionStart
                            while (true) {
                                if (remainingBefore == 0) {
                                    rangeStart = offset
                                    break
                                }
                                offset--
                                if (offset < 0) {
                                    if (!pendingLowSurrogate) {
                                        rangeStart = 0
                                    }
                                    break
                                }
                                val ch = text[offset]
                                if (pendingLowSurrogate) {
                                    // A low surrogate without a high surrogate before it, or a
                                    // lone high surrogate, stops the walk with -1.
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    remainingBefore--
                                    pendingLowSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingBefore--
                                } else if (Character.isHighSurrogate(ch)) {
                                    break
                                } else {
                                    pendingLowSurrogate = true
                                }
                            }
                        }

                        // Walk forward the given number of code points; -1 on a broken surrogate pair
                        var remainingAfter = Math.max(selection2, 0)
                        val lengthAfter = text.length
                        rangeEnd = -1
                        if (selectionEnd >= 0 && lengthAfter >= selectionEnd && remainingAfter >= 0) {
                            var pendingHighSurrogate = false
                            var offset = selectionEnd
                            while (true) {
                                if (remainingAfter == 0) {
                                    rangeEnd = offset
                                    break
                                }
                                // Running past the end clamps `rangeEnd` to the length unless a
                                // high surrogate is still waiting for its low half.
                                if (offset >= lengthAfter) {
                                    if (!pendingHighSurrogate) {
                                        rangeEnd = lengthAfter
                                    }
                                    break
                                }
                                val ch = text[offset]
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remainingAfter--
                                    offset++
                                    pendingHighSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    offset++
                                } else if (Character.isLowSurrogate(ch)) {
                                    break
                                } else {
                                    offset++
                                    pendingHighSurrogate = true
                                }
                            }
                        }

                        // Either walk hitting a broken pair aborts the whole deletion.
                        if (rangeStart == -1 || rangeEnd == -1) {
                            return false
                        }
                    } else {
                        // Without `hasSelection`, the counts are plain chars, clamped to the text.
                        // For example, cursor 5, counts 2 and 10, length 8 give the range 2 to 8.
                        rangeStart = Math.max(selectionStart - selection, 0)
                        rangeEnd = Math.min(selectionEnd + selection2, text.length)
                    }

                    // `getSpans` returns spans overlapping the range, and the loop widens the
                    // range to each span's full extent so no atomic span is cut partly. For
                    // example, range 4 to 5 with a span at 2 to 7 deletes 2 to 7.
                    val spans = text.getSpans(rangeStart, rangeEnd, AtomicSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)
                            rangeStart = Math.min(spanStart, rangeStart)
                            rangeEnd = Math.max(spanEnd, rangeEnd)
                        }

                        // These clamps keep the delete bounds within 0 and the text length even if
                        // a span position lies outside.
                        val deleteStart = Math.max(rangeStart, 0)
                        val deleteEnd = Math.min(rangeEnd, text.length)
                        // Wrapping the deletion in a batch edit lets the editor see it as one
                        // change.
                        editor.beginBatchEdit()
                        text.delete(deleteStart, deleteEnd)
                        editor.endBatchEdit()
                        return true
                    }
                }
            }

            return false
        }
    }
}

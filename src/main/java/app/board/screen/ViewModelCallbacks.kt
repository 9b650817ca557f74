package app.board.screen

import F.V_2
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.viewModelScope
import app.event.AnalyticsEvent
import app.files.access.resolveFolder
import app.files.checks.checkFile
import app.files.getFullPath
import app.lifecycle.AppLogger
import app.wiring.StringResource
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v.Q_2
import v.S_2

/**
 * kind selects the callback. The receiver and arguments are cast per branch, so a mismatched kind
 * throws ClassCastException.
 */
internal class ViewModelCallbacks(private val kind: Int, private val receiver: Any) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?, p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val f = p0 as DocumentFile
                val viewModel = receiver as DashboardViewModel
                val activity = viewModel.configProvider.holder.current.activity
                val path = getFullPath(f, activity)
                val tag = resolveFolder(activity, path)
                // A path that resolveFolder rejects is not stored; the user sees a message and
                // preferences stay unchanged.
                if (tag == null) {
                    viewModel.showMessage(StringResource(2131820716))
                } else {
                    // Preference and UI state are updated together so the shown folder matches the
                    // stored one.
                    viewModel.preferences.backupFolderPath = path
                    viewModel.uiState.value = viewModel.uiState.value.copy(backupFolder = path)
                }
                Unit
            }
            1 -> {
                val f = p0 as DocumentFile
                val viewModel = receiver as DashboardViewModel
                val file = f.c()
                if (file == null) {
                    AppLogger.log("folder.createFile returned null")
                } else {
                    val repository = viewModel.repository
                    val checkError = checkFile(file).exceptionOrNull()
                    // Export runs only when checkFile succeeded; a check failure takes the same
                    // error path as a failed export.
                    val result: Result<Unit> = if (checkError == null) {
                        repository.storage.backup.exporter.export(file.uri)
                    } else {
                        Result.failure(checkError)
                    }
                    val exception = result.exceptionOrNull()
                    if (exception == null) {
                        viewModel.analytics.track(AnalyticsEvent.ExportedFile)
                        viewModel.showMessage(StringResource(2131820837))
                    } else {
                        viewModel.errorLogger.log(
                            "Error.FailedToExportJsonFile",
                            exception.message ?: "Unknown Error"
                        )
                        viewModel.showMessage(StringResource(2131821203))
                        // On any failure the created file is deleted so no partial export remains.
                        file.delete()
                    }
                }
                Unit
            }
            2 -> {
                val files = p0 as List<DocumentFile>
                val viewModel = receiver as DashboardViewModel
                // singleOrNull gives null for both empty and multi-file lists, so only exactly one
                // file is imported.
                val file = files.singleOrNull()
                if (file == null) {
                    AppLogger.log("invalid number of files, should be only 1, size=${files.size}")
                } else {
                    // The import runs in viewModelScope and is cancelled with the view model.
                    viewModel.viewModelScope.launch {
                        viewModel.importFile(file)
                    }
                }
                Unit
            }
            3 -> {
                // Nearest item index in each lane around the given item
                var itemIndex = (item as Number).toInt()
                val laneCount = (p0 as Number).toInt()
                val gridState = receiver as G.x_2
                // Holds one item index per lane.
                val result = IntArray(laneCount)
                if ((gridState.d.value as G.n_2).j.v(itemIndex)) {
                    result.fill(itemIndex)
                } else {
                    val lanes = gridState.e
                    lanes.i(itemIndex + laneCount)
                    var lane = 0
                    val itemLane = lanes.o(itemIndex)
                    // Lane values -1 and -2 leave lane at 0; larger values are capped at
                    // laneCount.
                    if (itemLane != -2 && itemLane != -1) {
                        if (itemLane < 0) {
                            A.b_2.a("Expected positive lane number, got $itemLane instead.")
                        }
                        lane = min(itemLane, laneCount)
                    }
                    var previous = itemIndex
                    // Walks backward through lower lanes; once a lookup returns -1, every lane
                    // below it is set to -1 as well.
                    for (previousLane in lane - 1 downTo 0) {
                        previous = lanes.j(previous, previousLane)
                        result[previousLane] = previous
                        if (previous == -1) {
                            result.fill(-1, 0, previousLane)
                            break
                        }
                    }
                    result[lane] = itemIndex
                    // Each later lane gets the first following index in that lane, capped at end.
                    // For example, lanes.b 10 and c.size 5 give end 15.
                    while (++lane < laneCount) {
                        itemIndex++
                        val end = lanes.b + lanes.c.size
                        while (itemIndex < end && !lanes.c(itemIndex, lane)) {
                            itemIndex++
                        }
                        if (itemIndex >= end) {
                            itemIndex = end
                        }
                        result[lane] = itemIndex
                    }
                }
                result
            }
            4 -> {
                val descriptor = item as Fd.g
                val index = (p0 as Number).toInt()
                val marker = receiver as Jd.o_2
                // The result is also written to marker.b before being returned.
                val optional = !descriptor.p(index) && descriptor.o(index).m()
                marker.b = optional
                optional
            }
            5 -> {
                val type = item as String?
                val message = p0 as String?
                when (type) {
                    "GET_CANCELED_TAG" -> h2.a_2(message, 0)
                    "GET_INTERRUPTED" -> h2.a_2(message, 2)
                    "GET_NO_CREDENTIALS" -> h2.a_2(message, 6)
                    else -> h2.a_2(message, 4)
                }
            }
            else -> {
                val previousState = item as z0.r_2
                val newState = p0 as z0.r_2
                val node = receiver as S_2
                // Acts only when node.y is set and the focus value actually changed.
                if (node.y) {
                    val focused = (newState as z0.s_2).a()
                    if (focused != (previousState as z0.s_2).a()) {
                        node.C?.invoke(focused)
                        if (focused) {
                            node.A0().launch(block = Q_2(node, null) as suspend CoroutineScope.() -> Unit)
                            val pinnedRef = Ref.ObjectRef<V_2>()
                            T0.f_2.t(node, E.i_2(29, pinnedRef, node))
                            val pinned = pinnedRef.element
                            pinned?.a()
                            node.E = pinned
                            val coordinates = node.F
                            if (coordinates != null && coordinates.W0().y) {
                                node.Q0()?.M0(node.F)
                            }
                        } else {
                            // On losing focus, the pinned handle is released and cleared.
                            node.E?.b()
                            node.E = null
                            node.Q0()?.M0(null)
                        }
                        T0.f_2.o(node)
                        val interactionSource = node.B
                        if (interactionSource != null) {
                            // The earlier focus interaction is ended before a new one is emitted,
                            // so the source never holds two at once.
                            val previousFocus = node.D
                            if (previousFocus != null) {
                                node.P0(interactionSource, z.e(previousFocus))
                                node.D = null
                            }
                            if (focused) {
                                val focus = z.d_2()
                                node.P0(interactionSource, focus)
                                node.D = focus
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}

/*
 * Runs one of many unrelated small actions chosen by an integer kind, so one function-object type
 * can serve wherever a no-argument lambda is expected. invoke casts target to the type its kind
 * needs, then either returns a computed value or performs a side effect and returns Unit. Kinds 0
 * through 28 each have their own branch. Every other value, negatives included, falls to the last
 * branch, which fetches the AppWidgetManager for a WidgetHolder's context. No state is kept
 * between calls beyond the two constructor values.
 */
package app.cybetor

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.boards.BoardActions
import app.config.AppBuild
import app.chart.DispatchingFunction
import app.settings.ConfigHolder
import app.state.DetailEvent
import app.state.FeatureBoardState
import app.viewmodel.FeatureRequestViewModel
import app.widget.WidgetHolder
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.presentation.services.boardReminders.CybeTorBroadcastReceiver
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * target and kind are fixed at construction. For every kind except 10 and 12, a target of a type
 * other than the one its branch casts to makes invoke throw at that cast.
 */
@OptIn(InternalSerializationApi::class)
class ActionInvoker(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as CybeTorBroadcastReceiver).javaClass.simpleName
            // Shifts each element's a right by 32 bits and keeps the largest as an Int, so an a of
            // 0x0000000700000002 contributes 7. An empty collection gives 0 through maxOfOrNull's
            // null.
            1 -> return (target as s0.n_2).maxOfOrNull { ((it as r1.l_2).a shr 32).toInt() } ?: 0
            // Reads the latest build number stored as a Double and truncates it toward zero, so
            // 412.9 becomes 412L. A missing value yields 0L.
            2 -> return (target as BoardActions).config.getDouble(AppBuild.LATEST_APP_BUILD_NUMBER)?.toLong() ?: 0L
            3 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Builds an open polymorphic descriptor under the fixed serial name, with
                // DispatchingFunction for this serializer as its builder. It then passes the
                // descriptor and the serializer's base class to Fd.b_2 and returns that call's
                // result.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = DispatchingFunction(serializer, 3)
                )
                return Fd.b_2(descriptor, serializer.baseClass)
            }

            // Builds a sealed polymorphic descriptor under the Route serial name, using a builder
            // made from the target.
            4 -> return buildSerialDescriptor(
                "com.evrivia.navigation.Route",
                PolymorphicKind.SEALED,
                builder = Dd.d_2(target as Dd.e, 0)
            )

            // j_2 is passed on only when it is non-null; the branch returns Unit either way.
            5 -> {
                (target as androidx.compose.foundation.lazy.layout.b_2).j_2?.let { T0.f_2.m(it) }
                return Unit
            }

            6 -> return (target as Fd.h_2).let { Hd.b0_2.e(it, it.k_2) }
            7 -> {
                val t = target as H3.p_2

                // ids is a fresh copy of m, so adding to it or removing from it never changes the
                // continuation itself.
                val ids: MutableSet<String> = HashSet()
                ids.addAll(t.m)
                val prerequisiteIds = H3.p_2.G0(t)

                // A cycle exists when one of the continuation's own ids is also one of its prerequisites
                val hasCycles = ids.any { id -> prerequisiteIds.contains(id) }
                if (!hasCycles) {
                    ids.removeAll(t.m)
                }
                // The exception carries the continuation's toString. It is thrown before any
                // database work begins, so nothing is written for a cyclic continuation.
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($t)")
                }
                val workManager = t.i
                val database: WorkDatabase = workManager.j_2
                database.c()
                // c() is called before the try, so k() always pairs with it, even if Q3.e.b or
                // Q3.a_2.a throws. p() is reached only when both of those calls return.
                val scheduled = try {
                    Q3.e.b(database, workManager.i, t)
                    val added = Q3.a_2.a(t)
                    database.p()
                    added
                } finally {
                    database.k()
                }
                // H3.j.b is called with the manager's i, j_2 and l only when Q3.a_2.a reported
                // true; otherwise the branch ends without it.
                if (scheduled) {
                    H3.j.b(
                        workManager.i,
                        workManager.j_2,
                        workManager.l
                    )
                }
                return Unit
            }

            8 -> {
                val t = target as H3.s_2
                val context = t.h
                // The extra cancelAll is made only from API level 34 upward; older devices go
                // straight to cancelling jobs one by one.
                if (Build.VERSION.SDK_INT >= 34) {
                    K3.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = K3.e.c(context, jobScheduler)
                // A null or empty job list skips the loop. Otherwise every listed job is cancelled
                // by its id through K3.e.b.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        K3.e.b(jobScheduler, (info as JobInfo).id)
                    }
                }
                val database: WorkDatabase = t.j_2
                val workSpecDao = database.u()
                val roomDatabase: WorkDatabase = workSpecDao.a_3 as WorkDatabase_Impl
                roomDatabase.b()
                val statementHolder: Wc.u_2 = workSpecDao.m as P3.h_2
                val statement = statementHolder.a()
                // The two nested finally blocks fix the cleanup order. k() runs whether or not
                // statement.b() throws, and the statement goes back to its holder through r() even
                // if c() or k() fails. p() runs only after statement.b() returns.
                try {
                    roomDatabase.c()
                    try {
                        statement.b()
                        roomDatabase.p()
                    } finally {
                        roomDatabase.k()
                    }
                } finally {
                    statementHolder.r(statement)
                }
                // Unlike the guarded call in kind 7, this call runs every time the statement work
                // completes without throwing.
                H3.j.b(
                    t.i,
                    database,
                    t.l
                )
                return Unit
            }

            // Returns a new iterator over the array's elements on each call.
            9 -> return (target as Array<*>).iterator()
            // Kinds 10 and 12 hand back target unchanged and without a cast, so they accept any
            // value, null included.
            10 -> return target
            // Calls X with the negation of W, so a W of true sends false and a W of false sends
            // true.
            11 -> { (target as J.c_2).let { it.X.invoke(!it.W) }; return Unit }
            12 -> return target
            13 -> return L.F0_2(target as x.p0_2, 0f)
            14 -> return (target as L.Z).d()
            15 -> return (target as r1.k).c().let { r1.j(it) }
            16 -> return (target as ConfigHolder).type == ConfigServiceType.LOCAL
            17 -> return f8.b_2.c((target as i0.g0_2).f())
            18 -> return (target as S.f_2).t0()
            19 -> { (target as O.g).close(); return Unit }
            20 -> {
                val node: u0.q_2 = target as R.h_2
                // y picks the result: true passes the node to P3.f_2.m, while false returns
                // O.c_2.b.
                return if (node.y) P3.f_2.m(node) else O.c_2.b
            }
            21 -> { (target as FeatureRequestViewModel).onEvent(DetailEvent.Load); return Unit }
            // b must be a View for the cast to succeed, because the input method service is looked
            // up through that view's context.
            22 -> return ((target as U.p_2).b as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // fullEditor is false, so the connection does not act as a full editor over editable
            // text.
            23 -> return BaseInputConnection((target as U.w_2).a, false)
            24 -> return (target as FeatureBoardState).boards.size
            // Kinds 25 and 26 share one shape: clear one field of the node, call o, n and m on it
            // in that order, then report true.
            25 -> {
                val node = target as V.h_2
                node.O = null
                T0.f_2.o(node)
                T0.f_2.n(node)
                T0.f_2.m(node)
                return true
            }
            26 -> {
                val node = target as V.k
                node.K = null
                T0.f_2.o(node)
                T0.f_2.n(node)
                T0.f_2.m(node)
                return true
            }
            27 -> {
                val context = ((target as V3.a_2).a.b as c.j).applicationContext
                val contentResolver: ContentResolver = context.contentResolver
                // Only grants that carry both read and write access on the external storage
                // documents authority are considered; every other persisted grant is left alone.
                val uris = contentResolver.persistedUriPermissions
                    .filter { it.isReadPermission && it.isWritePermission }
                    .filter { it.uri.authority == "com.android.externalstorage.documents" }
                    .map { it.uri }
                // Each tree path is cut to the part after /tree/, so /tree/primary:Music becomes
                // primary:Music, before X3.a_2.a resolves it. substringAfter returns the whole
                // path when /tree/ is absent.
                val roots: List<String> = Hb.p_2.B0(
                    uris
                        .mapNotNull { it.path?.substringAfter("/tree/") }
                        .map { X3.a_2.a(context, it) }
                )
                // A root survives only if no other distinct root makes H3.u_2.P(rootA, rootB)
                // true. Equal roots never exclude each other, because rootB != rootA must hold.
                val filteredRoots = roots.filter { rootA ->
                    roots.all { rootB -> !(rootB != rootA && H3.u_2.P(rootA, rootB)) }
                }
                // Each grant's root is recomputed the same way as above, and a grant is released
                // whenever that root is absent from filteredRoots.
                uris.forEach { uri ->
                    val path = uri.path ?: ""

                    val root = X3.a_2.a(context, path.substringAfter("/tree/"))
                    if (root in filteredRoots) return@forEach

                    // Read and write are released together, matching the two permissions the first
                    // filter required. Each released URI is then logged.
                    contentResolver.releasePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    Log.d("SimpleStorage", "Removed redundant URI permission => $uri")
                }
                return Unit
            }

            // Reads a from the value held in target and wraps it in a new A0.b_2.
            28 -> return ((target as i0.U0_2).value as A0.b_2).a
                .let { A0.b_2(it) }

            else -> return AppWidgetManager.getInstance((target as WidgetHolder).context)
        }


    }

}

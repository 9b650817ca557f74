/*
 * Each instance of p_2 performs one of many unrelated jobs, chosen by its index a. These include
 * converting settings enums to and from stored strings with fallbacks, resolving services from a
 * DiContainer to build repositories and helpers, restoring saved text and calendar state from
 * lists, and building a JSON converter. The DiContainer branches all share the container's
 * factories and instances maps: each lookup checks isClosed, then finds the factory, then reuses
 * or creates and caches the instance. Branches that need two dependencies resolve them in a fixed
 * order and check isClosed again before the second.
 */
package g3

import Ga.D_2
import Ga.G_2
import android.app.Activity
import androidx.lifecycle.X
import app.auth2.AuthRepository
import app.calendar.ReminderService
import app.credentials.CredentialProvider
import app.dates.DayOfWeekMapper
import app.defaults.BoardsViewStyle
import app.defaults.DefaultValues
import app.di.DiContainer
import app.dialog.DialogPresenter
import app.lifecycle2.LifecycleHost
import app.reminders.ReminderServiceCallback
import app.startup.BoardWidgetService
import com.evrivia.core.models.HourFormat
import com.evrivia.core.models.SystemTheme
import com.evrivia.domain.models.BoardTypeJsonAdapter
import com.evrivia.domain.models.ConfigServiceType
import com.evrivia.domain.models.DomainAdapterFactory
import com.evrivia.domain.models.HabitStatTypeJsonAdapter
import com.evrivia.domain.models.SubscriptionTierJsonAdapter
import e1.E_2
import e1.O_2
import java.time.DayOfWeek
import java.time.YearMonth
import notifications.NotificationPermissionHelper

/**
 * The index a is fixed at construction, and every invoke runs the branch it selects; any value
 * outside 0 to 28 falls to the else branch.
 */
class p_2(@JvmField val a: Int) : (Any?) -> Any? {
	override fun invoke(p0: Any?): Any? =
		when (a) {
			0 -> s.J_2.d(t.e.r(700, 6, null), 2)
			1 -> run {
				// Always yields null; the cast throws ClassCastException when the scope's c().b is
				// not an h_2.
				val destination = (p0 as s.q_2<f3.i_2>).c().b as h_2
                for (key in f3.t_2.j(destination)) {
                    when (key) {
                        is h_2 -> key.javaClass
                        is f_2 -> key.javaClass
                    }
                }
                null
			}
			2 -> s.J_2.e(t.e.r(700, 6, null), 2)
			3 -> (p0 as f3.i_2).f
			4 -> {
				// Hands gb.b_2.a and a new gb.h_2 to plugin.a; the gb.h_2 is built from the
				// config's scope, the plugin and the config's block, which is cast unchecked to a
				// three-type-parameter function.
				val plugin = p0 as db.b_2<*>
				val config = plugin.b as gb.d_2
				val block = config.a
				val scope = config.b
				plugin.a(gb.b_2.a, gb.h_2(scope, plugin, block as Vb.n_2<Any?, Any?, Any?>, null))
				Unit
			}
			5 -> BoardWidgetService()
			6 -> LifecycleHost(X.b(p0 as Z2.c_2))
			// The result is destination.c only if its f.a equals destination.b.c; otherwise, or if
			// c is null, it is null. Branches 7 and 8 are identical.
			7 -> (p0 as f3.v_2).let { destination -> destination.c?.takeIf { it.f.a == destination.b.c } }
			8 -> (p0 as f3.v_2).let { destination -> destination.c?.takeIf { it.f.a == destination.b.c } }
			9 -> (p0 as f3.v_2).b.c
			10 -> {
				// Throws if the container is closed or has no factory for c.j, and throws
				// ClassCastException if the resolved c.j is not an Activity.
				val container = p0 as DiContainer
				if (container.isClosed) {
					throw IllegalStateException("Syringe is closed, trying to get ${c.j::class}")
				}
				val factory = container.factories[c.j::class]
					?: throw IllegalStateException("${c.j::class} could not be found in DiContainer, make sure you injected it")
				val instances = container.instances
				// Reuse the cached instance, otherwise create it once from its registered factory.
				val cached = instances[c.j::class]
				val instance = if (cached == null) {
					// A factory that is not a (DiContainer) -> Any? makes the safe cast yield
					// null, so it fails with the same "Error creating" exception as a factory that
					// returns null.
					val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
						?: throw IllegalStateException("Error creating ${c.j::class} dependency")
					// Caching the created object means later lookups of c.j on this container
					// return it instead of calling the factory again.
					instances[c.j::class] = created
					created
				} else {
					cached as c.j
				}
				instance as Activity
			}
			11 -> {
				// Expects index 0 to hold the saved text and index 1 the saved selection. An entry
				// that is false or null becomes null and then fails the !!, so for example
				// listOf(false, x) throws NullPointerException.
				val list = p0 as List<Any>
				val textValue = list[0]
				val textSaver = E_2.a
				val text = (if (textValue == false || textValue == null) null else textSaver.b.invoke(textValue) as e1.g)!!
				val selectionValue = list[1]
				val selectionSaver = E_2.p
				val selection = (if (selectionValue == false || selectionValue == null) null else selectionSaver.b.invoke(selectionValue) as O_2)!!
				j1.w_2(text, selection, null)
			}
			12 -> {
				// The list must be in this order: start, end, visible month, first day of week,
				// out-date style, first index, first offset. Note that f_2 takes the visible month
				// after the first day of week.
				val list = p0 as List<*>
				val startMonth = list[0] as YearMonth
				val endMonth = list[1] as YearMonth
				val visibleMonth = list[2] as YearMonth
				val firstDayOfWeek = list[3] as DayOfWeek
				val outDateStyle = list[4] as l7.e
				val firstIndex = list[5] as Int
				val firstOffset = list[6] as Int
				// The first index and the first offset are combined into one k7.l_2 value before
				// being passed on.
				k7.f_2(
					startMonth, endMonth, firstDayOfWeek, visibleMonth, outDateStyle, k7.l_2(firstIndex, firstOffset)
				)
			}
			// Branches 13 and 14 form a pair: a DayOfWeek is stored as its day number, and the
			// number is mapped back by searching DayOfWeekMapper.days.
			13 -> DayOfWeekMapper.toDayNumber(p0 as DayOfWeek)
			14 -> {
				val firstDayOfWeek = p0 as Int
				// A number that toDayNumber never produces for any entry of days gives
				// DefaultValues.firstDayOfWeek rather than an error.
				DayOfWeekMapper.days.firstOrNull() { DayOfWeekMapper.toDayNumber(it) == firstDayOfWeek } ?: DefaultValues.firstDayOfWeek
			}
			15 -> (p0 as HourFormat).name
			16 -> {
				val hourFormat = p0 as String
				// Matching ignores letter case, and an unknown name falls back to
				// DefaultValues.hourFormat instead of throwing as valueOf would.
				HourFormat.entries.firstOrNull { it.name.equals(hourFormat, ignoreCase = true) }
					?: DefaultValues.hourFormat
			}

			17 -> (p0 as BoardsViewStyle).value
			18 -> {
				val type = p0 as String
				// Unlike the name-based converters, this match on value is exact and
				// case-sensitive, so a stored value that differs only in case gives
				// DefaultValues.boardsStyle.
				BoardsViewStyle.all.firstOrNull { it.value == type } ?: DefaultValues.boardsStyle
			}
			19 -> (p0 as ConfigServiceType).name
			20 -> {
				val name = p0 as String
				// An unknown name falls back to REMOTE itself rather than to a DefaultValues
				// entry.
				ConfigServiceType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
					?: ConfigServiceType.REMOTE
			}
			21 -> (p0 as SystemTheme).name
			22 -> {
				val name = p0 as String
				// Same case-insensitive match as 16 and 20; an unknown name gives
				// DefaultValues.systemTheme.
				SystemTheme.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
					?: DefaultValues.systemTheme
			}
            23 -> {
                val builder = p0 as f3.C_2
                // Sets both flags, b and c, on the builder and returns Unit.
                builder.b = true
                builder.c = true
                Unit
            }

			24 -> (p0 as kd.i_2<*>).iterator()
			// True only when the argument is null.
			25 -> p0 == null
			26 -> {
				// Resolves ReminderService first and Activity second, using the same closed,
				// factory and cache rules as branch 10, then wraps the service in a callback for
				// the helper.
				val container = p0 as DiContainer
				if (container.isClosed) {
					throw IllegalStateException("Syringe is closed, trying to get ${ReminderService::class}")
				}
				val factories = container.factories
				val serviceFactory = factories[ReminderService::class]
					?: throw IllegalStateException("${ReminderService::class} could not be found in DiContainer, make sure you injected it")
				val instances = container.instances
				val cachedService = instances[ReminderService::class]
				val reminderService = (if (cachedService == null) {
					val created = (serviceFactory as? (DiContainer) -> Any?)?.invoke(container)
						?: throw IllegalStateException("Error creating ${ReminderService::class} dependency")
					instances[ReminderService::class] = created
					created
				} else {
					cachedService as ReminderService
				}) as ReminderService
				val callback = ReminderServiceCallback(reminderService, 1)
				if (container.isClosed) {
					throw IllegalStateException("Syringe is closed, trying to get ${Activity::class}")
				}
				val activityFactory = factories[Activity::class]
					?: throw IllegalStateException("${Activity::class} could not be found in DiContainer, make sure you injected it")
				val cachedActivity = instances[Activity::class]
				val activity = (if (cachedActivity == null) {
					val created = (activityFactory as? (DiContainer) -> Any?)?.invoke(container)
						?: throw IllegalStateException("Error creating ${Activity::class} dependency")
					instances[Activity::class] = created
					created
				} else {
					cachedActivity as Activity
				}) as Activity
				NotificationPermissionHelper(callback, activity)
			}
			27 -> {
				// Resolves Activity before CredentialProvider; either resolution can throw, and no
				// repository is built if one fails.
				val container = p0 as DiContainer
				if (container.isClosed) {
					throw IllegalStateException("Syringe is closed, trying to get ${Activity::class}")
				}
				val factories = container.factories
				val activityFactory = factories[Activity::class]
					?: throw IllegalStateException("${Activity::class} could not be found in DiContainer, make sure you injected it")
				val instances = container.instances
				val cachedActivity = instances[Activity::class]
				val activity = (if (cachedActivity == null) {
					val created = (activityFactory as? (DiContainer) -> Any?)?.invoke(container)
						?: throw IllegalStateException("Error creating ${Activity::class} dependency")
					instances[Activity::class] = created
					created
				} else {
					cachedActivity as Activity
				}) as Activity
				if (container.isClosed) {
					throw IllegalStateException("Syringe is closed, trying to get ${CredentialProvider::class}")
				}
				val providerFactory = factories[CredentialProvider::class]
					?: throw IllegalStateException("${CredentialProvider::class} could not be found in DiContainer, make sure you injected it")
				val cachedProvider = instances[CredentialProvider::class]
				val credentialProvider = (if (cachedProvider == null) {
					val created = (providerFactory as? (DiContainer) -> Any?)?.invoke(container)
						?: throw IllegalStateException("Error creating ${CredentialProvider::class} dependency")
					instances[CredentialProvider::class] = created
					created
				} else {
					cachedProvider as CredentialProvider
				}) as CredentialProvider
				AuthRepository(activity, credentialProvider)
			}
			28 -> {
				// Same resolution as branch 10, but the c.j result is passed on as c.j without
				// being cast to Activity.
				val container = p0 as DiContainer
				if (container.isClosed) {
					throw IllegalStateException("Syringe is closed, trying to get ${c.j::class}")
				}
				val factory = container.factories[c.j::class]
					?: throw IllegalStateException("${c.j::class} could not be found in DiContainer, make sure you injected it")
				val instances = container.instances
				val cached = instances[c.j::class]
				val activity = (if (cached == null) {
					val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
						?: throw IllegalStateException("Error creating ${c.j::class} dependency")
					instances[c.j::class] = created
					created
				} else {
					cached as c.j
				}) as c.j
				DialogPresenter(activity)
			}
			else ->  D_2(0).apply {
				b(SubscriptionTierJsonAdapter())
				b(HabitStatTypeJsonAdapter())
				b(BoardTypeJsonAdapter())
				a(DomainAdapterFactory.instance)
				a(Ga.f_2(6))
			}.run { G_2(this) }
		}
}

package app.config3

import app.auth.MixpanelFieldHolder
import remoteconfig.ConfigParam
import app.result.Outcome
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.evrivia.domain.models.ConfigServiceType
import syrodor.HabitPrefs
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteConfigProvider(private val localSource: MixpanelFieldHolder, private val remoteSource: MixpanelFieldHolder) {
    /**
     * The source the developer configs chose (stored with the local values); REMOTE until one is
     * chosen.
     */
    val activeType: ConfigServiceType
        get() = ((localSource.delegate as HabitPrefs).getValue(ACTIVE_TYPE_KEY) as String?)
            ?.let { ConfigServiceType.valueOf(it) } ?: ConfigServiceType.REMOTE

    private val activeSource: MixpanelFieldHolder
        get() = when (activeType) {
            ConfigServiceType.LOCAL -> localSource
            ConfigServiceType.REMOTE -> remoteSource
        }

    /** The active source's raw values by key. */
    val source = Source { key -> activeSource.read(key) }

    fun interface Source {
        fun get(key: String): Any?
    }

    /** Makes [type] the source the values are read from. */
    fun setActiveType(type: ConfigServiceType) {
        (localSource.delegate as HabitPrefs).saveValue(type.name, ACTIVE_TYPE_KEY)
    }

    /** Stores [value] as the local override of [param]. */
    fun setLocalValue(param: ConfigParam, value: Any?): Boolean =
        (localSource.delegate as HabitPrefs).saveValue(value, param.key)

    // Kind 1 reads from the local store, any other kind reads through the source itself
    fun getBoolean(param: ConfigParam): Boolean? {
        val src = activeSource
        return when (src.kind) {
            // Throws ClassCastException if the delegate is not HabitPrefs or the stored value is
            // not a Boolean. A null value passes through as null.
            1 -> (src.delegate as HabitPrefs).getValue(param.key) as Boolean?
            else -> src.read(param.key) as Boolean?
        }
    }

    // The local store keeps floating point values as Float
    fun getDouble(param: ConfigParam): Double? {
        val src = activeSource
        return when (src.kind) {
            // Widening Float to Double can show extra digits, e.g. 0.1f becomes
            // 0.10000000149011612.
            1 -> ((src.delegate as HabitPrefs).getValue(param.key) as Float?)?.toDouble()
            else -> src.read(param.key) as Double?
        }
    }

    suspend fun fetchRemoteConfig(): Outcome<Unit, Exception> {
        // The local source has nothing to fetch and always succeeds
        val localResult: Outcome<Unit, Exception> = Outcome.Success(Unit)
        if (localResult is Outcome.Failure) return Outcome.Failure(localResult.error)

        // The fetch always targets remoteSource, whichever source is active, and its delegate must
        // be FirebaseRemoteConfig.
        val remoteConfig = remoteSource.delegate as FirebaseRemoteConfig
        // Suspends until the Task finishes. A Task ends in success or failure, so exactly one
        // listener resumes. Cancelling the coroutine does not stop the fetch.
        val remoteResult = suspendCancellableCoroutine<Outcome<Unit, Exception>> { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnFailureListener { exception -> continuation.resume(Outcome.Failure(exception)) }
                .addOnSuccessListener { continuation.resume(Outcome.Success(Unit)) }
        }
        if (remoteResult is Outcome.Failure) return Outcome.Failure(remoteResult.error)
        return Outcome.Success(Unit)
    }

    private companion object {
        /** The key the app's preferences keep the chosen source under. */
        const val ACTIVE_TYPE_KEY = "activeConfigServiceType"
    }
}

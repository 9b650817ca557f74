package migration

import com.evrivia.data.services.database.LocalDB
import org.json.JSONObject

/**
 * Brings a stored database document up to [LocalDB.CURRENT_DB_VERSION]. Fields that an older
 * version lacks take their defaults when the document is decoded; the result carries the current
 * version, so once saved it is read without migration. A document newer than this app, or with a
 * version that never existed, cannot be read and gives a failure.
 */
fun migrateToLatest(json: JSONObject): Result<JSONObject> {
    val version = json.optInt(LocalDB.COL_VERSION_NAME, 0)
    if (version < 1 || version > LocalDB.CURRENT_DB_VERSION) {
        return Result.failure(
            IllegalStateException("cannot migrate data version $version to ${LocalDB.CURRENT_DB_VERSION}")
        )
    }
    return Result.success(
        JSONObject(json.toString()).put(LocalDB.COL_VERSION_NAME, LocalDB.CURRENT_DB_VERSION)
    )
}

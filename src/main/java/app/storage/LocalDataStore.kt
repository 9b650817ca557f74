/*
 * Stores a user's LocalDB as indented JSON in a data.json file under a per-user folder, and copies
 * that file to and from content URIs. setUser points the shared FileSource at the user's file, so
 * it has to run before the other calls reach that user's data. Loading reads the text, parses it
 * as a JSONObject, and runs migrateToLatest unless the version is 8. It then decodes with Moshi
 * and writes a migrated result back. Most operations report failures as Result values.
 */
package app.storage

import android.net.Uri
import com.evrivia.data.services.database.LocalDB
import storage.file.FileSource
import storage.file.FileSource2
import logging.AppLogger
import migration.migrateToLatest
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter

class LocalDataStore(
    private val dirPath: String,
    private val dataSource: FileSource2,
    private val fileHolder: FileSource
) : DataStore {
    /**
     * Copies the stored bytes unchanged, so the export holds exactly what was last written. Any
     * exception, including a missing file, becomes a failure.
     */
    override fun exportTo(uri: Uri): Result<Unit> = try {
        BufferedInputStream(FileInputStream(fileHolder.file)).use { input ->
            BufferedOutputStream(fileHolder.resolver.openOutputStream(uri)).use { out ->
                input.copyTo(out)
            }
        }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * An existing file goes through the full load and migration. A missing one is created and
     * filled with an empty LocalDB.
     */
    override fun loadOrCreate(): Result<LocalDB> {
        return if (fileHolder.file.exists())
            loadFromFile()
        else {
            val created = fileHolder.file.createNewFile()
            AppLogger.logger.info("created new data file, result=$created")
            val db = LocalDB()
            // Deleting the new file on a failed write means the next call creates it again rather
            // than trying to parse an empty file.
            save(db).onFailure { fileHolder.file.delete(); return Result.failure(it) }
            Result.success(db)
        }
    }

    override fun migrateUserData(id: String) {
        if (File(dirPath).exists()) {
            val localUserFolder = File("$dirPath/1/")
            if (localUserFolder.exists()) {
                val newFolder = File("$dirPath/$id/")
                // Walking bottom-up deletes children before their folders, so any existing target
                // folder is emptied and removed before the rename.
                newFolder.walkBottomUp().forEach { it.delete() }

                // The folder named 1 takes the id as its name, so its contents become that user's
                // data.
                localUserFolder.renameTo(File("$dirPath/$id/"))
            }
        }
    }

    override fun importFrom(inputUri: Uri): Result<LocalDB> {
        if (!fileHolder.file.exists()) {
            fileHolder.file.createNewFile()
        }
        // A file that does not load leaves the current data in place.
        val previous = fileHolder.file.readBytes()
        try {
            // Writing into the live file truncates it first. Any copy error restores the saved
            // bytes.
            BufferedInputStream(fileHolder.resolver.openInputStream(inputUri)).use { input ->
                BufferedOutputStream(FileOutputStream(fileHolder.file)).use { out ->
                    input.copyTo(out)
                }
            }
        } catch (e: Exception) {
            fileHolder.file.writeBytes(previous)
            return Result.failure(e)
        }
        // The imported bytes must also parse, migrate and decode, or the previous bytes are
        // written back. An older version that loads is rewritten in the current format by
        // loadFromFile.
        return loadFromFile().onFailure { fileHolder.file.writeBytes(previous) }
    }

    override fun save(localDB: LocalDB): Result<Unit> {
        val json = try {
            // The JSON is built before the FileWriter opens, so an encoding error leaves the file
            // untouched.
            dataSource.parser.moshi.adapter(LocalDB::class.java).nullSafe().indent("    ").toJson(localDB)
        } catch (e: Exception) {
            return Result.failure(e)
        }
        try {
            FileWriter(fileHolder.file).use { it.write(json) }
        } catch (e: Exception) {
            return Result.failure(e)
        }
        return Result.success(Unit)
    }

    override fun setUser(userID: String) {
        AppLogger.logger.log("setting userID=$userID")
        val filePath = "$dirPath/$userID/"
        // mkdir creates only the last folder level, so dirPath must already exist.
        File(filePath).apply { if (!exists()) mkdir() }
        fileHolder.file = File("$filePath/data.json")
        AppLogger.logger.debug("fileService: changeFilePath to=$filePath/data.json")
    }

    private fun loadFromFile(): Result<LocalDB> {
        val strResult = try {
            val result = fileHolder.file.readText()
            AppLogger.logger.debug("reading json file=${fileHolder.file.path}, data=$result")
            kotlin.Result.success(result)
        } catch (e: Exception) {
            AppLogger.logger.error(e.message ?: "Unknown error", e)
            kotlin.Result.failure(e)
        }
        // The read error is logged above, but the caller receives only this generic failure.
        val data = strResult.getOrNull() ?: return Result.failure(Exception("Failed to load json file"))

        val jsonObject = try {
            org.json.JSONObject(data)
        } catch (e: Exception) {
            AppLogger.logger.error("failed to parse json data")
            return Result.failure(e)
        }
        // A missing or non-integer "version" reads as 0, which no migration accepts.
        val versionNum = jsonObject.optInt("version", 0)
        // Any version other than 8, older or newer, goes through migrateToLatest, and a failure
        // there ends the load. E.g. version 6 is migrated and then decoded, while version 8 is
        // decoded directly.
        val version8Json = if (versionNum != 8) migrateToLatest(jsonObject).onFailure {
            return Result.failure(it)
        }.getOrThrow() else jsonObject

        val dbResult = try {
            // JSON that decodes to null becomes a failure rather than a null database.
            dataSource.parser.moshi.adapter(LocalDB::class.java).nullSafe().fromJson(version8Json.toString())
                ?.let { Result.success(it) } ?: Result.failure(Exception("error"))
        } catch (e: Exception) {
            Result.failure(e)
        }
        val db = dbResult.getOrElse {
            return Result.failure(Exception("Failed to convert local data from string, error=${it.message}"))
        }
        // Only migrated data is written back, so the upgrade happens once and later loads skip
        // migration.
        if (versionNum != 8) save(db)
        return Result.success(db)
    }
}

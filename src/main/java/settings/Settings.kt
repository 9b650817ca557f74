package settings

import com.squareup.moshi.Moshi

/**
 * The app's JSON settings: the Moshi instance with the domain adapters that stored data is read
 * and written with.
 */
class Settings(val moshi: Moshi)

package backend

/** Where `storage.SharedPrefsStorage` keeps its values; the container registers one (written from its callers). */
interface StorageBackend

package app.common

/** What an [app.parse.JsonParser] is given beside the JSON it reads. */
interface JsonContext

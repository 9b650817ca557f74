package app.parse

/** What a [JsonParser] makes of the JSON it reads. */
interface ParseResult

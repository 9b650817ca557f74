/*
 * Turns a JSONObject, given a JsonContext, into a ParseResult, possibly throwing JSONException.
 */
package app.parse;

import app.common.JsonContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    ParseResult parse(JsonContext context, JSONObject json) throws JSONException;
}

/*
 * Builds an ItemData from one JSON object within a ParseContext, and malformed input surfaces as
 * JSONException.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

import support.ParseContext;

public interface ItemParser {
    ItemData parse(ParseContext ctx, JSONObject json) throws JSONException;
}

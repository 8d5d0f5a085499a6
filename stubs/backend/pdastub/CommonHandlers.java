/*
 * Backend stand-in (see BackendStub): the dictionaries that several screens' pickers ask for.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class CommonHandlers {
    static void register(BackendStub stub) {
        stub.background("QUERY_QUICK_BILLING_DATA", p -> {
            JsonArray wanted = p.has("typeCodes") ? p.getAsJsonArray("typeCodes") : new JsonArray();
            JsonArray date = new JsonArray();
            for (JsonElement dictionary : stub.table("dictionaries")) {
                if (wanted.contains(((JsonObject) dictionary).get("typeCode"))) {
                    date.add(dictionary.deepCopy());
                }
            }
            return ok(date);
        });
    }
}

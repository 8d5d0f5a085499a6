/*
 * Backend stand-in (see BackendStub): the settings area's codes, i.e. the base-data lists that
 * the data download screen fetches and the log upload.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class SettingsHandlers {
    static void register(BackendStub stub) {
        stub.background("SITE_LIST", p -> ok(rows(stub, "sites", null)));
        stub.background("EMPLOYEE_LIST", p -> ok(rows(stub, "employees", str(p, "siteId"))));
        stub.background("PROBLEM_TYPE_LIST", p -> ok(rows(stub, "problemTypes", null)));
        stub.background("STAY_TYPE_LIST", p -> ok(rows(stub, "stayTypes", null)));
        stub.background("TRANSPORT_TYPE_LIST", p -> ok(rows(stub, "transportTypes", null)));
        stub.background("BASIC_DATA_LIST", p -> ok(rows(stub, "basicData", str(p, "siteId"))));
        stub.background("PDA_LOG_UPLOAD", p -> logUpload(stub, p));
    }

    /** The table's rows, only those of the site when siteId is given. */
    private static JsonArray rows(BackendStub stub, String table, String siteId) {
        JsonArray date = new JsonArray();
        for (JsonElement e : stub.table(table)) {
            if (siteId == null || siteId.equals(str(e.getAsJsonObject(), "siteId"))) {
                date.add(e.deepCopy());
            }
        }
        return date;
    }

    /** Keeps the uploaded log file (decoded) under the table logUploads. */
    private static JsonObject logUpload(BackendStub stub, JsonObject p) {
        if (str(p, "fileName").isEmpty() || str(p, "fileString").isEmpty()) {
            return fail("日志文件为空");
        }
        JsonObject upload = new JsonObject();
        for (String key : new String[]{"siteId", "userId", "deviceCode", "fileName"}) {
            upload.addProperty(key, str(p, key));
        }
        upload.addProperty("content", new String(Base64.getMimeDecoder().decode(str(p, "fileString")), StandardCharsets.UTF_8));
        stub.table("logUploads").add(upload);
        return ok(str(p, "fileName"));
    }
}

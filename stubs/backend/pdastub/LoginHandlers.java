/*
 * Backend stand-in (see BackendStub): login, the device's site and the version check.
 */
package pdastub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class LoginHandlers {
    static void register(BackendStub stub) {
        stub.background("PDA_LOGIN", p -> login(stub, p));
        stub.background("QUERY_JK_QUERY_SITE", p -> deviceSite(stub, p));
    }

    /** The password is sent as Base64(MD5(password)). */
    static String digest(String password) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject login(BackendStub stub, JsonObject p) {
        JsonObject user = stub.find("users", "userCode", str(p, "userCode"));
        if (user == null) {
            return fail("用户不存在：" + str(p, "userCode"));
        }
        if (!digest(str(user, "password")).equals(str(p, "password"))) {
            return fail("密码错误");
        }
        JsonObject site = stub.find("sites", "siteId", str(user, "siteId"));
        JsonObject device = stub.find("devices", "deviceCode", str(p, "deviceCode"));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("deviceCode", str(p, "deviceCode"));
            stub.table("devices").add(device);
        }
        device.addProperty("siteId", str(site, "siteId"));
        JsonObject date = new JsonObject();
        date.add("userId", user.get("userId"));
        for (String key : new String[]{"employeeId", "employeeCode", "employeeName", "printType", "scanSourceId"}) {
            date.addProperty(key, str(user, key));
        }
        copySite(site, date);
        date.addProperty("employeeType", str(p, "employeeType"));
        return ok(date);
    }

    private static JsonObject deviceSite(BackendStub stub, JsonObject p) {
        JsonObject device = stub.find("devices", "deviceCode", str(p, "sys_Sn"));
        if (device == null) {
            return fail("设备未绑定网点，请先登录");
        }
        JsonObject date = new JsonObject();
        copySite(stub.find("sites", "siteId", str(device, "siteId")), date);
        JsonObject newest = null;
        for (JsonElement e : stub.table("versions")) {
            if (newest == null || e.getAsJsonObject().get("versionNo").getAsInt() > newest.get("versionNo").getAsInt()) {
                newest = e.getAsJsonObject();
            }
        }
        date.addProperty("versionNo", newest == null ? "0" : str(newest, "versionNo"));
        date.addProperty("downloadLink", newest == null ? "" : str(newest, "downloadLink"));
        return ok(date);
    }

    private static void copySite(JsonObject site, JsonObject date) {
        for (String key : new String[]{"siteId", "siteName", "siteCode"}) {
            date.addProperty(key, str(site, key));
        }
        date.add("siteTypeId", site.get("siteTypeId"));
    }
}

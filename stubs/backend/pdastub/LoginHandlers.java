/*
 * Backend stand-in (see BackendStub): login, the device's site and the version checks.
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
        stub.appService("201908081629", p -> newestApk(stub, p));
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
        JsonObject newest = newest(stub, null);
        date.addProperty("versionNo", newest == null ? "0" : str(newest, "versionNo"));
        date.addProperty("downloadLink", newest == null ? "" : link(stub, newest));
        return ok(date);
    }

    /** The app-service reply: the newest version of the asked kind of APK. */
    private static JsonObject newestApk(BackendStub stub, JsonObject p) {
        JsonObject newest = newest(stub, str(p, "apkType"));
        JsonObject reply = new JsonObject();
        reply.addProperty("result", newest == null ? 1 : 0);
        reply.addProperty("errorInfo", newest == null ? "无此类型的安装包：" + str(p, "apkType") : "");
        if (newest != null) {
            JsonObject info = new JsonObject();
            info.addProperty("apkEdition", str(newest, "versionNo"));
            info.addProperty("apkAddress", link(stub, newest));
            reply.add("queryApkVersionInfo", info);
        }
        return reply;
    }

    /** The highest versionNo, of the given apkType or of any when null. */
    private static JsonObject newest(BackendStub stub, String apkType) {
        JsonObject newest = null;
        for (JsonElement e : stub.table("versions")) {
            JsonObject version = e.getAsJsonObject();
            if ((apkType == null || apkType.equals(str(version, "apkType")))
                    && (newest == null || version.get("versionNo").getAsInt() > newest.get("versionNo").getAsInt())) {
                newest = version;
            }
        }
        return newest;
    }

    /** The version's download link, a path on the stand-in's own address. */
    private static String link(BackendStub stub, JsonObject version) {
        return stub.backgroundUrl().replace(BackendStub.BACKGROUND_PATH, "") + str(version, "downloadLink");
    }

    private static void copySite(JsonObject site, JsonObject date) {
        for (String key : new String[]{"siteId", "siteName", "siteCode"}) {
            date.addProperty(key, str(site, key));
        }
        date.add("siteTypeId", site.get("siteTypeId"));
    }
}

/*
 * Backend stand-in (see BackendStub): the hub's seal checks, outsourced workers' sign-in and
 * sign-out, car sign, forklift calls and moves, and error scans.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class HubToolHandlers {
    static void register(BackendStub stub) {
        stub.background("QUERY_CAR_EWBS_LIST", p -> carEwbsLists(stub, p));
        stub.background("UPLOAD_SEAL_CHECK", p -> sealCheck(stub, p));
        stub.background("QUERY_OUTSOURCING_COMPANY", p -> companies(stub, p));
        stub.background("UPLOAD_EMPLOYEE_SIGN", p -> "1".equals(str(p, "signType")) ? signIn(stub, p) : signOut(stub, p));
        stub.background("QUERY_CAR_TASK", p -> carTasks(stub, p));
        stub.background("UPLOAD_CAR_SIGN", p -> carSign(stub, p));
        stub.background("CALL_FORKLIFT", p -> callForklift(stub, p));
        stub.background("UPLOAD_FORKLIFT_MOVE", p -> forkliftMove(stub, p));
        stub.background("UPLOAD_BASIC_ERROR_SCAN", p -> errorScans(stub, p));
    }

    /** The handover lists a car takes from the site. */
    private static JsonObject carEwbsLists(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        for (JsonElement e : stub.table("hubCarEwbsLists")) {
            JsonObject list = e.getAsJsonObject();
            if (str(list, "carNo").equalsIgnoreCase(str(p, "carNo")) && str(list, "siteId").equals(str(p, "siteId"))) {
                date.add(list.deepCopy());
            }
        }
        return date.size() == 0 ? fail("该车辆没有交接单：" + str(p, "carNo")) : ok(date);
    }

    private static JsonObject sealCheck(BackendStub stub, JsonObject p) {
        for (String field : new String[]{"ewbsListNos", "sealNos", "images"}) {
            if (!p.has(field) || !p.get(field).isJsonArray() || p.getAsJsonArray(field).size() == 0) {
                return fail("images".equals(field) ? "封签照片不能为空" : "sealNos".equals(field) ? "封签号不能为空" : "交接单不能为空");
            }
        }
        JsonObject check = p.deepCopy();
        // the record keeps each photo's name and size, not its content
        JsonArray photos = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("images")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("fileName", str(e.getAsJsonObject(), "fileName"));
            photo.addProperty("size", str(e.getAsJsonObject(), "fileString").length());
            photos.add(photo);
        }
        check.add("images", photos);
        check.addProperty("checkId", stub.table("sealChecks").size() + 1);
        stub.table("sealChecks").add(check);
        return ok(check.get("checkId"));
    }

    private static JsonObject companies(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        for (JsonElement e : stub.table("outsourcingCompanies")) {
            if (str(e.getAsJsonObject(), "siteId").equals(str(p, "siteId"))) {
                date.add(e.deepCopy());
            }
        }
        return ok(date);
    }

    /** The worker whose ID number or badge number is the code, or null. */
    private static JsonObject worker(BackendStub stub, String code) {
        for (JsonElement c : stub.table("outsourcingCompanies")) {
            for (JsonElement w : c.getAsJsonObject().getAsJsonArray("employees")) {
                JsonObject worker = w.getAsJsonObject();
                if (str(worker, "idNumber").equalsIgnoreCase(code) || str(worker, "badgeNo").equalsIgnoreCase(code)) {
                    return worker;
                }
            }
        }
        return null;
    }

    /** The worker's sign record that has no end yet, or null. */
    private static JsonObject openSign(BackendStub stub, String idNumber) {
        for (JsonElement e : stub.table("employeeSigns")) {
            JsonObject sign = e.getAsJsonObject();
            if (str(sign, "idNumber").equals(idNumber) && str(sign, "endTime").isEmpty()) {
                return sign;
            }
        }
        return null;
    }

    private static JsonObject signIn(BackendStub stub, JsonObject p) {
        JsonArray list = p.has("employeeList") ? p.getAsJsonArray("employeeList") : new JsonArray();
        if (list.size() == 0) {
            return fail("签到人员不能为空");
        }
        for (JsonElement e : list) {
            JsonObject worker = worker(stub, str(e.getAsJsonObject(), "idNumber"));
            if (worker == null) {
                return fail("人员不存在：" + str(e.getAsJsonObject(), "idNumber"));
            }
            if (openSign(stub, str(worker, "idNumber")) != null) {
                return fail(str(worker, "employeeName") + "已签到，请勿重复签到");
            }
        }
        JsonArray date = new JsonArray();
        for (JsonElement e : list) {
            JsonObject worker = worker(stub, str(e.getAsJsonObject(), "idNumber"));
            JsonObject sign = new JsonObject();
            sign.addProperty("employeeName", str(worker, "employeeName"));
            sign.addProperty("idNumber", str(worker, "idNumber"));
            sign.addProperty("badgeNo", str(worker, "badgeNo"));
            sign.addProperty("outsourcId", str(p, "outsourcId"));
            sign.addProperty("siteId", str(p, "siteId"));
            sign.addProperty("userId", str(p, "userId"));
            sign.addProperty("startTime", str(p, "clockTime"));
            sign.addProperty("endTime", "");
            stub.table("employeeSigns").add(sign);
            date.add(sign.deepCopy());
        }
        return ok(date);
    }

    private static JsonObject signOut(BackendStub stub, JsonObject p) {
        JsonArray list = p.has("employeeList") ? p.getAsJsonArray("employeeList") : new JsonArray();
        if (list.size() == 0) {
            return fail("签退人员不能为空");
        }
        JsonArray date = new JsonArray();
        for (JsonElement e : list) {
            String code = str(e.getAsJsonObject(), "idNumber");
            JsonObject worker = worker(stub, code);
            JsonObject sign = worker == null ? null : openSign(stub, str(worker, "idNumber"));
            if (sign == null || !str(sign, "siteId").equals(str(p, "siteId"))) {
                return fail((worker == null ? code : str(worker, "employeeName")) + "未签到，不能签退");
            }
            sign.addProperty("endTime", str(p, "clockTime"));
            date.add(sign.deepCopy());
        }
        return ok(date);
    }

    /** The car's tasks to the site that it has not signed for yet. */
    private static JsonObject carTasks(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        for (JsonElement e : stub.table("hubCarTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (str(task, "carNo").equalsIgnoreCase(str(p, "carNo")) && str(task, "nextSiteId").equals(str(p, "siteId"))
                    && "0".equals(str(task, "signStatus"))) {
                date.add(task.deepCopy());
            }
        }
        return ok(date);
    }

    private static JsonObject carSign(BackendStub stub, JsonObject p) {
        JsonArray taskNos = p.has("taskNos") ? p.getAsJsonArray("taskNos") : new JsonArray();
        if (taskNos.size() == 0) {
            return fail("签收任务不能为空");
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement no : taskNos) {
            JsonObject task = stub.find("hubCarTasks", "taskNo", no.getAsString());
            if (task == null || !str(task, "carNo").equalsIgnoreCase(str(p, "carNo")) || !str(task, "nextSiteId").equals(str(p, "siteId"))) {
                return fail("任务不属于该车辆或本场地：" + no.getAsString());
            }
            if (!"0".equals(str(task, "signStatus"))) {
                return fail("任务已签收：" + no.getAsString());
            }
            tasks.add(task);
        }
        for (JsonElement e : tasks) {
            JsonObject task = e.getAsJsonObject();
            task.addProperty("signStatus", 1);
            task.addProperty("signTime", str(p, "signTime"));
            task.addProperty("signUserId", str(p, "userId"));
        }
        return ok(tasks.size());
    }

    private static JsonObject callForklift(BackendStub stub, JsonObject p) {
        if (str(p, "callPosition").isEmpty()) {
            return fail("呼叫位置不能为空");
        }
        int waiting = 0;
        for (JsonElement e : stub.table("forkliftCalls")) {
            if (str(e.getAsJsonObject(), "siteId").equals(str(p, "siteId")) && "0".equals(str(e.getAsJsonObject(), "status"))) {
                waiting++;
            }
        }
        JsonObject call = p.deepCopy();
        call.addProperty("callId", stub.table("forkliftCalls").size() + 1);
        call.addProperty("status", "0");
        stub.table("forkliftCalls").add(call);
        JsonObject date = new JsonObject();
        date.add("callId", call.get("callId"));
        date.addProperty("waitNum", waiting);
        return ok(date);
    }

    private static JsonObject forkliftMove(BackendStub stub, JsonObject p) {
        if (str(p, "barCode").isEmpty()) {
            return fail("条码不能为空");
        }
        stub.table("forkliftMoves").add(p.deepCopy());
        return ok(stub.table("forkliftMoves").size());
    }

    /** Error parcels of loading/unloading (errorLoadingType) or of a pipeline's end (pipelineCode). */
    private static JsonObject errorScans(BackendStub stub, JsonObject p) {
        JsonArray list = p.has("errorList") ? p.getAsJsonArray("errorList") : new JsonArray();
        if (list.size() == 0) {
            return fail("错误扫描数据不能为空");
        }
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "hewbNo").isEmpty()) {
                return fail("子单号不能为空");
            }
        }
        for (JsonElement e : list) {
            JsonObject error = e.getAsJsonObject().deepCopy();
            error.addProperty("siteId", str(p, "siteId"));
            error.addProperty("userId", str(p, "userId"));
            stub.table("errorScans").add(error);
        }
        return ok(list.size());
    }
}

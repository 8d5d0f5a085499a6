/*
 * Backend stand-in (see BackendStub): the hub's unloading and loading. Tables (stubs/seed/center.json):
 * unloadTasks (handover lists ewbsListNo, grouped by taskNo, at a hub siteId, status 0 waiting,
 * 1 started, 2 finished), waybills (ewbsListNo is the list they arrive on; interceptMsg marks an
 * intercepted one), trays (trayNo, maxPiece; pieces and closed are added by the scans),
 * storehouseAreas, teamLimits and employeeLimits (LOAD_ASTRICT's limitLevel); the requests add
 * unloadScans, trayScans, trunkReceipts and helpRecords. Loading: loadTasks (from a hub siteId to
 * nextSiteId, ewbsListType 1 normal, 2 trunk; status 2 departed), cars, the stock (waybills with
 * stockSiteId and nextSiteId), temporaryStorage (status 0 stored, 1 confirmed, 2 repealed); the
 * requests add loadScans.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class CenterHandlers {
    static void register(BackendStub stub) {
        registerLoading(stub);
        stub.background("QUERY_UNLOAD_TASK", p -> unloadTask(stub, p));
        stub.background("QUERY_UNLOAD_TASK_BY_CAR", p -> {
            for (JsonObject list : rows(stub, "unloadTasks", "carNo", str(p, "carNo"))) {
                if (str(list, "sealNo").equals(str(p, "sealNo")) && str(list, "siteId").equals(str(p, "siteId"))
                        && num(list, "status") != 2) {
                    return taskReply(stub, str(list, "ewbsListNo"), single(list), "");
                }
            }
            return fail("未找到该车牌和封签的卸车任务");
        });
        stub.background("QUERY_STOREHOUSE_AREA", p -> {
            JsonArray areas = new JsonArray();
            for (JsonObject area : rows(stub, "storehouseAreas", "siteId", str(p, "siteId"))) {
                areas.add(area.deepCopy());
            }
            return ok(areas);
        });
        stub.background("UPLOAD_TRUNK_RECEIPT", p -> {
            if (unloadLists(stub, str(p, "ewbsListNo")).isEmpty()) {
                return fail("卸车任务不存在：" + str(p, "ewbsListNo"));
            }
            if (str(p, "trunkNo").isEmpty()) {
                return fail("干线回单号为空");
            }
            stub.table("trunkReceipts").add(p.deepCopy());
            return ok(null);
        });
        stub.background("QUERY_BASIC_UNLOAD_TASK_LIST", p -> {
            JsonArray tasks = new JsonArray();
            for (JsonObject list : rows(stub, "unloadTasks", "siteId", str(p, "siteId"))) {
                if (num(list, "status") != 2 && (str(p, "pipelineCode").isEmpty() || str(p, "pipelineCode").equals(str(list, "pipelineCode")))) {
                    tasks.add(list.deepCopy());
                }
            }
            return ok(tasks);
        });
        stub.background("START_UNLOAD_TASK", p -> {
            JsonObject list = stub.find("unloadTasks", "ewbsListNo", str(p, "ewbsListNo"));
            if (list == null) {
                return fail("卸车任务不存在：" + str(p, "ewbsListNo"));
            }
            if (num(list, "status") == 2) {
                return fail("卸车任务已完成");
            }
            list.addProperty("status", 1);
            return ok(null);
        });
        stub.background("FINISH_UNLOAD_TASK", p -> {
            List<JsonObject> lists = unloadLists(stub, str(p, "ewbsListNo"));
            if (lists.isEmpty()) {
                return fail("卸车任务不存在：" + str(p, "ewbsListNo"));
            }
            for (JsonObject list : lists) {
                if (num(list, "status") == 2) {
                    return fail("卸车任务已完成");
                }
            }
            for (JsonObject list : lists) {
                list.addProperty("status", 2);
            }
            return ok(null);
        });
        stub.background("UPLOAD_UNLOAD_SCAN", p -> unloadScan(stub, p));
        stub.background("QUERY_TRAY_CARGO_INFO", p -> trayCheck(stub, p));
        stub.background("UPLOAD_TRAY_SCAN", p -> {
            JsonObject tray = stub.find("trays", "trayNo", str(p, "trayNo"));
            if (tray == null) {
                return fail("托盘/笼车不存在：" + str(p, "trayNo"));
            }
            tray.addProperty("closed", true);
            stub.table("trayScans").add(p.deepCopy());
            return ok(null);
        });
        stub.background("QUERY_UNLOAD_DATA_CHECK", p -> {
            List<JsonObject> lists = unloadLists(stub, str(p, "ewbsListNo"));
            if (lists.isEmpty()) {
                return fail("卸车任务不存在：" + str(p, "ewbsListNo"));
            }
            int ewbNum = 0;
            int piece = 0;
            int scanEwbNum = 0;
            int scanPiece = 0;
            for (JsonObject waybill : waybills(stub, lists)) {
                int scanned = 0;
                for (JsonObject scan : rows(stub, "unloadScans", "ewbNo", str(waybill, "ewbNo"))) {
                    scanned += str(scan, "ewbsListNo").equals(str(p, "ewbsListNo")) ? num(scan, "piece") : 0;
                }
                ewbNum++;
                piece += num(waybill, "piece");
                scanEwbNum += scanned > 0 ? 1 : 0;
                scanPiece += Math.min(scanned, num(waybill, "piece"));
            }
            JsonObject date = new JsonObject();
            date.addProperty("ewbNum", ewbNum);
            date.addProperty("piece", piece);
            date.addProperty("scanEwbNum", scanEwbNum);
            date.addProperty("scanPiece", scanPiece);
            date.addProperty("missPiece", piece - scanPiece);
            return ok(date);
        });
        stub.background("REPEAL_CAR_OPERATION_HEWB", p -> {
            String table = "1".equals(str(p, "loadingType")) ? "loadScans" : "unloadScans";
            for (Iterator<JsonElement> it = stub.table(table).iterator(); it.hasNext(); ) {
                JsonObject scan = it.next().getAsJsonObject();
                if (str(scan, "ewbsListNo").equals(str(p, "ewbsListNo")) && str(scan, "hewbNo").equals(str(p, "hewbNo"))) {
                    it.remove();
                    JsonObject tray = stub.find("trays", "trayNo", str(scan, "trayNo"));
                    if (tray != null) {
                        tray.getAsJsonArray("pieces").remove(new JsonPrimitive(str(scan, "hewbNo")));
                    }
                    return ok(null);
                }
            }
            return fail("该件未扫描，不能撤销：" + str(p, "hewbNo"));
        });
        stub.background("QUERY_RETURN_HEWB", p -> {
            String message = str(stub.find("waybills", "ewbNo", str(p, "ewbNo")), "interceptMsg");
            JsonObject reply = ok(message.isEmpty() ? "0" : "1");
            reply.addProperty("errMessage", message);
            return reply;
        });
        stub.background("CONFIRM_ASSIST_HEWB_RECORD", p -> helpRecord(stub, p));
        stub.background("LOAD_ASTRICT", p -> {
            JsonArray employees = new JsonArray();
            for (JsonElement employeeNo : p.getAsJsonArray("groupList")) {
                JsonObject employee = new JsonObject();
                employee.addProperty("employeeNo", employeeNo.getAsString());
                employee.addProperty("limitLevel", num(stub.find("employeeLimits", "employeeNo", employeeNo.getAsString()), "limitLevel"));
                employees.add(employee);
            }
            JsonObject site = new JsonObject();
            JsonObject limit = stub.find("teamLimits", "siteId", str(p, "siteId"));
            site.addProperty("limitLevel", limit == null ? 1 : num(limit, "limitLevel"));
            JsonObject date = new JsonObject();
            date.add("loadEmployeeList", employees);
            date.add("loadSiteList", site);
            return ok(date);
        });
    }

    static void registerLoading(BackendStub stub) {
        stub.background("QUERY_LOAD_TASK_LIST", p -> {
            JsonArray tasks = new JsonArray();
            for (JsonObject task : rows(stub, "loadTasks", "siteId", str(p, "siteId"))) {
                if (num(task, "status") != 2) {
                    tasks.add(task.deepCopy());
                }
            }
            return ok(tasks);
        });
        stub.background("QUERY_TRUNK_LOAD_TASK", p -> {
            for (JsonObject task : rows(stub, "loadTasks", "carNo", str(p, "carNo"))) {
                if (str(task, "siteId").equals(str(p, "siteId")) && num(task, "ewbsListType") == 2 && num(task, "status") != 2) {
                    return ok(loadTask(stub, task));
                }
            }
            return fail("该车没有干线装车任务：" + str(p, "carNo"));
        });
        stub.background("QUERY_CAR_INFO", p -> {
            JsonObject car = stub.find("cars", "carNo", str(p, "carNo"));
            return car == null ? fail("车辆不存在：" + str(p, "carNo")) : ok(car);
        });
        stub.background("ADD_LOAD_TASK", p -> {
            JsonObject car = stub.find("cars", "carNo", str(p, "carNo"));
            if (car == null) {
                return fail("车辆不存在：" + str(p, "carNo"));
            }
            if (str(p, "nextSiteId").isEmpty()) {
                return fail("下一站为空");
            }
            JsonObject task = new JsonObject();
            task.addProperty("ewbsListNo", String.valueOf(3630000001L + stub.table("loadTasks").size()));
            for (String key : new String[]{"carNo", "siteId", "nextSiteId", "nextSiteName", "areaName"}) {
                task.addProperty(key, str(p, key));
            }
            task.addProperty("ewbsListType", 1);
            task.addProperty("status", 0);
            task.addProperty("ratedWeight", str(car, "ratedWeight"));
            task.addProperty("ratedVol", str(car, "ratedVol"));
            stub.table("loadTasks").add(task);
            return ok(task);
        });
        stub.background("QUERY_LOAD_INVENTORY", p -> {
            JsonObject task = stub.find("loadTasks", "ewbsListNo", str(p, "ewbsListNo"));
            return task == null ? fail("装车任务不存在：" + str(p, "ewbsListNo")) : ok(loadTask(stub, task));
        });
        stub.background("UPLOAD_LOAD_SCAN", p -> {
            JsonObject task = stub.find("loadTasks", "ewbsListNo", str(p, "ewbsListNo"));
            if (task == null || num(task, "status") == 2) {
                return fail(task == null ? "装车任务不存在：" + str(p, "ewbsListNo") : "该车已发车");
            }
            if (!stock(stub, task).contains(stub.find("waybills", "ewbNo", str(p, "ewbNo")))) {
                return fail("该件不是本车的装车货物：" + str(p, "hewbNo"));
            }
            for (JsonObject scan : rows(stub, "loadScans", "hewbNo", str(p, "hewbNo"))) {
                if (str(scan, "ewbsListNo").equals(str(p, "ewbsListNo"))) {
                    return ok(null);
                }
            }
            stub.table("loadScans").add(p.deepCopy());
            return ok(null);
        });
        stub.background("SEND_CAR", p -> {
            JsonObject task = stub.find("loadTasks", "ewbsListNo", str(p, "ewbsListNo"));
            if (task == null || num(task, "status") == 2) {
                return fail(task == null ? "装车任务不存在：" + str(p, "ewbsListNo") : "该车已发车");
            }
            if (rows(stub, "loadScans", "ewbsListNo", str(p, "ewbsListNo")).isEmpty()) {
                return fail("没有装车扫描，不能发车");
            }
            task.addProperty("status", 2);
            return ok(null);
        });
        stub.background("QUERY_TEMPORARY_STORAGE", p -> {
            Set<String> taskNos = new LinkedHashSet<>();
            Set<String> lists = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (JsonObject parcel : rows(stub, "temporaryStorage", "siteId", str(p, "siteId"))) {
                if (num(parcel, "status") != 2 && (str(p, "ewbsListNo").isEmpty() || str(p, "ewbsListNo").equals(str(parcel, "ewbsListNo")))) {
                    taskNos.add(str(parcel, "taskNo"));
                    lists.add(str(parcel, "ewbsListNo"));
                    list.add(parcel.deepCopy());
                }
            }
            JsonObject date = new JsonObject();
            date.addProperty("siteName", str(stub.find("sites", "siteId", str(p, "siteId")), "siteName"));
            date.addProperty("taskNo", String.join(",", taskNos));
            date.addProperty("ewbsListNo", String.join(",", lists));
            date.add("list", list);
            return ok(date);
        });
        stub.background("CONFIRM_TEMPORARY_STORAGE", p -> temporaryState(stub, p, 1));
        stub.background("REPEAL_TEMPORARY_LOADING", p -> temporaryState(stub, p, 2));
    }

    private static JsonObject temporaryState(BackendStub stub, JsonObject p, int status) {
        List<JsonObject> parcels = new ArrayList<>();
        for (JsonElement hewbNo : p.getAsJsonArray("hewbNos")) {
            JsonObject parcel = stub.find("temporaryStorage", "hewbNo", hewbNo.getAsString());
            if (parcel == null || !str(parcel, "siteId").equals(str(p, "siteId")) || num(parcel, "status") == 2) {
                return fail("暂存件不存在或已撤销：" + hewbNo.getAsString());
            }
            parcels.add(parcel);
        }
        for (JsonObject parcel : parcels) {
            parcel.addProperty("status", status);
        }
        return ok(null);
    }

    /** The hub's stock bound for the task's next site. */
    private static List<JsonObject> stock(BackendStub stub, JsonObject task) {
        List<JsonObject> stock = new ArrayList<>();
        for (JsonObject waybill : rows(stub, "waybills", "stockSiteId", str(task, "siteId"))) {
            if (str(waybill, "nextSiteId").equals(str(task, "nextSiteId"))) {
                stock.add(waybill);
            }
        }
        return stock;
    }

    /** The task with its stock as pdaCarOperationData rows; inventoryPiece: pieces not loaded yet. */
    private static JsonObject loadTask(BackendStub stub, JsonObject task) {
        JsonObject date = task.deepCopy();
        JsonArray models = new JsonArray();
        String weight = "0";
        String vol = "0";
        int piece = 0;
        int inventory = 0;
        for (JsonObject waybill : stock(stub, task)) {
            JsonObject model = model(waybill, str(task, "ewbsListNo"), str(task, "carNo"), 1);
            int left = num(waybill, "piece") - rows(stub, "loadScans", "ewbNo", str(waybill, "ewbNo")).size();
            model.addProperty("inventoryPiece", left);
            model.addProperty("nextSiteName", str(task, "nextSiteName"));
            models.add(model);
            weight = sum(weight, str(waybill, "weight"));
            vol = sum(vol, str(waybill, "vol"));
            piece += num(waybill, "piece");
            inventory += left;
        }
        date.addProperty("weight", weight);
        date.addProperty("vol", vol);
        date.addProperty("ewbNum", models.size());
        date.addProperty("piece", piece);
        date.addProperty("inventoryPiece", inventory);
        date.add("ewbsList", models);
        return date;
    }

    /** A waybill as a pdaCarOperationData row. */
    private static JsonObject model(JsonObject waybill, String ewbsListNo, String carNo, int operationType) {
        JsonObject model = new JsonObject();
        model.addProperty("ewbNo", str(waybill, "ewbNo"));
        model.addProperty("ewbsListNo", ewbsListNo);
        model.addProperty("piece", num(waybill, "piece"));
        model.addProperty("calcWeight", str(waybill, "calcWeight"));
        model.addProperty("mainWeight", str(waybill, "weight"));
        model.addProperty("mainVol", str(waybill, "vol"));
        model.addProperty("sendSiteName", str(waybill, "sendSiteName"));
        model.addProperty("carNo", carNo);
        model.addProperty("operationType", operationType);
        model.addProperty("returnFlag", str(waybill, "interceptMsg").isEmpty() ? 0 : 1);
        return model;
    }

    static List<JsonObject> rows(BackendStub stub, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : stub.table(table)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static int num(JsonObject o, String field) {
        String text = str(o, field);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    static String sum(String a, String b) {
        return new BigDecimal(a.isEmpty() ? "0" : a).add(new BigDecimal(b.isEmpty() ? "0" : b)).stripTrailingZeros().toPlainString();
    }

    private static List<JsonObject> single(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    /** An unloading task's key is one handover list's ewbsListNo or a taskNo covering several. */
    static List<JsonObject> unloadLists(BackendStub stub, String key) {
        List<JsonObject> lists = rows(stub, "unloadTasks", "ewbsListNo", key);
        return lists.isEmpty() ? rows(stub, "unloadTasks", "taskNo", key) : lists;
    }

    private static List<JsonObject> waybills(BackendStub stub, List<JsonObject> lists) {
        List<JsonObject> waybills = new ArrayList<>();
        for (JsonObject list : lists) {
            waybills.addAll(rows(stub, "waybills", "ewbsListNo", str(list, "ewbsListNo")));
        }
        return waybills;
    }

    private static JsonObject unloadTask(BackendStub stub, JsonObject p) {
        String key;
        List<JsonObject> lists;
        if (!str(p, "ewbNo").isEmpty()) {
            JsonObject waybill = stub.find("waybills", "ewbNo", str(p, "ewbNo"));
            key = str(waybill, "ewbsListNo");
            lists = key.isEmpty() ? new ArrayList<>() : rows(stub, "unloadTasks", "ewbsListNo", key);
            if (lists.isEmpty()) {
                return fail("该运单没有卸车任务：" + str(p, "ewbNo"));
            }
        } else {
            key = str(p, str(p, "taskNo").isEmpty() ? "ewbsListNo" : "taskNo");
            lists = str(p, "taskNo").isEmpty() ? rows(stub, "unloadTasks", "ewbsListNo", key) : rows(stub, "unloadTasks", "taskNo", key);
            if (lists.isEmpty()) {
                return fail((str(p, "taskNo").isEmpty() ? "交接单不存在：" : "任务号不存在：") + key);
            }
        }
        for (JsonObject list : lists) {
            if (!str(list, "siteId").equals(str(p, "siteId"))) {
                return fail("不是本站点的卸车任务：" + key);
            }
            if (num(list, "status") == 2) {
                return fail("卸车任务已完成：" + key);
            }
        }
        return taskReply(stub, key, lists, str(p, "ewbNo"));
    }

    /** The task's summary, its lists' departure sites and its waybills as pdaCarOperationData rows. */
    private static JsonObject taskReply(BackendStub stub, String key, List<JsonObject> lists, String onlyEwbNo) {
        Set<String> cars = new LinkedHashSet<>();
        Set<String> sendSites = new LinkedHashSet<>();
        JsonArray sites = new JsonArray();
        JsonArray models = new JsonArray();
        String weight = "0";
        String vol = "0";
        int piece = 0;
        for (JsonObject list : lists) {
            cars.add(str(list, "carNo"));
            sendSites.add(str(list, "sendSiteName"));
            int listPiece = 0;
            List<JsonObject> waybills = rows(stub, "waybills", "ewbsListNo", str(list, "ewbsListNo"));
            for (JsonObject waybill : waybills) {
                if (!onlyEwbNo.isEmpty() && !onlyEwbNo.equals(str(waybill, "ewbNo"))) {
                    continue;
                }
                JsonObject model = model(waybill, str(list, "ewbsListNo"), str(list, "carNo"), 2);
                models.add(model);
                weight = sum(weight, str(waybill, "weight"));
                vol = sum(vol, str(waybill, "vol"));
                listPiece += num(waybill, "piece");
            }
            JsonObject site = new JsonObject();
            site.addProperty("ewbsListNo", str(list, "ewbsListNo"));
            site.addProperty("sendSiteName", str(list, "sendSiteName"));
            site.addProperty("ewbNum", waybills.size());
            site.addProperty("piece", listPiece);
            sites.add(site);
            piece += listPiece;
        }
        JsonObject date = new JsonObject();
        date.addProperty("ewbsListNo", key);
        date.addProperty("taskNo", str(lists.get(0), "taskNo"));
        date.addProperty("carNo", String.join("、", cars));
        date.addProperty("sendSiteName", String.join("、", sendSites));
        date.addProperty("weight", weight);
        date.addProperty("vol", vol);
        date.addProperty("ewbNum", models.size());
        date.addProperty("piece", piece);
        date.add("sites", sites);
        date.add("ewbsList", models);
        return ok(date);
    }

    private static JsonObject unloadScan(BackendStub stub, JsonObject p) {
        JsonObject waybill = stub.find("waybills", "ewbNo", str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在：" + str(p, "ewbNo"));
        }
        List<JsonObject> lists = unloadLists(stub, str(p, "ewbsListNo"));
        boolean inTask = false;
        for (JsonObject list : lists) {
            if (num(list, "status") == 2) {
                return fail("卸车任务已完成");
            }
            inTask |= str(list, "ewbsListNo").equals(str(waybill, "ewbsListNo"));
        }
        if (!inTask) {
            return fail("该件不属于本卸车任务：" + str(p, "hewbNo"));
        }
        for (JsonObject scan : rows(stub, "unloadScans", "hewbNo", str(p, "hewbNo"))) {
            if (str(scan, "ewbsListNo").equals(str(p, "ewbsListNo"))) {
                return ok(null);
            }
        }
        stub.table("unloadScans").add(p.deepCopy());
        JsonObject tray = stub.find("trays", "trayNo", str(p, "trayNo"));
        if (tray != null) {
            if (!tray.has("pieces")) {
                tray.add("pieces", new JsonArray());
            }
            tray.getAsJsonArray("pieces").add(str(p, "hewbNo"));
        }
        return ok(null);
    }

    /** lastCargoNo "": may nextCargoNo (a tray or cage) be opened; else may the piece go on the tray. */
    private static JsonObject trayCheck(BackendStub stub, JsonObject p) {
        boolean opening = str(p, "lastCargoNo").isEmpty();
        String trayNo = opening ? str(p, "nextCargoNo") : str(p, "lastCargoNo");
        JsonObject tray = stub.find("trays", "trayNo", trayNo);
        if (tray == null || !str(tray, "siteId").equals(str(p, "siteId"))) {
            return fail("托盘/笼车不存在：" + trayNo);
        }
        if (tray.has("closed") && tray.get("closed").getAsBoolean()) {
            return fail("该托盘/笼车已完成：" + trayNo);
        }
        if (!opening && tray.has("pieces") && tray.getAsJsonArray("pieces").size() >= num(tray, "maxPiece")) {
            return fail("托盘已满，请更换托盘：" + trayNo);
        }
        return ok(null);
    }

    private static JsonObject helpRecord(BackendStub stub, JsonObject p) {
        if ("0".equals(str(p, "type"))) {
            if (str(p, "employeeNo").isEmpty()) {
                return fail("协助人员为空");
            }
            JsonObject record = p.deepCopy();
            record.addProperty("assistId", "36A" + (stub.table("helpRecords").size() + 1));
            record.addProperty("status", 0);
            stub.table("helpRecords").add(record);
            return ok(str(record, "assistId"));
        }
        for (JsonObject record : rows(stub, "helpRecords", "hewbNo", str(p, "hewbNo"))) {
            if (num(record, "status") == 0) {
                record.addProperty("status", 1);
                JsonObject reply = ok(null);
                reply.addProperty("errMessage", "协助记录已撤销");
                return reply;
            }
        }
        return fail("没有该件的协助记录：" + str(p, "hewbNo"));
    }
}

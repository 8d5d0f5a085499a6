/*
 * Backend stand-in (see BackendStub): a station's customers and their goods classifies, on the
 * app-service address. Each code keeps the reply keys its caller reads: the list result /
 * errorInfo / queryBasicAppCustomerinfos, add, update and delete Status / Message, the goods
 * classify service status / errMessage / date. Goods models (S1) are read by the catalogue scan.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class CustomerHandlers {
    static void register(BackendStub stub) {
        stub.appService("201810171508", p -> list(stub, p));
        stub.appService("201810171507", p -> {
            JsonObject customer = stub.find("customers", "appCustomerId", str(p, "appCustomerId"));
            if (customer == null) {
                return status(false, "客户不存在");
            }
            stub.table("customers").remove(customer);
            removeAll(stub.table("goodsClassifies"), "appCustomerId", str(p, "appCustomerId"));
            return status(true, "删除成功");
        });
        stub.appService("201810171506", p -> save(stub, p, new JsonObject()));
        stub.appService("201902151331", p -> {
            JsonObject customer = stub.find("customers", "appCustomerId", str(p, "appCustomerId"));
            return customer == null ? status(false, "客户不存在") : save(stub, p, customer);
        });
        stub.appService("201909101422", p -> goodsClassify(stub, p));
    }

    /** The customers of the user's site whose name holds appCustomerName. */
    private static JsonObject list(BackendStub stub, JsonObject p) {
        JsonObject reply = new JsonObject();
        JsonArray rows = new JsonArray();
        reply.add("queryBasicAppCustomerinfos", rows);
        JsonObject user = stub.find("users", "userId", str(p, "userID"));
        if (user == null) {
            reply.addProperty("result", 1);
            reply.addProperty("errorInfo", "用户不存在：" + str(p, "userID"));
            return reply;
        }
        for (JsonElement e : stub.table("customers")) {
            JsonObject customer = e.getAsJsonObject();
            if (str(customer, "siteId").equals(str(user, "siteId"))
                    && str(customer, "appCustomerName").contains(str(p, "appCustomerName"))) {
                rows.add(customer.deepCopy());
            }
        }
        reply.addProperty("result", 0);
        reply.addProperty("errorInfo", "");
        return reply;
    }

    /** Adds (a new record) or updates a customer; a name is required and unique in the site. */
    private static JsonObject save(BackendStub stub, JsonObject p, JsonObject customer) {
        String name = str(p, "appCustomerName").trim();
        if (name.isEmpty() || name.length() > 40) {
            return status(false, "客户名称不能为空且不超过40个字");
        }
        for (JsonElement e : stub.table("customers")) {
            JsonObject other = e.getAsJsonObject();
            if (other != customer && str(other, "siteId").equals(str(p, "siteId")) && str(other, "appCustomerName").equals(name)) {
                return status(false, "客户名称已存在：" + name);
            }
        }
        boolean add = !customer.has("appCustomerId");
        if (add) {
            customer.addProperty("appCustomerId", nextId(stub.table("customers"), "appCustomerId"));
            stub.table("customers").add(customer);
        }
        customer.addProperty("appCustomerName", name);
        customer.addProperty("appCustomerPhone", str(p, "appCustomerPhone"));
        customer.addProperty("siteId", str(p, "siteId"));
        customer.addProperty("createdBy", str(p, "createdBy"));
        customer.addProperty("createdTime", str(p, "createdTime"));
        customer.addProperty("smsModeId", p.has("smsModeId") ? p.get("smsModeId").getAsLong() : 0);
        return status(true, add ? "添加成功" : "修改成功");
    }

    /** operationType S2 list, D delete, I add, U rename; S1 the models of a classify. */
    private static JsonObject goodsClassify(BackendStub stub, JsonObject p) {
        JsonObject data = p.has("operationData") ? p.getAsJsonObject("operationData") : new JsonObject();
        JsonArray classifies = stub.table("goodsClassifies");
        String type = str(p, "operationType");
        if ("S2".equals(type)) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : classifies) {
                if (str(e.getAsJsonObject(), "appCustomerId").equals(str(data, "appCustomerId"))) {
                    rows.add(e.deepCopy());
                }
            }
            return ok(rows);
        }
        if ("S1".equals(type)) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : stub.table("goodsModels")) {
                if (str(e.getAsJsonObject(), "goodsClassifyId").equals(str(data, "goodsClassifyId"))) {
                    rows.add(e.deepCopy());
                }
            }
            return ok(rows);
        }
        if ("I".equals(type)) {
            if (stub.find("customers", "appCustomerId", str(data, "appCustomerId")) == null) {
                return BackendStub.fail("客户不存在");
            }
            if (str(data, "goodsClassifyName").trim().isEmpty()) {
                return BackendStub.fail("物品分类名称不能为空");
            }
            JsonObject classify = new JsonObject();
            classify.addProperty("goodsClassifyId", nextId(classifies, "goodsClassifyId"));
            classify.addProperty("goodsClassifyName", str(data, "goodsClassifyName").trim());
            classify.addProperty("appCustomerId", data.get("appCustomerId").getAsLong());
            classifies.add(classify);
            return message(ok(classify), "添加成功");
        }
        JsonObject classify = stub.find("goodsClassifies", "goodsClassifyId", str(data, "goodsClassifyId"));
        if ("D".equals(type) && classify != null) {
            classifies.remove(classify);
            return message(ok(null), "删除成功");
        }
        if ("U".equals(type) && classify != null) {
            if (str(data, "goodsClassifyName").trim().isEmpty()) {
                return BackendStub.fail("物品分类名称不能为空");
            }
            classify.addProperty("goodsClassifyName", str(data, "goodsClassifyName").trim());
            return message(ok(classify), "修改成功");
        }
        return BackendStub.fail(classify == null ? "物品分类不存在" : "未知的操作类型：" + type);
    }

    private static JsonObject status(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", ok);
        reply.addProperty("Message", message);
        return reply;
    }

    private static JsonObject message(JsonObject reply, String message) {
        reply.addProperty("errMessage", message);
        return reply;
    }

    static long nextId(JsonArray table, String field) {
        long max = 0;
        for (JsonElement e : table) {
            max = Math.max(max, e.getAsJsonObject().has(field) ? e.getAsJsonObject().get(field).getAsLong() : 0);
        }
        return max + 1;
    }

    private static void removeAll(JsonArray table, String field, String value) {
        for (int i = table.size() - 1; i >= 0; i--) {
            if (str(table.get(i).getAsJsonObject(), field).equals(value)) {
                table.remove(i);
            }
        }
    }
}

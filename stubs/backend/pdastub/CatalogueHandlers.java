/*
 * Backend stand-in (see BackendStub): the catalogue scan's upload, the quantity check's upload
 * and the address look-up, all on the waybills of the store. An uploaded bill becomes (or
 * updates) the waybill of its master bill, so the other screens find it.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class CatalogueHandlers {
    /** The task columns that become the waybill's attributes, when sent with a value. */
    private static final String[] ATTRIBUTES = {"customerId", "customerName", "customerGoodName", "customerModelName", "goodsName",
            "waresType", "waresTypeName", "packageType", "insuredAmount", "payModeName", "serviceTypeName", "deliveryName",
            "receiptType", "smsTypeId", "taskPriceOpen", "taskPrice", "isVip", "isCountWeight", "isCountVolume", "employeeId", "piece"};

    static void register(BackendStub stub) {
        stub.background("UPLOAD_CATALOGUE_BILLS", p -> uploadCatalogue(stub, p));
        stub.background("UPLOAD_NEW_CATALOGUE", p -> uploadNewCatalogue(stub, p));
        stub.background("QUERY_EWB_ADDRESS", p -> {
            String bill = str(p, "ewbNo");
            JsonObject waybill = isBill(bill) ? stub.find("waybills", "ewbNo", master(bill)) : null;
            if (waybill == null) {
                return fail("单号不存在：" + bill);
            }
            JsonObject date = new JsonObject();
            for (String key : new String[]{"ewbNo", "receiveName", "phone", "address", "dispatchSiteName", "addressDeliveryType", "addressDeliveryRemark"}) {
                date.addProperty(key, str(waybill, key));
            }
            return ok(date);
        });
    }

    static boolean isMaster(String bill) {
        return bill.matches("[A-Za-z0-9]{8,13}");
    }

    static boolean isSon(String bill) {
        if (bill.length() < 16 || !bill.matches("[A-Za-z0-9]+\\d{8}") || !isMaster(bill.substring(0, bill.length() - 8))) {
            return false;
        }
        int count = Integer.parseInt(bill.substring(bill.length() - 8, bill.length() - 4));
        int index = Integer.parseInt(bill.substring(bill.length() - 4));
        return index >= 1 && index <= count;
    }

    static boolean isBill(String bill) {
        return isMaster(bill) || isSon(bill);
    }

    static String master(String bill) {
        return isSon(bill) ? bill.substring(0, bill.length() - 8) : bill;
    }

    /** The waybill of the master bill; a new one, of the uploading site, when there is none. */
    private static JsonObject waybill(BackendStub stub, String master, JsonObject p) {
        JsonObject waybill = stub.find("waybills", "ewbNo", master);
        if (waybill == null) {
            waybill = new JsonObject();
            waybill.addProperty("ewbNo", master);
            waybill.addProperty("siteId", str(p, "siteId"));
            waybill.addProperty("createdBy", str(p, "createdBy"));
            stub.table("waybills").add(waybill);
        }
        return waybill;
    }

    private static JsonObject uploadCatalogue(BackendStub stub, JsonObject p) {
        JsonArray bills = p.has("bills") ? p.getAsJsonArray("bills") : new JsonArray();
        if (str(p, "taskId").isEmpty() || bills.size() == 0) {
            return fail("没有需要上传的单号");
        }
        JsonArray date = new JsonArray();
        for (JsonElement e : bills) {
            JsonObject bill = e.getAsJsonObject();
            String no = str(bill, "bill");
            JsonObject result = new JsonObject();
            result.addProperty("bill", no);
            JsonObject existing = isBill(no) ? stub.find("waybills", "ewbNo", master(no)) : null;
            if (!isBill(no)) {
                result.addProperty("status", false);
                result.addProperty("errMessage", "单号不符合规则");
            } else if (existing != null && !str(existing, "catalogueTaskId").isEmpty() && !str(existing, "catalogueTaskId").equals(str(p, "taskId"))) {
                result.addProperty("status", false);
                result.addProperty("errMessage", "该单号已在其他任务录单");
            } else {
                JsonObject waybill = waybill(stub, master(no), p);
                for (String key : ATTRIBUTES) {
                    if (!str(bill, key).isEmpty()) {
                        waybill.addProperty(key, str(bill, key));
                    }
                }
                waybill.addProperty("weight", str(bill, "billWeight").isEmpty() ? str(bill, "weight") : str(bill, "billWeight"));
                waybill.addProperty("volume", str(bill, "billVolume").isEmpty() ? str(bill, "vol") : str(bill, "billVolume"));
                waybill.addProperty("catalogueTaskId", str(p, "taskId"));
                result.addProperty("status", true);
                result.addProperty("errMessage", "");
                result.addProperty("billSite", str(waybill, "dispatchSiteName"));
                result.addProperty("addressDeliveryType", str(waybill, "addressDeliveryType"));
                result.addProperty("addressDeliveryRemark", str(waybill, "address").isEmpty() ? "无收件地址" : str(waybill, "addressDeliveryRemark"));
            }
            date.add(result);
        }
        return ok(date);
    }

    private static JsonObject uploadNewCatalogue(BackendStub stub, JsonObject p) {
        JsonArray rows = p.has("rows") ? p.getAsJsonArray("rows") : new JsonArray();
        if (rows.size() == 0) {
            return fail("没有需要上传的数据");
        }
        JsonArray date = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            String no = str(row, "bill");
            JsonObject result = new JsonObject();
            result.addProperty("bill", no);
            result.addProperty("status", false);
            date.add(result);
            if (!isBill(no)) {
                result.addProperty("errMessage", "单号不符合规则");
                continue;
            }
            JsonObject existing = stub.find("waybills", "ewbNo", master(no));
            int count = isSon(no) ? Integer.parseInt(no.substring(no.length() - 8, no.length() - 4)) : 0;
            if (existing != null && count > 0 && existing.has("piece") && existing.get("piece").getAsInt() != count) {
                result.addProperty("errMessage", "件数不符：运单为" + existing.get("piece").getAsInt() + "件");
                continue;
            }
            JsonObject waybill = waybill(stub, master(no), p);
            if (count > 0) {
                waybill.addProperty("piece", count);
                JsonArray checked = waybill.has("checkedBills") ? waybill.getAsJsonArray("checkedBills") : new JsonArray();
                if (!checked.contains(new JsonPrimitive(no))) {
                    checked.add(no);
                }
                waybill.add("checkedBills", checked);
            }
            for (String key : new String[]{"weight", "volume", "price"}) {
                if (!str(row, key).isEmpty()) {
                    waybill.addProperty(key, str(row, key));
                }
            }
            result.addProperty("status", true);
            result.addProperty("errMessage", "");
        }
        return ok(date);
    }
}

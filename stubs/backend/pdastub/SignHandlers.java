/*
 * Backend stand-in (see BackendStub): signing waybills off and registering their electronic
 * receipts. Waybills (table waybills) carry their receiver, pieces, freight, destination site,
 * address location, receipt need (receipt) and scans; signs, receipt registrations and appeals are
 * kept in the tables signs, receipt_registers and sign_appeals.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class SignHandlers {
    /** A sign farther than this from the receiver's address is out of range. */
    static final int SCOPE_METRES = 2000;
    private static final String[] INFO_FIELDS = {"ewbNo", "recieveCustomer", "phone", "piece", "packageType", "freightCharge",
            "interceptEwbNo", "sendCustomer", "sendPhone", "calcWeight", "volume", "codCharge", "pickGoodMode", "deliveryWay",
            "shippingMethodName", "addressLocation", "remark"};
    private static final String[] SCAN_NAMES = {"", "收件扫描", "发件扫描", "到件扫描", "派件扫描"};
    private static final String[] SIGN_NAMES = {"正常签收", "异常签收", "分批签收"};

    static void register(BackendStub stub) {
        stub.background("QUERY_PDA_WAYBILL_INFO_BEFORE_SIGN", p -> info(stub, p));
        stub.background("QUERY_PDA_WAYBILL_CHECK_BEFORE_SIGN", p -> check(stub, p));
        stub.background("QUERY_HEWB_ARRIVE_AND_DISPATCH", p -> batches(stub, p));
        stub.background("SLIP_TYPE_LIST", p -> ok(stub.table("slip_types")));
        stub.background("QUERY_SIGN_PDA", p -> sign(stub, p));
        stub.background("RECEIPT_VALIDATE", p -> receiptValidate(stub, p));
        stub.background("RECEIPT_REGISTER", p -> receiptRegister(stub, p));
        stub.background("SIGN_SCOPE_APPEAL", p -> appeal(stub, p));
        stub.background("QUERY_EWB_TRACE", p -> trace(stub, p));
    }

    /** The waybill of a master bill or of a sub-bill (master + 8 digits). */
    private static JsonObject waybill(BackendStub stub, String ewbNo) {
        JsonObject waybill = stub.find("waybills", "ewbNo", ewbNo);
        if (waybill == null && ewbNo.length() > 13) {
            waybill = stub.find("waybills", "ewbNo", ewbNo.substring(0, ewbNo.length() - 8));
        }
        return waybill;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static boolean scanned(JsonObject waybill, int scanType, String siteId) {
        for (JsonElement e : array(waybill, "scans")) {
            if (e.getAsJsonObject().get("scanType").getAsInt() == scanType && siteId.equals(str(e.getAsJsonObject(), "siteId"))) {
                return true;
            }
        }
        return false;
    }

    /** The signs recorded for the waybill, oldest first. */
    private static List<JsonObject> signs(BackendStub stub, String ewbNo) {
        List<JsonObject> signs = new ArrayList<>();
        for (JsonElement e : stub.table("signs")) {
            if (ewbNo.equals(str(e.getAsJsonObject(), "ewbNo"))) {
                signs.add(e.getAsJsonObject());
            }
        }
        return signs;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject info(BackendStub stub, JsonObject p) {
        JsonObject waybill = waybill(stub, str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在");
        }
        JsonObject date = new JsonObject();
        for (String field : INFO_FIELDS) {
            if (waybill.has(field)) {
                date.add(field, waybill.get(field));
            }
        }
        date.addProperty("electronicFlag", waybill.has("receipt"));
        date.addProperty("uploadFlag", stub.find("receipt_registers", "ewbNo", str(waybill, "ewbNo")) != null);
        return ok(date);
    }

    private static JsonObject check(BackendStub stub, JsonObject p) {
        JsonObject waybill = waybill(stub, str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在");
        }
        if (waybill.has("interceptHold") && waybill.get("interceptHold").getAsBoolean()) {
            return fail("拦截件");
        }
        if (!scanned(waybill, 3, str(p, "siteId"))) {
            return fail("该运单未做到件扫描，请先做到件扫描");
        }
        if (!scanned(waybill, 4, str(p, "siteId"))) {
            return fail("该运单未做派件扫描，请先做派件扫描");
        }
        return ok(null);
    }

    /** The sub-bills arrived here and those signed in earlier batches, with the pieces signed so far. */
    private static JsonObject batches(BackendStub stub, JsonObject p) {
        JsonObject waybill = waybill(stub, str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在");
        }
        JsonArray repeatList = new JsonArray();
        int scanPiece = 0;
        int batchesOperateType = 0;
        for (JsonObject sign : signs(stub, str(waybill, "ewbNo"))) {
            if (sign.get("signType").getAsInt() == 2) {
                repeatList.addAll(array(sign, "batchesEwbNo"));
                scanPiece += sign.get("scan_piece").getAsInt();
                batchesOperateType = sign.get("batchesOperateType").getAsInt();
            }
        }
        JsonArray ewbNoList = new JsonArray();
        for (JsonElement e : array(waybill, "scans")) {
            JsonObject scan = e.getAsJsonObject();
            if (scan.get("scanType").getAsInt() == 3 && str(p, "siteId").equals(str(scan, "siteId"))
                    && scan.has("hewbNo") && !repeatList.contains(scan.get("hewbNo"))) {
                ewbNoList.add(scan.get("hewbNo"));
            }
        }
        JsonObject date = new JsonObject();
        date.add("ewbNoList", ewbNoList);
        date.add("repeatList", repeatList);
        date.addProperty("batchesOperateType", batchesOperateType);
        date.add("piece", waybill.get("piece"));
        date.addProperty("scanPiece", scanPiece);
        return ok(date);
    }

    private static JsonObject sign(BackendStub stub, JsonObject p) {
        JsonArray results = new JsonArray();
        for (JsonElement e : array(p, "signs")) {
            JsonObject sign = e.getAsJsonObject();
            String refusal = refusal(stub, p, sign);
            JsonObject result = new JsonObject();
            result.addProperty("ewbNo", str(sign, "ewbNo"));
            JsonObject resultInfo = new JsonObject();
            resultInfo.addProperty("status", refusal == null ? "S" : "F");
            resultInfo.addProperty("errorMsg", refusal == null ? "" : refusal);
            result.add("resultInfo", resultInfo);
            if (refusal == null) {
                JsonObject record = sign.deepCopy();
                record.remove("images");
                record.addProperty("imageCount", array(sign, "images").size());
                record.addProperty("siteId", str(p, "siteId"));
                record.addProperty("userId", str(p, "userId"));
                String address = str(waybill(stub, str(sign, "ewbNo")), "addressLocation");
                boolean inScope = true;
                if (sign.has("longitudeLatitude") && address.contains(",")) {
                    double metres = metres(str(sign, "longitudeLatitude"), address);
                    record.addProperty("distance", Math.round(metres));
                    inScope = metres <= SCOPE_METRES;
                }
                record.addProperty("ifInScope", inScope);
                stub.table("signs").add(record);
                result.addProperty("ifInScope", inScope);
                result.addProperty("kilometer", String.valueOf(SCOPE_METRES));
            }
            results.add(result);
        }
        return ok(results);
    }

    /** Why the sign is refused, or null. */
    private static String refusal(BackendStub stub, JsonObject p, JsonObject sign) {
        JsonObject waybill = waybill(stub, str(sign, "ewbNo"));
        if (waybill == null) {
            return "运单不存在";
        }
        if (!str(waybill, "destSiteId").equals(str(p, "siteId"))) {
            return "签收网点非运单目的网点或其下属二级网点，请更换正确签收账号";
        }
        if (array(sign, "images").size() == 0) {
            return "签收图片不能为空";
        }
        int signedPieces = 0;
        for (JsonObject earlier : signs(stub, str(waybill, "ewbNo"))) {
            if (earlier.get("signType").getAsInt() != 2) {
                return "运单重复";
            }
            signedPieces += earlier.get("scan_piece").getAsInt();
        }
        int signType = sign.get("signType").getAsInt();
        if (signType == 1 && (!sign.has("slipTypeId") || stub.find("slip_types", "slipTypeId", str(sign, "slipTypeId")) == null)) {
            return "请选择异常类型";
        }
        if (signType == 2) {
            int pieces = sign.has("scan_piece") ? sign.get("scan_piece").getAsInt() : 0;
            if (pieces <= 0) {
                return "请填写此次部分签收件数";
            }
            if (signedPieces + pieces > waybill.get("piece").getAsInt()) {
                return "签收件数总和不能大于录单件数";
            }
        }
        return null;
    }

    /** The distance in metres between two "longitude,latitude" points. */
    static double metres(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1].trim()));
        double lat2 = Math.toRadians(Double.parseDouble(b[1].trim()));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(b[0].trim()) - Double.parseDouble(a[0].trim()));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject receiptValidate(BackendStub stub, JsonObject p) {
        JsonObject waybill = waybill(stub, str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在");
        }
        if (!waybill.has("receipt")) {
            return fail("该运单无电子回单");
        }
        JsonObject date = waybill.getAsJsonObject("receipt").deepCopy();
        date.add("ewbNo", waybill.get("ewbNo"));
        return ok(date);
    }

    private static JsonObject receiptRegister(BackendStub stub, JsonObject p) {
        JsonObject waybill = waybill(stub, str(p, "ewbNo"));
        if (waybill == null || !waybill.has("receipt")) {
            return fail("该运单无电子回单");
        }
        if (array(p, "images").size() == 0) {
            return fail("回单图片不能为空");
        }
        JsonObject record = new JsonObject();
        record.add("ewbNo", waybill.get("ewbNo"));
        record.addProperty("imageCount", array(p, "images").size());
        record.addProperty("siteId", str(p, "siteId"));
        record.addProperty("userId", str(p, "userId"));
        record.addProperty("registerTime", now());
        stub.table("receipt_registers").add(record);
        JsonObject reply = ok(null);
        reply.addProperty("errMessage", "电子回单登记成功");
        return reply;
    }

    private static JsonObject appeal(BackendStub stub, JsonObject p) {
        List<JsonObject> signs = signs(stub, str(p, "ewbNo"));
        if (signs.isEmpty()) {
            return fail("该运单无签收记录");
        }
        if (signs.get(signs.size() - 1).get("ifInScope").getAsBoolean()) {
            return fail("该运单签收在范围内，无需申诉");
        }
        if (stub.find("sign_appeals", "ewbNo", str(p, "ewbNo")) != null) {
            return fail("该运单已申诉");
        }
        if (array(p, "images").size() == 0 || "".equals(str(p, "appealDesc"))) {
            return fail("申诉描述和图片不能为空");
        }
        JsonObject record = new JsonObject();
        for (String field : new String[]{"ewbNo", "appealDesc", "siteId", "userId"}) {
            record.addProperty(field, str(p, field));
        }
        record.addProperty("imageCount", array(p, "images").size());
        stub.table("sign_appeals").add(record);
        JsonObject reply = ok(null);
        reply.addProperty("errMessage", "申诉成功");
        return reply;
    }

    /** The waybill's scans, signs and receipt registration, oldest first. */
    private static JsonObject trace(BackendStub stub, JsonObject p) {
        JsonObject waybill = waybill(stub, str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在");
        }
        List<JsonObject> traces = new ArrayList<>();
        for (JsonElement e : array(waybill, "scans")) {
            JsonObject scan = e.getAsJsonObject();
            traces.add(traceRow(stub, str(scan, "scanTime"), str(scan, "siteId"),
                    SCAN_NAMES[scan.get("scanType").getAsInt()] + (scan.has("hewbNo") ? " " + str(scan, "hewbNo") : "")));
        }
        for (JsonObject sign : signs(stub, str(waybill, "ewbNo"))) {
            traces.add(traceRow(stub, str(sign, "signTime"), str(sign, "siteId"),
                    SIGN_NAMES[sign.get("signType").getAsInt()] + ("".equals(str(sign, "signMan")) ? "" : " 签收人：" + str(sign, "signMan"))));
        }
        JsonObject receipt = stub.find("receipt_registers", "ewbNo", str(waybill, "ewbNo"));
        if (receipt != null) {
            traces.add(traceRow(stub, str(receipt, "registerTime"), str(receipt, "siteId"), "电子回单已登记"));
        }
        traces.sort(Comparator.comparing(t -> str(t, "scanTime")));
        return ok(traces);
    }

    private static JsonObject traceRow(BackendStub stub, String time, String siteId, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("scanTime", time);
        row.addProperty("siteName", str(stub.find("sites", "siteId", siteId), "siteName"));
        row.addProperty("desc", desc);
        return row;
    }
}

/*
 * Backend stand-in (see BackendStub): the station's scans (send, detain, loading), the pickers of
 * the send scan (cars, handover lists, storehouse areas), the repeal of scans and the pieces not
 * yet scanned. Seed: stubs/seed/station.json (waybills, stationCars, ewbsLists, storehouseAreas,
 * problems); received scans go to the table stationScans.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class StationHandlers {
    static void register(BackendStub stub) {
        // A seeded waybill may give its date as days before today, so that date ranges find it.
        for (JsonElement e : stub.table("waybills")) {
            JsonObject waybill = e.getAsJsonObject();
            if (waybill.has("ewbDaysAgo") && !waybill.has("ewbDate")) {
                waybill.addProperty("ewbDate", time(new Date(System.currentTimeMillis() - waybill.get("ewbDaysAgo").getAsLong() * 86400000L)));
            }
        }
        stub.background("QUERY_SITE_CAR_LIST", p -> ok(rows(stub, "stationCars", "siteId", str(p, "siteId"))));
        stub.background("QUERY_STOREHOUSE_AREA", p -> ok(rows(stub, "storehouseAreas", "siteId", str(p, "siteId"))));
        stub.background("QUERY_EWBS_LIST", p -> ewbsLists(stub, p));
        stub.background("QUERY_SEND_SCAN_EWB_INFO", p -> sendScanEwbInfo(stub, p));
        stub.background("UPLOAD_PDA_SCAN_DATA", p -> uploadScans(stub, p));
        stub.background("QUERY_MISS_EWB_NO", p -> missEwbNo(stub, p));
        stub.background("REPEAL_SCAN_EWB", p -> repealScans(stub, p));
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** The main bill of a scanned number: a sub-bill is its main bill and 8 digits. */
    static String mainBill(BackendStub stub, String no) {
        if (stub.find("waybills", "ewbNo", no) == null && no.length() > 13) {
            return no.substring(0, no.length() - 8);
        }
        return no;
    }

    private static JsonArray rows(BackendStub stub, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : stub.table(table)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                rows.add(e.deepCopy());
            }
        }
        return rows;
    }

    /** The site's open handover lists, to the next site when one is given. */
    private static JsonObject ewbsLists(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        for (JsonElement e : stub.table("ewbsLists")) {
            JsonObject list = e.getAsJsonObject();
            if (str(list, "siteId").equals(str(p, "siteId")) && "0".equals(str(list, "status"))
                    && ("".equals(str(p, "nextSiteId")) || str(list, "nextSiteId").equals(str(p, "nextSiteId")))) {
                JsonObject row = new JsonObject();
                row.addProperty("ewbsListNo", str(list, "ewbsListNo"));
                row.addProperty("ewbsListName", str(list, "ewbsListNo") + " " + str(list, "nextSiteName") + " " + str(list, "carNo"));
                date.add(row);
            }
        }
        return ok(date);
    }

    private static JsonObject sendScanEwbInfo(BackendStub stub, JsonObject p) {
        JsonObject waybill = stub.find("waybills", "ewbNo", str(p, "ewbNo"));
        if (waybill == null) {
            return fail("运单不存在：" + str(p, "ewbNo"));
        }
        JsonObject date = new JsonObject();
        date.addProperty("ewbNo", str(waybill, "ewbNo"));
        date.add("piece", waybill.get("piece"));
        for (String key : new String[]{"weight", "calcWeight", "vol", "sendPhone", "noticeMsg"}) {
            date.addProperty(key, str(waybill, key));
        }
        date.addProperty("interceptEwbNo", waybill.has("intercept") ? waybill.get("intercept").getAsInt() : 0);
        date.addProperty("goodsCategory", waybill.has("goodsCategory") ? waybill.get("goodsCategory").getAsInt() : 0);
        return ok(date);
    }

    /** One result per piece; a piece of an unknown waybill is refused, a piece sent twice kept once. */
    private static JsonObject uploadScans(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("list")) {
            JsonObject row = e.getAsJsonObject();
            String hewbNo = str(row, "hewbNo");
            String error = "";
            if (stub.find("waybills", "ewbNo", mainBill(stub, hewbNo)) == null) {
                error = "运单不存在：" + hewbNo;
            } else if (findScan(stub, str(p, "siteId"), str(p, "scanType"), hewbNo, null) == null) {
                JsonObject scan = new JsonObject();
                scan.addProperty("ewbNo", mainBill(stub, hewbNo));
                scan.addProperty("hewbNo", hewbNo);
                for (String key : new String[]{"scanType", "siteId", "userId", "carNo", "areaName", "ewbsListNo", "reasonId", "reasonName"}) {
                    scan.addProperty(key, str(p, key));
                }
                for (String key : new String[]{"nextSiteId", "nextSiteName", "sendPhone"}) {
                    scan.addProperty(key, "".equals(str(row, key)) ? str(p, key) : str(row, key));
                }
                scan.addProperty("scanTime", time(new Date()));
                scan.addProperty("repealed", false);
                stub.table("stationScans").add(scan);
            }
            date.add(result(hewbNo, error));
        }
        return ok(date);
    }

    static JsonObject result(String hewbNo, String error) {
        JsonObject row = new JsonObject();
        row.addProperty("hewbNo", hewbNo);
        JsonObject resultInfo = new JsonObject();
        resultInfo.addProperty("status", "".equals(error) ? "S" : "F");
        resultInfo.addProperty("errorMsg", error);
        row.add("resultInfo", resultInfo);
        return row;
    }

    /** A scan of the site that is not repealed; scanType and ewbsListNo are matched when given. */
    static JsonObject findScan(BackendStub stub, String siteId, String scanType, String hewbNo, String ewbsListNo) {
        for (JsonElement e : stub.table("stationScans")) {
            JsonObject scan = e.getAsJsonObject();
            if (str(scan, "siteId").equals(siteId) && str(scan, "hewbNo").equals(hewbNo) && !scan.get("repealed").getAsBoolean()
                    && (scanType == null || str(scan, "scanType").equals(scanType))
                    && (ewbsListNo == null || str(scan, "ewbsListNo").equals(ewbsListNo))) {
                return scan;
            }
        }
        return null;
    }

    /** The pieces of a waybill the site has scanned out (send or loading), on one list when given. */
    static int scannedPieces(BackendStub stub, String siteId, JsonObject waybill, String ewbsListNo) {
        Set<String> pieces = new LinkedHashSet<>();
        String ewbNo = str(waybill, "ewbNo");
        for (JsonElement e : stub.table("stationScans")) {
            JsonObject scan = e.getAsJsonObject();
            if (str(scan, "siteId").equals(siteId) && str(scan, "ewbNo").equals(ewbNo) && !scan.get("repealed").getAsBoolean()
                    && "2".equals(str(scan, "scanType")) && (ewbsListNo == null || str(scan, "ewbsListNo").equals(ewbsListNo))) {
                if (str(scan, "hewbNo").equals(ewbNo)) {
                    return waybill.get("piece").getAsInt();
                }
                pieces.add(str(scan, "hewbNo"));
            }
        }
        return Math.min(pieces.size(), waybill.get("piece").getAsInt());
    }

    /** queryNo: a handover list (its waybills, scans on that list) or a waybill (its send scans). */
    private static JsonObject missEwbNo(BackendStub stub, JsonObject p) {
        String queryNo = str(p, "queryNo");
        JsonObject list = stub.find("ewbsLists", "ewbsListNo", queryNo);
        JsonArray ewbNos = new JsonArray();
        if (list != null) {
            ewbNos = list.getAsJsonArray("ewbNos");
        } else if (stub.find("waybills", "ewbNo", queryNo) != null) {
            ewbNos.add(queryNo);
        } else {
            return fail("交接单或运单不存在：" + queryNo);
        }
        JsonArray date = new JsonArray();
        for (JsonElement e : ewbNos) {
            JsonObject waybill = stub.find("waybills", "ewbNo", e.getAsString());
            int piece = waybill.get("piece").getAsInt();
            int scanPiece = scannedPieces(stub, str(p, "siteId"), waybill, list == null ? null : queryNo);
            if (scanPiece < piece) {
                JsonObject row = new JsonObject();
                row.addProperty("ewbNo", str(waybill, "ewbNo"));
                row.addProperty("piece", piece);
                row.addProperty("scanPiece", scanPiece);
                row.addProperty("missPiece", piece - scanPiece);
                date.add(row);
            }
        }
        return ok(date);
    }

    /** Repeals the site's scans of the given pieces (on the list when one is given), one result each. */
    private static JsonObject repealScans(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        String ewbsListNo = "".equals(str(p, "ewbsListNo")) ? null : str(p, "ewbsListNo");
        for (JsonElement e : p.getAsJsonArray("hewbNos")) {
            JsonObject scan = findScan(stub, str(p, "siteId"), null, e.getAsString(), ewbsListNo);
            if (scan != null) {
                scan.addProperty("repealed", true);
            }
            date.add(result(e.getAsString(), scan == null ? "没有该单号的扫描记录" : ""));
        }
        return ok(date);
    }
}

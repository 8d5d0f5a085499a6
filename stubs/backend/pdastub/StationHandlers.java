/*
 * Backend stand-in (see BackendStub): the station's scans (send, detain, loading, scan record),
 * the pickers of the send scan (cars, handover lists, storehouse areas), the repeal of scans, the
 * pieces not yet scanned, the unloading task of a handover list (shared with the hub screens), the
 * site's stock, a loading list's totals, a truck's registration, problem records and expected shipments. Seed:
 * stubs/seed/station.json (waybills, stationCars, ewbsLists, storehouseAreas, problems); received
 * scans go to the table stationScans, departures to stationDepartures, trucks to carRegisters.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
        stub.background("QUERY_EWBS_LIST", p -> ewbsLists(stub, p));
        stub.background("QUERY_SEND_SCAN_EWB_INFO", p -> sendScanEwbInfo(stub, p));
        stub.background("UPLOAD_PDA_SCAN_DATA", p -> uploadScans(stub, p));
        stub.background("QUERY_MISS_EWB_NO", p -> missEwbNo(stub, p));
        stub.background("REPEAL_SCAN_EWB", p -> repealScans(stub, p));
        stub.background("STATION_RT_LOADING_SCAN", p -> loadingScan(stub, p));
        stub.background("QUERY_STATION_LOADING_TOTALS", p -> ok(loadingTotals(stub, str(p, "siteId"), str(p, "ewbsListNo"))));
        stub.background("STATION_RT_LOADING_SEND_CAR", p -> sendCar(stub, p));
        stub.background("QUERY_SITE_INVENTORY", p -> siteInventory(stub, p));
        stub.background("SCAN_RECORD_CAR_REGISTER", p -> carRegister(stub, p));
        stub.background("QUERY_PROBLEM_EWB", p -> ok(rows(stub, "problems", "ewbNo", mainBill(stub, str(p, "ewbNo")))));
        stub.background("QUERY_SHIPMENT_ANTICIPATED", p -> shipmentAnticipated(stub, p));
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static double number(JsonObject o, String field) {
        return "".equals(str(o, field)) ? 0 : o.get(field).getAsDouble();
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
        } else if (!billsScannedOn(stub, str(p, "siteId"), queryNo).isEmpty()) {
            for (String ewbNo : billsScannedOn(stub, str(p, "siteId"), queryNo)) {
                ewbNos.add(ewbNo);
            }
        } else if (stub.find("waybills", "ewbNo", queryNo) != null) {
            ewbNos.add(queryNo);
        } else {
            return fail("交接单或运单不存在：" + queryNo);
        }
        JsonArray date = new JsonArray();
        for (JsonElement e : ewbNos) {
            JsonObject waybill = stub.find("waybills", "ewbNo", e.getAsString());
            int piece = waybill.get("piece").getAsInt();
            int scanPiece = scannedPieces(stub, str(p, "siteId"), waybill, stub.find("waybills", "ewbNo", queryNo) == null ? queryNo : null);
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

    /** The waybills with a scan of the site on a handover list (a loading task that is no seeded list). */
    static Set<String> billsScannedOn(BackendStub stub, String siteId, String ewbsListNo) {
        Set<String> bills = new LinkedHashSet<>();
        for (JsonElement e : stub.table("stationScans")) {
            JsonObject scan = e.getAsJsonObject();
            if (str(scan, "siteId").equals(siteId) && str(scan, "ewbsListNo").equals(ewbsListNo) && !scan.get("repealed").getAsBoolean()) {
                bills.add(str(scan, "ewbNo"));
            }
        }
        return bills;
    }

    /** A piece loaded onto a list: refused when unknown, scanned twice or the list has left; the list's totals. */
    private static JsonObject loadingScan(BackendStub stub, JsonObject p) {
        String hewbNo = str(p, "hewbNo");
        String ewbsListNo = str(p, "ewbsListNo");
        if (stub.find("stationDepartures", "ewbsListNo", ewbsListNo) != null) {
            return fail("交接单" + ewbsListNo + "已发车");
        }
        JsonObject waybill = stub.find("waybills", "ewbNo", mainBill(stub, hewbNo));
        if (waybill == null) {
            return fail("运单不存在：" + hewbNo);
        }
        if (findScan(stub, str(p, "siteId"), "2", hewbNo, ewbsListNo) != null) {
            return fail("重复扫描：" + hewbNo);
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("ewbNo", str(waybill, "ewbNo"));
        scan.addProperty("hewbNo", hewbNo);
        scan.addProperty("scanType", "2");
        for (String key : new String[]{"siteId", "userId", "carNo", "ewbsListNo", "nextSiteId"}) {
            scan.addProperty(key, str(p, key));
        }
        scan.addProperty("scanTime", time(new Date()));
        scan.addProperty("repealed", false);
        stub.table("stationScans").add(scan);
        JsonObject date = loadingTotals(stub, str(p, "siteId"), ewbsListNo);
        date.addProperty("ewbNo", str(waybill, "ewbNo"));
        return ok(date);
    }

    /** The loading totals of a list: its waybills, pieces, loaded and whole weights and volumes. */
    private static JsonObject loadingTotals(BackendStub stub, String siteId, String ewbsListNo) {
        JsonObject date = new JsonObject();
        int scanCount = 0;
        double[] totals = new double[4];
        Set<String> bills = billsScannedOn(stub, siteId, ewbsListNo);
        for (String ewbNo : bills) {
            JsonObject bill = stub.find("waybills", "ewbNo", ewbNo);
            int piece = bill.get("piece").getAsInt();
            int scanned = scannedPieces(stub, siteId, bill, ewbsListNo);
            scanCount += scanned;
            totals[0] += number(bill, "weight") * scanned / piece;
            totals[1] += number(bill, "vol") * scanned / piece;
            totals[2] += number(bill, "weight");
            totals[3] += number(bill, "vol");
        }
        date.addProperty("ewbCount", bills.size());
        date.addProperty("scanCount", scanCount);
        date.addProperty("realityWeight", round(totals[0]));
        date.addProperty("realityVol", round(totals[1]));
        date.addProperty("operationWeight", round(totals[2]));
        date.addProperty("operationVol", round(totals[3]));
        return date;
    }

    private static JsonObject sendCar(BackendStub stub, JsonObject p) {
        String ewbsListNo = str(p, "ewbsListNo");
        if (stub.find("stationDepartures", "ewbsListNo", ewbsListNo) != null) {
            return fail("交接单" + ewbsListNo + "已发车");
        }
        if (billsScannedOn(stub, str(p, "siteId"), ewbsListNo).isEmpty()) {
            return fail("交接单" + ewbsListNo + "没有装车扫描");
        }
        JsonObject departure = new JsonObject();
        for (String key : new String[]{"ewbsListNo", "siteId", "userId", "carNo"}) {
            departure.addProperty(key, str(p, key));
        }
        departure.addProperty("sendTime", time(new Date()));
        stub.table("stationDepartures").add(departure);
        JsonObject list = stub.find("ewbsLists", "ewbsListNo", ewbsListNo);
        if (list != null) {
            list.addProperty("status", 1);
        }
        // a loading task of the list (ProvisionLoadingTaskActivity lists it) has departed
        JsonObject task = stub.find("loadTasks", "ewbsListNo", ewbsListNo);
        if (task != null) {
            task.addProperty("status", 2);
        }
        return ok(null);
    }

    /** The waybills in stock at the site with pieces not yet scanned out. */
    private static JsonObject siteInventory(BackendStub stub, JsonObject p) {
        JsonArray date = new JsonArray();
        for (JsonElement e : stub.table("waybills")) {
            JsonObject waybill = e.getAsJsonObject();
            if (str(waybill, "stockSiteId").equals(str(p, "siteId"))) {
                int scanPiece = scannedPieces(stub, str(p, "siteId"), waybill, null);
                if (scanPiece < waybill.get("piece").getAsInt()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ewbNo", str(waybill, "ewbNo"));
                    row.addProperty("piece", waybill.get("piece").getAsInt());
                    row.addProperty("scanPiece", scanPiece);
                    row.addProperty("weight", str(waybill, "weight"));
                    date.add(row);
                }
            }
        }
        return ok(date);
    }

    /** A truck of the site's car list is registered under a new handover list number, bound for its route's site. */
    private static JsonObject carRegister(BackendStub stub, JsonObject p) {
        JsonObject car = null;
        for (JsonElement e : rows(stub, "stationCars", "siteId", str(p, "siteId"))) {
            if (str(e.getAsJsonObject(), "carNo").equals(str(p, "carNo"))) {
                car = e.getAsJsonObject();
            }
        }
        if (car == null) {
            return fail("本网点没有该车辆：" + str(p, "carNo"));
        }
        JsonObject register = new JsonObject();
        register.addProperty("ewbsListNo", String.format(Locale.US, "3509%06d", stub.table("carRegisters").size() + 1));
        for (String key : new String[]{"siteId", "carNo", "driverName", "driverPhone", "userId"}) {
            register.addProperty(key, str(p, key));
        }
        register.addProperty("nextSiteId", str(car, "nextSiteId"));
        register.addProperty("nextSiteName", str(car, "nextSiteName"));
        register.addProperty("registerTime", time(new Date()));
        stub.table("carRegisters").add(register);
        return ok(register);
    }

    /** The waybills due at the site (dispatchSiteId) billed between the two days, with their totals. */
    private static JsonObject shipmentAnticipated(BackendStub stub, JsonObject p) {
        JsonArray list = new JsonArray();
        double[] totals = new double[5];
        for (JsonElement e : stub.table("waybills")) {
            JsonObject waybill = e.getAsJsonObject();
            String day = str(waybill, "ewbDate").length() >= 10 ? str(waybill, "ewbDate").substring(0, 10) : "";
            if (str(waybill, "dispatchSiteId").equals(str(p, "siteId")) && day.compareTo(str(p, "startTime")) >= 0
                    && day.compareTo(str(p, "endTime")) <= 0) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"ewbNo", "piece", "weight", "vol", "calcWeight", "freightCharge", "codCharge", "sendSiteName", "ewbDate"}) {
                    row.addProperty(key, str(waybill, key));
                }
                list.add(row);
                totals[0] += number(waybill, "freightCharge");
                totals[1] += number(waybill, "calcWeight");
                totals[2] += number(waybill, "weight");
                totals[3] += number(waybill, "vol");
                totals[4] += number(waybill, "codCharge");
            }
        }
        JsonObject date = new JsonObject();
        date.addProperty("totalVotes", list.size());
        date.addProperty("totalPrice", round(totals[0]));
        date.addProperty("calcWeight", round(totals[1]));
        date.addProperty("weight", round(totals[2]));
        date.addProperty("vol", round(totals[3]));
        date.addProperty("collectCharge", round(totals[4]));
        date.add("list", list);
        return ok(date);
    }
}

/*
 * Backend stand-in (see BackendStub): what the print screens ask of a waybill of the store's
 * "waybills" table. A sub-bill number is the waybill number + its piece count (4 digits) + the
 * piece's index (4 digits, 1..count). Site names come from the "sites" table by id.
 *   QUERY_PRINTED             {articleNumber}  one sub-bill's label fields ({status, date, errMessage})
 *   201909201357/202007171601 {articleNumber}  the same, app-service style ({Status, Message})
 *   QUERY_PDA_PRINT_TAG       {orderNo}        a waybill's label fields, all pieces (waybill or sub-bill number)
 *   QUERY_PDA_SIGN_PRINT      {ewbNo}          a waybill's sign-slip fields, named as SignPrintModel's
 */
package pdastub;

import com.google.gson.JsonObject;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class PrintHandlers {
    static void register(BackendStub stub) {
        stub.background("QUERY_PRINTED", p -> {
            JsonObject label = subBillLabel(stub, str(p, "articleNumber"));
            return label == null ? fail("子单号不存在：" + str(p, "articleNumber")) : ok(label);
        });
        for (String code : new String[]{"201909201357", "202007171601"}) {
            stub.appService(code, p -> {
                JsonObject label = subBillLabel(stub, str(p, "articleNumber"));
                JsonObject reply = new JsonObject();
                reply.addProperty("Status", label != null);
                if (label == null) {
                    reply.addProperty("Message", "子单号不存在：" + str(p, "articleNumber"));
                } else {
                    reply.add("Message", label);
                }
                return reply;
            });
        }
        stub.background("QUERY_PDA_PRINT_TAG", p -> printTag(stub, str(p, "orderNo")));
        stub.background("QUERY_PDA_SIGN_PRINT", p -> signPrint(stub, str(p, "ewbNo")));
    }

    /** The waybill of a sub-bill number, or null when the number names no piece of a waybill. */
    private static JsonObject waybillOfSubBill(BackendStub stub, String number) {
        if (!number.matches("[A-Za-z0-9]{8,13}\\d{8}")) {
            return null;
        }
        JsonObject waybill = stub.find("waybills", "ewbNo", number.substring(0, number.length() - 8));
        int count = Integer.parseInt(number.substring(number.length() - 8, number.length() - 4));
        int index = Integer.parseInt(number.substring(number.length() - 4));
        return waybill != null && count == piece(waybill) && index >= 1 && index <= count ? waybill : null;
    }

    private static JsonObject subBillLabel(BackendStub stub, String number) {
        JsonObject w = waybillOfSubBill(stub, number);
        if (w == null) {
            return null;
        }
        JsonObject date = new JsonObject();
        date.addProperty("HEWB_NO", number);
        date.addProperty("receiveAddress", str(w, "receiveAddress"));
        date.addProperty("tiji", num(w, "volume"));
        date.addProperty("FirstCenterSiteName", siteName(stub, w, "firstCenterSiteId"));
        date.addProperty("ewbdate", str(w, "ewbDate"));
        date.addProperty("DispatchSecondSiteName", or(str(w, "dispatchSecondSiteName"), "0"));
        date.addProperty("sectionsCode", str(w, "sectionsCode"));
        labelFields(stub, w, date);
        return date;
    }

    private static JsonObject printTag(BackendStub stub, String number) {
        JsonObject w = stub.find("waybills", "ewbNo", number);
        if (w == null) {
            w = waybillOfSubBill(stub, number);
        }
        if (w == null) {
            return fail("运单不存在：" + number);
        }
        JsonObject date = new JsonObject();
        date.addProperty("ewbNo", str(w, "ewbNo"));
        date.addProperty("address", str(w, "receiveAddress"));
        date.addProperty("volume", num(w, "volume"));
        date.addProperty("firstCenterSiteName", siteName(stub, w, "firstCenterSiteId"));
        date.addProperty("dispatchSecondSiteName", or(str(w, "dispatchSecondSiteName"), "0"));
        date.addProperty("customerCode", str(w, "customerCode"));
        JsonObject send = stub.find("sites", "siteId", str(w, "sendSiteId"));
        JsonObject dispatch = stub.find("sites", "siteId", str(w, "dispatchSiteId"));
        date.addProperty("isProvinceIn", !str(send, "provinceId").isEmpty() && str(send, "provinceId").equals(str(dispatch, "provinceId")) ? "1" : "0");
        date.addProperty("routeCode", str(w, "routeCode"));
        date.addProperty("sectionsCode", str(w, "sectionsCode"));
        labelFields(stub, w, date);
        return ok(date);
    }

    /** The label fields both label replies name alike. */
    private static void labelFields(BackendStub stub, JsonObject w, JsonObject date) {
        date.addProperty("dispatchCenterSiteName", siteName(stub, w, "dispatchCenterSiteId"));
        date.addProperty("dispatchSiteName", siteName(stub, w, "dispatchSiteId"));
        date.addProperty("receiveName", str(w, "receiveName"));
        date.addProperty("shippingMethodName", str(w, "shippingMethodName"));
        date.addProperty("piece", piece(w));
        date.addProperty("weight", num(w, "weight"));
        date.addProperty("packageType", str(w, "packageType"));
        date.addProperty("goodsName", str(w, "goodsName"));
        date.addProperty("sendSiteName", siteName(stub, w, "sendSiteId"));
        date.addProperty("goodsCategory", (int) num(w, "goodsCategory"));
        date.addProperty("customerVipFlag", (int) num(w, "customerVipFlag"));
        date.addProperty("serviceType", str(w, "serviceType"));
        date.addProperty("ifTemu", or(str(w, "ifTemu"), "0"));
        date.addProperty("ifTemuName", str(w, "ifTemuName"));
        date.addProperty("IfTemuInverse", or(str(w, "IfTemuInverse"), "0"));
        date.addProperty("topTitle", str(w, "topTitle"));
        date.addProperty("bottomTitle", str(w, "bottomTitle"));
        date.addProperty("isPddLeft", or(str(w, "isPddLeft"), "0"));
        date.addProperty("standard", str(w, "standard"));
        date.addProperty("storehouseTab", str(w, "storehouseTab"));
        // a waybill without a route of its own sends none (the label then prints an empty route)
        if (w.has("routeInfo")) {
            date.add("routeInfo", w.getAsJsonArray("routeInfo").deepCopy());
        }
    }

    private static JsonObject signPrint(BackendStub stub, String ewbNo) {
        JsonObject w = stub.find("waybills", "ewbNo", ewbNo);
        if (w == null) {
            return fail("运单不存在：" + ewbNo);
        }
        JsonObject date = new JsonObject();
        String[][] same = {{"ewbNO", "ewbNo"}, {"siteID", "dispatchSiteId"}, {"sendSiteID", "sendSiteId"},
                {"insuredAmount", "insuredAmount"}, {"codCharge", "codCharge"}, {"goodsName", "goodsName"},
                {"sendLinkMan", "sendName"}, {"sendAddress", "sendAddress"}, {"sendPhone", "sendPhone"},
                {"receiveLinkMan", "receiveName"}, {"receiveAddress", "receiveAddress"}, {"receivePhone", "receivePhone"},
                {"pickGoodsModeName", "pickGoodsModeName"}, {"shippingmethod", "shippingMethodName"},
                {"packageType", "packageType"}, {"rewbNo", "rewbNo"}, {"vol", "volume"}, {"weight", "weight"},
                {"remark", "remark"}, {"routeCode", "routeCode"}, {"ecId", "ecId"},
                {"ifTemu", "ifTemu"}, {"ifTemuName", "ifTemuName"}, {"ifTemuInverse", "IfTemuInverse"},
                {"standard", "standard"}, {"topTitle", "topTitle"}, {"bottomTitle", "bottomTitle"}, {"isPddLeft", "isPddLeft"}};
        for (String[] field : same) {
            date.addProperty(field[0], str(w, field[1]));
        }
        date.addProperty("ewbsListNo", "");
        date.addProperty("pickGoodsModeID", "");
        date.addProperty("freightChange", str(w, "freightCharge"));
        date.addProperty("piece", piece(w));
        date.addProperty("ewbPiece", piece(w));
        date.addProperty("flagType", or(str(w, "customerVipFlag"), "0"));
        date.addProperty("dispatchSecondSiteName", or(str(w, "dispatchSecondSiteName"), siteName(stub, w, "dispatchSiteId")));
        for (String flag : new String[]{"ifTemu", "ifTemuInverse", "isPddLeft"}) {
            date.addProperty(flag, or(str(date, flag), "0"));
        }
        return ok(date);
    }

    private static String siteName(BackendStub stub, JsonObject waybill, String idField) {
        return str(stub.find("sites", "siteId", str(waybill, idField)), "siteName");
    }

    private static int piece(JsonObject waybill) {
        return (int) num(waybill, "piece");
    }

    private static double num(JsonObject o, String field) {
        return str(o, field).isEmpty() ? 0 : Double.parseDouble(str(o, field));
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }
}

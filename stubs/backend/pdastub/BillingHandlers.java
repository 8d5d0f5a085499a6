/*
 * Backend stand-in (see BackendStub): quick billing. Fees come from the rate tables of
 * seed/billing.json; saved waybills go into the shared table "waybills" (bill numbers from the
 * ranges of billingEwbRanges), the address book into billingAddressBook. The page "gis" shows an
 * address's delivery area.
 */
package pdastub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import static pdastub.BackendStub.fail;
import static pdastub.BackendStub.ok;
import static pdastub.BackendStub.str;

class BillingHandlers {
    static void register(BackendStub stub) {
        stub.background("QUICK_BILLING_CHECK_EWB", p -> {
            String refused = refuseEwb(stub, str(p, "ewbNo"));
            return refused == null ? ok(null) : fail(refused);
        });
        stub.background("QUICK_BILLING_CALC_FEE", p -> {
            JsonObject fee = fee(stub, p);
            return fee.has("error") ? fail(str(fee, "error")) : ok(fee);
        });
        stub.background("QUICK_BILLING_SAVE", p -> save(stub, p));
        stub.background("QUERY_ADDRESS_BOOK", p -> {
            String keyword = str(p, "keyword");
            JsonArray date = new JsonArray();
            JsonArray book = stub.table("billingAddressBook");
            for (int i = book.size() - 1; i >= 0; i--) {
                JsonObject row = book.get(i).getAsJsonObject();
                String text = str(row, "name") + str(row, "phone") + str(row, "telephone") + str(row, "company")
                        + str(row, "province") + str(row, "city") + str(row, "district") + str(row, "address");
                if (str(row, "siteId").equals(str(p, "siteId")) && str(row, "addressType").equals(str(p, "addressType"))
                        && text.contains(keyword)) {
                    date.add(row.deepCopy());
                }
            }
            return ok(date);
        });
        stub.background("SAVE_ADDRESS_BOOK", p -> {
            if (str(p, "name").isEmpty() || str(p, "address").isEmpty()) {
                return fail("姓名和地址不能为空");
            }
            long id = 0;
            for (JsonElement e : stub.table("billingAddressBook")) {
                id = Math.max(id, e.getAsJsonObject().get("addressId").getAsLong());
            }
            JsonObject row = new JsonObject();
            row.addProperty("addressId", id + 1);
            for (String key : new String[]{"siteId", "name", "phone", "telephone", "company", "province", "city", "district", "address"}) {
                row.addProperty(key, str(p, key));
            }
            row.addProperty("addressType", (int) num(p, "addressType"));
            stub.table("billingAddressBook").add(row);
            JsonObject date = new JsonObject();
            date.addProperty("addressId", id + 1);
            return ok(date);
        });
        stub.background("DELETE_ADDRESS_BOOK", p -> {
            JsonArray ids = p.has("addressIds") ? p.getAsJsonArray("addressIds") : new JsonArray();
            int count = 0;
            for (Iterator<JsonElement> it = stub.table("billingAddressBook").iterator(); it.hasNext(); ) {
                JsonObject row = it.next().getAsJsonObject();
                if (str(row, "siteId").equals(str(p, "siteId")) && ids.contains(row.get("addressId"))) {
                    it.remove();
                    count++;
                }
            }
            if (count == 0) {
                return fail("地址不存在");
            }
            JsonObject date = new JsonObject();
            date.addProperty("count", count);
            return ok(date);
        });
        stub.background("QUERY_GIS_ADDRESS_SITE", p -> {
            JsonObject site = gisSite(stub, str(p, "province"), str(p, "city"), str(p, "district"));
            if (site == null) {
                return fail("该地址暂无派送网点：" + str(p, "province") + str(p, "city") + str(p, "district"));
            }
            JsonObject date = site.deepCopy();
            date.addProperty("gisUrl", stub.pageUrl("gis") + "?province=" + enc(str(p, "province")) + "&city=" + enc(str(p, "city"))
                    + "&district=" + enc(str(p, "district")) + "&address=" + enc(str(p, "address")));
            return ok(date);
        });
        stub.background("QUERY_PROVINCE_CITY_AREA", p -> {
            JsonArray date = new JsonArray();
            for (JsonElement e : stub.table("billingAreas")) {
                if (str(e.getAsJsonObject(), "parentId").equals(str(p, "parentId"))) {
                    JsonObject area = new JsonObject();
                    area.add("id", e.getAsJsonObject().get("id"));
                    area.add("name", e.getAsJsonObject().get("name"));
                    date.add(area);
                }
            }
            return ok(date);
        });
        stub.page("gis", q -> gisPage(stub, q));
    }

    /** Why the stand-in refuses the bill number, or null when it may be used. */
    private static String refuseEwb(BackendStub stub, String ewbNo) {
        boolean inRange = false;
        for (JsonElement e : stub.table("billingEwbRanges")) {
            JsonObject range = e.getAsJsonObject();
            inRange |= ewbNo.startsWith(str(range, "prefix")) && ewbNo.length() == range.get("length").getAsInt();
        }
        if (!inRange) {
            return "运单号不在可用号段内：" + ewbNo;
        }
        return stub.find("waybills", "ewbNo", ewbNo) != null ? "运单号已使用：" + ewbNo : null;
    }

    /** {totalFee, calcWeight, items[{name, fee}]} of the route, weights and services, or {error}. */
    private static JsonObject fee(BackendStub stub, JsonObject p) {
        JsonObject result = new JsonObject();
        JsonObject rate = null;
        for (JsonElement e : stub.table("billingRates")) {
            JsonObject r = e.getAsJsonObject();
            if (rate == null && (str(r, "fromProvince").equals("*") || str(r, "fromProvince").equals(str(p, "sendProvince")))
                    && (str(r, "toProvince").equals("*") || str(r, "toProvince").equals(str(p, "receiveProvince")))) {
                rate = r;
            }
        }
        double weight = num(p, "weight");
        if (rate == null || weight <= 0) {
            result.addProperty("error", rate == null ? "该线路没有价格" : "重量必须大于0");
            return result;
        }
        double calcWeight = Math.ceil(Math.max(weight, num(p, "volume") * num(rate, "volumeRatio")) * 10) / 10;
        double freight = num(rate, "firstFee");
        if (calcWeight > num(rate, "firstWeight")) {
            freight += Math.ceil(calcWeight - num(rate, "firstWeight")) * num(rate, "extraFee");
        }
        JsonArray items = new JsonArray();
        double total = item(items, "运费", freight);
        JsonArray services = p.has("addServiceIds") ? p.getAsJsonArray("addServiceIds").deepCopy() : new JsonArray();
        services.add(num(p, "pickGoodsModeId"));
        for (JsonElement e : stub.table("billingServiceFees")) {
            if (services.contains(e.getAsJsonObject().get("dictId"))) {
                total += item(items, str(e.getAsJsonObject(), "name"), num(e.getAsJsonObject(), "fee"));
            }
        }
        for (JsonElement e : stub.table("billingPercentFees")) {
            JsonObject f = e.getAsJsonObject();
            double base = num(p, "insured".equals(str(f, "kind")) ? "insuredAmount" : "codCharge");
            if (base > 0) {
                total += item(items, str(f, "name"), Math.max(num(f, "min"), base * num(f, "rate")));
            }
        }
        result.addProperty("totalFee", money(total));
        result.addProperty("calcWeight", String.format(Locale.US, "%.1f", calcWeight));
        result.add("items", items);
        return result;
    }

    private static JsonObject save(BackendStub stub, JsonObject p) {
        String ewbNo = str(p, "ewbNo");
        String refused = refuseEwb(stub, ewbNo);
        if (refused != null) {
            return fail(refused);
        }
        JsonObject sender = p.has("sender") ? p.getAsJsonObject("sender") : new JsonObject();
        JsonObject recipient = p.has("recipient") ? p.getAsJsonObject("recipient") : new JsonObject();
        if (str(sender, "name").isEmpty() || str(recipient, "name").isEmpty() || str(p, "goodsName").isEmpty()
                || num(p, "piece") < 1 || num(p, "weight") <= 0) {
            return fail("寄件人、收件人、货物名称、件数和重量不能为空");
        }
        JsonObject route = p.deepCopy();
        route.addProperty("sendProvince", str(sender, "province"));
        route.addProperty("receiveProvince", str(recipient, "province"));
        JsonObject fee = fee(stub, route);
        if (fee.has("error")) {
            return fail(str(fee, "error"));
        }
        JsonObject gis = gisSite(stub, str(recipient, "province"), str(recipient, "city"), str(recipient, "district"));
        String receiveAddress = str(recipient, "province") + str(recipient, "city") + str(recipient, "district") + str(recipient, "address");
        JsonObject row = new JsonObject();
        row.addProperty("ewbNo", ewbNo);
        row.addProperty("siteId", str(p, "siteId"));
        row.addProperty("sendSiteName", str(stub.find("sites", "siteId", str(p, "siteId")), "siteName"));
        row.addProperty("sendCustomer", str(sender, "name"));
        row.addProperty("sendPhone", phone(sender));
        row.addProperty("sendAddress", str(sender, "province") + str(sender, "city") + str(sender, "district") + str(sender, "address"));
        row.addProperty("recieveCustomer", str(recipient, "name"));
        row.addProperty("receiveName", str(recipient, "name"));
        row.addProperty("phone", phone(recipient));
        row.addProperty("address", receiveAddress);
        row.addProperty("receiveAddress", receiveAddress);
        row.addProperty("goodsName", str(p, "goodsName"));
        row.addProperty("packageType", str(p, "packageType"));
        row.addProperty("piece", (int) num(p, "piece"));
        row.addProperty("weight", num(p, "weight"));
        row.addProperty("volume", num(p, "volume"));
        row.addProperty("calcWeight", str(fee, "calcWeight"));
        row.addProperty("freightCharge", num(p, "freightCharge") > 0 ? num(p, "freightCharge") : num(fee, "totalFee"));
        row.addProperty("insuredAmount", num(p, "insuredAmount"));
        row.addProperty("codCharge", money(num(p, "codCharge")));
        row.addProperty("pickGoodMode", str(p, "pickGoodsModeName"));
        row.addProperty("shippingMethodName", str(p, "shippingMethodName"));
        row.addProperty("payModeName", str(p, "payModeName"));
        row.addProperty("receiptTypeName", str(p, "receiptTypeName"));
        row.addProperty("electronicFlag", "1".equals(str(p, "electronicFlag")));
        row.addProperty("isFragile", (int) num(p, "isFragile"));
        row.addProperty("goodsCategory", (int) num(p, "isFragile"));
        row.addProperty("customerVipFlag", "VIP客户".equals(str(p, "siteVipName")) ? 1 : 0);
        row.addProperty("dispatchSiteName", str(gis, "firstSiteName"));
        row.addProperty("dispatchSecondSiteName", str(gis, "secondSiteName"));
        row.addProperty("addressDeliveryType", str(gis, "addressDeliveryType"));
        row.addProperty("remark", str(p, "describe"));
        row.addProperty("createdBy", str(p, "createdBy"));
        row.addProperty("createdTime", str(p, "createdTime"));
        for (String key : new String[]{"waresTypeName", "servicesTypeName", "smsModeName", "siteVipName", "addServiceNames"}) {
            row.addProperty(key, str(p, key));
        }
        // the keys the sign (SignHandlers) and print (PrintHandlers) codes read: sites by id, their names as they name them
        JsonObject dispatchSite = stub.find("sites", "siteName", str(gis, "firstSiteName"));
        row.addProperty("sendSiteId", str(p, "siteId"));
        row.addProperty("dispatchSiteId", str(dispatchSite, "siteId"));
        row.addProperty("destSiteId", str(dispatchSite, "siteId"));
        row.addProperty("firstCenterSiteId", centre(stub, stub.find("sites", "siteId", str(p, "siteId"))));
        row.addProperty("dispatchCenterSiteId", centre(stub, dispatchSite));
        row.addProperty("deliveryWay", str(gis, "addressDeliveryType"));
        row.addProperty("ewbDate", str(p, "createdTime"));
        row.addProperty("sendName", str(sender, "name"));
        row.addProperty("receivePhone", phone(recipient));
        row.addProperty("pickGoodsModeName", str(p, "pickGoodsModeName"));
        row.addProperty("serviceType", str(p, "servicesTypeName"));
        if ("1".equals(str(p, "electronicFlag"))) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("rEwbNo", "R" + ewbNo);
            receipt.addProperty("bewbType", str(p, "receiptTypeName"));
            receipt.addProperty("bewbReorderRemark", "");
            receipt.addProperty("bewbSignRemark", "");
            row.add("receipt", receipt);
        }
        stub.table("waybills").add(row);
        JsonObject date = new JsonObject();
        date.addProperty("ewbNo", ewbNo);
        return ok(date);
    }

    /** The id of the hub (site type 1) in the site's province, "" when none. */
    private static String centre(BackendStub stub, JsonObject site) {
        for (JsonElement e : stub.table("sites")) {
            JsonObject hub = e.getAsJsonObject();
            if (site != null && "1".equals(str(hub, "siteTypeId")) && str(hub, "provinceId").equals(str(site, "provinceId"))) {
                return str(hub, "siteId");
            }
        }
        return "";
    }

    /** The delivery area of the address: its district's row, else its city's (district ""). */
    private static JsonObject gisSite(BackendStub stub, String province, String city, String district) {
        JsonObject cityRow = null;
        for (JsonElement e : stub.table("billingGisSites")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "province").equals(province) && str(row, "city").equals(city)) {
                if (str(row, "district").equals(district)) {
                    return row;
                }
                if (str(row, "district").isEmpty()) {
                    cityRow = row;
                }
            }
        }
        return cityRow;
    }

    private static String gisPage(BackendStub stub, Map<String, String> q) {
        String address = q.getOrDefault("province", "") + q.getOrDefault("city", "") + q.getOrDefault("district", "")
                + q.getOrDefault("address", "");
        JsonObject site = gisSite(stub, q.getOrDefault("province", ""), q.getOrDefault("city", ""), q.getOrDefault("district", ""));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>派送范围</title></head><body><h3>")
                .append(address).append("</h3>");
        if (site == null) {
            html.append("<p>该地址暂无派送网点</p>");
        } else {
            html.append("<p>派送网点：").append(str(site, "firstSiteName")).append("</p><p>二级网点：").append(str(site, "secondSiteName"))
                    .append("</p><p>派送方式：").append(str(site, "addressDeliveryType")).append("</p><p>备注：")
                    .append(str(site, "addressDeliveryRemark")).append("</p><p>特殊收费区域：");
            for (JsonElement area : site.getAsJsonArray("specialChargeAreas")) {
                html.append(area.getAsString()).append(' ');
            }
            html.append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static double item(JsonArray items, String name, double fee) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("fee", money(fee));
        items.add(item);
        return Double.parseDouble(money(fee));
    }

    private static String phone(JsonObject address) {
        return str(address, "phone").isEmpty() ? str(address, "telephone") : str(address, "phone");
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The field as a number, 0 when missing or not one. */
    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String enc(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

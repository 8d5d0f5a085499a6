/*
 * Keeps waybill print records in the pdaSignPrintData table through the shared
 * PDAApplication.database handle. insertDate stamps each record with the current time, and
 * selectAll reads the records back ordered by that time. selectByBill checks whether a waybill
 * number is present, and the two deleteDate overloads remove one waybill's rows or all rows. The
 * writes are static synchronized and share the class lock, while the reads are not synchronized.
 * Failures are logged and returned as false or an empty list.
 */
package com.example.zto.zto56pdaunity.db.dbhelper;

import android.database.Cursor;

import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.station.model.SignPrintModel;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PdaSignPrintDB {

    //插入补打列表数据
    public synchronized static boolean insertDate(SignPrintModel spDate) {
        boolean result = false;
        try {
            // The columns are named explicitly, so the values array must follow this column list
            // rather than the table's physical order; SignPrintTime gets the current time instead
            // of a model value.
            PDAApplication.database.execSQL("insert into pdaSignPrintData(freightChange,ewbsListNo,siteID,ewbNO," +
                            "sendSiteID,piece,pickGoodsModeID,insuredAmount,codCharge,goodsName,sendLinkMan,sendAddress," +
                            "sendPhone,receiveLinkMan,receiveAddress,receivePhone,pickGoodsModeName,shippingmethod," +
                            "packageType,rewbNo,vol,weight,ewbPiece,remark,SignPrintTime,ecId,dispatchSecondSiteName,routeCode" +
                            ",ifTemu,ifTemuName,IfTemuInverse,topTitle,bottomTitle,isPddLeft,standard) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{spDate.getFreightChange(), spDate.getEwbsListNo(), spDate.getSiteID(), spDate.getEwbNO(),
                            spDate.getSendSiteID(), spDate.getPiece(), spDate.getPickGoodsModeID(), spDate.getInsuredAmount(),
                            spDate.getCodCharge(), spDate.getGoodsName(), spDate.getSendLinkMan(), spDate.getSendAddress(),
                            spDate.getSendPhone(), spDate.getReceiveLinkMan(), spDate.getReceiveAddress(), spDate.getReceivePhone(),
                            spDate.getPickGoodsModeName(), spDate.getShippingmethod(), spDate.getPackageType(), spDate.getRewbNo(),
                            spDate.getVol(), spDate.getWeight(), spDate.getEwbPiece(), spDate.getRemark(), DateUtil.getDateTime(new Date()),
                            spDate.getEcId(), spDate.getDispatchSecondSiteName(), spDate.getRouteCode(), spDate.getIfTemu(), spDate.getIfTemuName(),
                            spDate.getIfTemuInverse(), spDate.getTopTitle(), spDate.getBottomTitle(), spDate.getIsPddLeft(), spDate.getStandard()});
            // A true result means only that execSQL did not throw.
            result = true;
        } catch (Exception ex) {
            Log.i("PdaSignPrintDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }

    public static List<SignPrintModel> selectAll() {
        List<SignPrintModel> mList = new ArrayList<SignPrintModel>();
        Cursor cursor = null;
        try {
            // select * returns columns in the table's declared order, and the reads below depend
            // on those positions. Index 0 and index 25 are not read, so a schema change that adds
            // or reorders columns shifts every value.
            cursor = PDAApplication.database.rawQuery("select * from pdaSignPrintData order by SignPrintTime", null);
            SignPrintModel data;
            while (cursor.moveToNext()) {
                data = new SignPrintModel();
                data.setEwbsListNo(cursor.getString(1));
                data.setSiteID(cursor.getString(2));
                data.setEwbNO(cursor.getString(3));
                data.setSendSiteID(cursor.getString(4));
                // Piece (index 5) and ewbPiece (index 23) are read as integers; every other field
                // is read as a string.
                data.setPiece(cursor.getInt(5));
                data.setPickGoodsModeID(cursor.getString(6));
                data.setFreightChange(cursor.getString(7));
                data.setInsuredAmount(cursor.getString(8));
                data.setCodCharge(cursor.getString(9));
                data.setGoodsName(cursor.getString(10));
                data.setSendLinkMan(cursor.getString(11));
                data.setSendAddress(cursor.getString(12));
                data.setSendPhone(cursor.getString(13));
                data.setReceiveLinkMan(cursor.getString(14));
                data.setReceiveAddress(cursor.getString(15));
                data.setReceivePhone(cursor.getString(16));
                data.setPickGoodsModeName(cursor.getString(17));
                data.setShippingmethod(cursor.getString(18));
                data.setPackageType(cursor.getString(19));
                data.setRewbNo(cursor.getString(20));
                data.setVol(cursor.getString(21));
                data.setWeight(cursor.getString(22));
                data.setEwbPiece(cursor.getInt(23));
                data.setRemark(cursor.getString(24));
                data.setEcId(cursor.getString(26));
                data.setDispatchSecondSiteName(cursor.getString(27));
                data.setRouteCode(cursor.getString(28));
                data.setIfTemu(cursor.getString(29));
                data.setIfTemuName(cursor.getString(30));
                data.setIfTemuInverse(cursor.getString(31));
                data.setTopTitle(cursor.getString(32));
                data.setBottomTitle(cursor.getString(33));
                data.setIsPddLeft(cursor.getString(34));
                data.setStandard(cursor.getString(35));
                mList.add(data);
            }
        } catch (Exception ex) {
            // If reading fails partway, the records already added stay in the returned list.
            Log.i("PdaSignPrintDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mList;
    }

    //查询签收的运单
    public static boolean selectByBill(String ewbNo) {
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery("select count(1) from pdaSignPrintData where ewbNO=?", new String[]{ewbNo});
            // count(1) always produces one row; the result is false when that row cannot be read
            // or the count is zero, and true when at least one row has this ewbNO.
            if (!cursor.moveToFirst() || cursor.getInt(0)==0){
                return false;
            }else{
                return true;
            }
        } catch (Exception ex) {
            Log.i("PdaSignPrintDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This line is reached only after an exception, so a failed query is reported as not
        // found.
        return false;

    }

    //单件删除已签收列表数据
    public synchronized static boolean deleteDate(String ewbNO) {
        boolean result = false;
        try {
            // Removes every row whose ewbNO equals the argument exactly.
            String sql = "delete from pdaSignPrintData where ewbNO=?";
            PDAApplication.database.execSQL(sql, new String[]{ewbNO});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaSignPrintDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }

        return result;
    }

    //全部删除已签收列表数据
    public synchronized static boolean deleteDate() {
        boolean result = false;
        try {
            // Empties the whole table; a true result means only that execSQL did not throw.
            String sql = "delete from pdaSignPrintData";
            PDAApplication.database.execSQL(sql, new String[]{});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaSignPrintDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }

        return result;
    }
}

/*
 * Saves, lists, loads and deletes quick-billing drafts by mapping each PdaDraftsQuickData field to
 * a column in the fixed order of COLUMNS. The insert binds the getters in that order after Id, and
 * select reads cursor columns by the same positions, so the two must stay in step with COLUMNS.
 * Exceptions are caught and logged: the writes report false, and the reads return an empty list or
 * null.
 */
package com.example.zto.zto56pdaunity.db.dbhelper;

import android.database.Cursor;

import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaDraftsQuickData;
import com.example.zto.zto56pdaunity.tool.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-access helpers for the pdaDraftsQuickData table (the quick-billing drafts).
 */
public class PdaDraftsQuickDataDB {
    /**
     * Columns in positional order: Id at position 0, then the 26 draft fields in the order of the
     * getters in insertDate and of the indexes 1 to 26 in select. A new column must be added in
     * all three places at the same position.
     */
    private static final String COLUMNS = "Id,recipientBooksAddressInfo,senderBooksAddressInfo,selectWaresType,selectPickGoodsMode," +
            "selectServicesType,selectSmsMode,selectShippingMethod,selectSelfMethod,selectPayMode,selectSiteVip,selectOpenCalc," +
            "selectAddService,etBillNumber,etGoodName,etPackageType,etWeight,etVolume,etCount,etFreight,etGoodCost,etDescribe," +
            "etCollectionDelivery,tvReceiptType,isFragile,electronicFlag,saveTime";

    //保存草稿
    public synchronized static boolean insertDate(PdaDraftsQuickData data) {
        try {
            // substring(3) drops the leading "Id," so the database assigns the Id and the draft's
            // own id is ignored. The bound values follow the remaining columns one for one.
            PDAApplication.database.execSQL("insert into pdaDraftsQuickData(" + COLUMNS.substring(3) + ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{data.getRecipientBooksAddressInfo(), data.getSenderBooksAddressInfo(),
                            data.getSelectWaresType(), data.getSelectPickGoodsMode(), data.getSelectServicesType(),
                            data.getSelectSmsMode(), data.getSelectShippingMethod(), data.getSelectSelfMethod(),
                            data.getSelectPayMode(), data.getSelectSiteVip(), data.getSelectOpenCalc(),
                            data.getSelectAddService(), data.getEtBillNumber(), data.getEtGoodName(),
                            data.getEtPackageType(), data.getEtWeight(), data.getEtVolume(), data.getEtCount(),
                            data.getEtFreight(), data.getEtGoodCost(), data.getEtDescribe(), data.getEtCollectionDelivery(),
                            data.getTvReceiptType(), data.getIsFragile(), data.getElectronicFlag(), data.getSaveTime()});
            // true only means execSQL did not throw. The new Id is not returned, so a caller that
            // needs it has to read the drafts again.
            return true;
        } catch (Exception ex) {
            Log.i("PdaDraftsQuickDataDB.insertDate:" + ex);
            return false;
        }
    }

    //查询全部草稿，最新的在前
    public static List<PdaDraftsQuickData> selectAll() {
        // The query has no placeholders, so the argument array is empty. Drafts come back with the
        // highest Id first.
        return select("select " + COLUMNS + " from pdaDraftsQuickData order by Id desc", new String[]{});
    }

    //查询一条草稿，没有时返回null
    public static PdaDraftsQuickData selectById(int id) {
        // Returns null both when no draft has this Id and when the query failed, because select
        // returns an empty list in either case.
        List<PdaDraftsQuickData> list = select("select " + COLUMNS + " from pdaDraftsQuickData where Id=?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    //删除一条草稿
    public synchronized static boolean deleteDate(int id) {
        try {
            // Deleting an Id that does not exist still returns true, because execSQL does not
            // report how many rows it removed.
            PDAApplication.database.execSQL("delete from pdaDraftsQuickData where Id=?", new Object[]{id});
            return true;
        } catch (Exception ex) {
            Log.i("PdaDraftsQuickDataDB.deleteDate:" + ex);
            return false;
        }
    }

    /**
     * Reads columns by position, so sql must select them in COLUMNS order; both callers build
     * their query from COLUMNS. try-with-resources closes the cursor even when reading fails.
     */
    private static List<PdaDraftsQuickData> select(String sql, String[] args) {
        List<PdaDraftsQuickData> list = new ArrayList<>();
        try (Cursor cursor = PDAApplication.database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                PdaDraftsQuickData data = new PdaDraftsQuickData();
                // getString returns null for a SQL NULL column, so a draft read back can hold null
                // where its field would otherwise default to "".
                data.setId(cursor.getInt(0));
                data.setRecipientBooksAddressInfo(cursor.getString(1));
                data.setSenderBooksAddressInfo(cursor.getString(2));
                data.setSelectWaresType(cursor.getString(3));
                data.setSelectPickGoodsMode(cursor.getString(4));
                data.setSelectServicesType(cursor.getString(5));
                data.setSelectSmsMode(cursor.getString(6));
                data.setSelectShippingMethod(cursor.getString(7));
                data.setSelectSelfMethod(cursor.getString(8));
                data.setSelectPayMode(cursor.getString(9));
                data.setSelectSiteVip(cursor.getString(10));
                data.setSelectOpenCalc(cursor.getString(11));
                data.setSelectAddService(cursor.getString(12));
                data.setEtBillNumber(cursor.getString(13));
                data.setEtGoodName(cursor.getString(14));
                data.setEtPackageType(cursor.getString(15));
                data.setEtWeight(cursor.getString(16));
                data.setEtVolume(cursor.getString(17));
                data.setEtCount(cursor.getString(18));
                data.setEtFreight(cursor.getString(19));
                data.setEtGoodCost(cursor.getString(20));
                data.setEtDescribe(cursor.getString(21));
                data.setEtCollectionDelivery(cursor.getString(22));
                data.setTvReceiptType(cursor.getString(23));
                data.setIsFragile(cursor.getString(24));
                data.setElectronicFlag(cursor.getString(25));
                data.setSaveTime(cursor.getString(26));
                list.add(data);
            }
        } catch (Exception ex) {
            // Drafts read before the failure are still in the returned list.
            Log.i("PdaDraftsQuickDataDB.select:" + ex);
        }
        return list;
    }
}

/*
 * Stores the record-scan tasks, their scanned numbers and the quantity-check records. Rows are
 * read as column-to-text maps and written through ContentValues. selectTask returns the newest
 * task row, saveTask updates that task by taskId or inserts it, bills hang off a taskId, and
 * deleteTask removes a task together with its bills. None of the methods are synchronized.
 */
package com.example.zto.zto56pdaunity.db.dbhelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.tool.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录单扫描任务 (pdaCustomerTaskInfo)、任务单号 (pdaCustomerBillTaskInfo) 和数量核对 (newCatalogueInfo)。
 * Rows are read as column → text maps.
 */
public class PdaCatalogueDB {

    //未完成的任务，无则 null
    public static Map<String, String> selectTask() {
        // Only the row with the highest Id is read, so if several task rows exist, the one saved
        // first as a new row most recently is returned.
        List<Map<String, String>> rows = select("select * from pdaCustomerTaskInfo order by Id desc limit 1", new String[0]);
        return rows.isEmpty() ? null : rows.get(0);
    }

    //保存任务的属性
    public static void saveTask(ContentValues values) {
        String taskId = values.getAsString("taskId");
        // update returns how many rows changed. A result of zero means no row has this taskId yet,
        // so the same values are inserted as a new task row.
        if (PDAApplication.database.update("pdaCustomerTaskInfo", values, "taskId=?", new String[]{taskId}) == 0) {
            PDAApplication.database.insert("pdaCustomerTaskInfo", null, values);
        }
    }

    //删除任务及其单号
    public static void deleteTask(String taskId) {
        // The bills are removed before the task row they belong to.
        PDAApplication.database.delete("pdaCustomerBillTaskInfo", "taskId=?", new String[]{taskId});
        PDAApplication.database.delete("pdaCustomerTaskInfo", "taskId=?", new String[]{taskId});
    }

    public static void insertBill(ContentValues values) {
        PDAApplication.database.insert("pdaCustomerBillTaskInfo", null, values);
    }

    public static boolean hasBill(String taskId, String bill) {
        // True only when this task already holds exactly this number.
        return !select("select Id from pdaCustomerBillTaskInfo where taskId=? and bill=?", new String[]{taskId, bill}).isEmpty();
    }

    //任务的单号，最新的在前
    public static List<Map<String, String>> selectBills(String taskId) {
        return select("select * from pdaCustomerBillTaskInfo where taskId=? order by Id desc", new String[]{taskId});
    }

    public static void updateBill(String id, ContentValues values) {
        // id is the row's Id column as read from selectBills; the other bills of the task are not
        // touched.
        PDAApplication.database.update("pdaCustomerBillTaskInfo", values, "Id=?", new String[]{id});
    }

    public static void deleteBill(String id) {
        PDAApplication.database.delete("pdaCustomerBillTaskInfo", "Id=?", new String[]{id});
    }

    //数量核对：当天的记录
    public static List<Map<String, String>> selectNewCatalogue(String day) {
        // day is matched as a prefix of the date text, so any record whose date starts with that
        // text is returned, whatever time follows it.
        return select("select * from newCatalogueInfo where date like ? order by Id", new String[]{day + "%"});
    }

    public static boolean hasNewCatalogue(String bill) {
        // The check covers records from every day, not only the day shown.
        return !select("select Id from newCatalogueInfo where bill=?", new String[]{bill}).isEmpty();
    }

    public static void insertNewCatalogue(ContentValues values) {
        PDAApplication.database.insert("newCatalogueInfo", null, values);
    }

    public static void updateNewCatalogue(String id, ContentValues values) {
        PDAApplication.database.update("newCatalogueInfo", values, "Id=?", new String[]{id});
    }

    /**
     * Every column is put into the map, with SQL NULL stored as a null value, so get returns null
     * both for a NULL column and for a column the query did not select. Errors are logged and the
     * rows read so far are returned.
     */
    private static List<Map<String, String>> select(String sql, String[] args) {
        List<Map<String, String>> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        } catch (Exception ex) {
            Log.i("PdaCatalogueDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }
}

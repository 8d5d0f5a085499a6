/*
 * Reads and writes the hub's loading and unloading tables through the shared
 * PDAApplication.database, passing rows in and out as JSON objects. A downloaded task's waybills
 * go in through replaceTask, and each scan or undo then moves that waybill's totals through
 * addScan. The scan, tray, help, retry-queue and temporary-storage rows each have their own
 * insert, select and status updates. Every method that writes is synchronized on the class, so
 * writes from this class do not interleave; reads are not synchronized. insert looks up a table's
 * column names once and keeps them in columns.
 */
package com.example.zto.zto56pdaunity.db.dbhelper;

import android.database.Cursor;

import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.contre.model.CarOperationModel;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The hub's loading and unloading tables: pdaCarOperationData (one CarOperationModel per waybill
 * of a task, keyed by the task's ewbsListNo), pdaRealTimeCarOperation (one row per scan),
 * pdaScanTrayData (the pieces of a tray or cage), pdaHelpWorkData (the team's help records) and
 * the retry queue pdaNetWorkData, and temporaryLoadlingData (parcels in temporary storage,
 * uploadState 0 stored, 1 confirmed, 2 marked for repeal, 3 repealed). Rows are handed in and out as JSON objects whose keys are the
 * column names.
 */
public class PdaCarOperationDB {
    /** operationType and loadingType of a scan. */
    public static final int LOADING = 1;
    /**
     * Both values are bound as text in the selects, through String.valueOf, and as ints in the
     * writes.
     */
    public static final int UNLOADING = 2;

    /**
     * Caches each table's column names. Only insert reaches it, and insert holds the class lock,
     * so the map is filled under that lock.
     */
    private static final Map<String, Set<String>> columns = new HashMap<>();

    /**
     * The query uses limit 0, so it returns no rows and is run only to read the column names. The
     * set is cached for the life of the process, so a column added to the table later in that
     * process is not seen.
     */
    private static Set<String> columns(String table) {
        Set<String> names = columns.get(table);
        if (names == null) {
            names = new HashSet<>();
            Cursor cursor = PDAApplication.database.rawQuery("select * from " + table + " limit 0", null);
            for (String name : cursor.getColumnNames()) {
                names.add(name);
            }
            cursor.close();
            columns.put(table, names);
        }
        return names;
    }

    /** Inserts the row's keys that are columns of the table. */
    public static synchronized void insert(String table, JSONObject row) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<String> values = new ArrayList<>();
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys that are not columns are dropped. Id is dropped so the database assigns it, and
            // JSON nulls are dropped so the column keeps its default. Every value is bound as text
            // through optString, so a piece count of 3 is bound as "3".
            if (columns(table).contains(key) && !"Id".equals(key) && !row.isNull(key)) {
                names.append(names.length() == 0 ? "" : ",").append(key);
                marks.append(marks.length() == 0 ? "?" : ",?");
                values.add(row.optString(key));
            }
        }
        // If no key matches a column, names and marks stay empty and the statement is not valid
        // SQL, so execSQL throws.
        PDAApplication.database.execSQL("insert into " + table + "(" + names + ") values(" + marks + ")", values.toArray());
    }

    /**
     * Returns one JSON object per row, keyed by column name, with each value as a string. SQL NULL
     * columns are left out, so optString on them gives "". An exception is logged and the rows
     * read so far are returned, so an error looks the same as a short or empty result.
     */
    public static List<JSONObject> select(String sql, String... args) {
        List<JSONObject> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (!cursor.isNull(i)) {
                        row.put(cursor.getColumnName(i), cursor.getString(i));
                    }
                }
                rows.add(row);
            }
        } catch (Exception ex) {
            // The log line is labelled with a method name taken from the current thread's stack
            // trace.
            Log.i("PdaCarOperationDB." + Thread.currentThread().getStackTrace()[3].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rows;
    }

    //下载的任务明细替换本地明细，已扫描件数和出港重量、体积保留
    public static synchronized void replaceTask(String ewbsListNo, List<CarOperationModel> models) {
        // Saves each stored waybill's progress by ewbNo before its rows are deleted. If an ewbNo
        // appears twice, the row read last wins.
        Map<String, JSONObject> scanned = new HashMap<>();
        for (JSONObject row : select("select ewbNo,scanNum,outWeight,outVol from pdaCarOperationData where ewbsListNo=?", ewbsListNo)) {
            scanned.put(row.optString("ewbNo"), row);
        }
        // Every row of the task is removed. Waybills missing from the download disappear together
        // with their scan counts.
        PDAApplication.database.execSQL("delete from pdaCarOperationData where ewbsListNo=?", new Object[]{ewbsListNo});
        Gson gson = new Gson();
        for (CarOperationModel model : models) {
            // Each model is set to this ewbsListNo, so its row is stored under this task whatever
            // the download carried.
            model.setEwbsListNo(ewbsListNo);
            JSONObject old = scanned.get(model.getEwbNo());
            // Only waybills that are both stored and downloaded keep their scanNum, outWeight and
            // outVol; a waybill scanned 4 times stays at 4 after a refresh. A NULL outWeight or
            // outVol was left out by select, so it comes back as null and is not written.
            if (old != null) {
                model.setScanNum(old.optInt("scanNum"));
                model.setOutWeight(old.optString("outWeight", null));
                model.setOutVol(old.optString("outVol", null));
            }
            // The Gson field names become the keys, and insert keeps only those that are columns.
            // A model that fails is logged and skipped; the others are still inserted, and the
            // delete above stays in effect.
            try {
                insert("pdaCarOperationData", new JSONObject(gson.toJson(model)));
            } catch (Exception ex) {
                Log.i("PdaCarOperationDB.replaceTask:" + ex);
            }
        }
    }

    /**
     * Rebuilds the task's models in insert order. Empty-string values are removed first so Gson
     * leaves those fields at their defaults; Gson cannot parse "" into a numeric field.
     */
    public static List<CarOperationModel> selectTask(String ewbsListNo) {
        List<CarOperationModel> models = new ArrayList<>();
        Gson gson = new Gson();
        for (JSONObject row : select("select * from pdaCarOperationData where ewbsListNo=? order by Id", ewbsListNo)) {
            Iterator<String> keys = row.keys();
            while (keys.hasNext()) {
                // Keys are dropped through the iterator, which is how a key can be removed during
                // the loop.
                if (row.optString(keys.next()).isEmpty()) {
                    keys.remove();
                }
            }
            models.add(gson.fromJson(row.toString(), CarOperationModel.class));
        }
        return models;
    }

    //扫描或撤销后更新运单的已扫件数和出港重量、体积
    public static synchronized void addScan(String ewbsListNo, String ewbNo, int count, double weight, double vol) {
        // The values are added as given, so a negative count, weight and volume subtract. ifnull
        // treats a NULL total as 0, and round keeps three decimals, so 1.2 plus 0.35 stores 1.55.
        // Both ewbsListNo and ewbNo must match; if no row matches, nothing changes.
        PDAApplication.database.execSQL("update pdaCarOperationData set scanNum=scanNum+?,outWeight=round(ifnull(outWeight,0)+?,3),"
                + "outVol=round(ifnull(outVol,0)+?,3) where ewbsListNo=? and ewbNo=?", new Object[]{count, weight, vol, ewbsListNo, ewbNo});
    }

    /**
     * One task's scans of one kind, in the order they were saved.
     */
    public static List<JSONObject> selectScans(String ewbsListNo, int operationType) {
        return select("select * from pdaRealTimeCarOperation where ewbsListNo=? and operationType=? order by Id",
                ewbsListNo, String.valueOf(operationType));
    }

    /**
     * True when the piece has at least one scan of that kind in the task.
     */
    public static boolean isScanned(String ewbsListNo, String hewbNo, int operationType) {
        return !select("select Id from pdaRealTimeCarOperation where ewbsListNo=? and hewbNo=? and operationType=?",
                ewbsListNo, hewbNo, String.valueOf(operationType)).isEmpty();
    }

    public static synchronized void deleteScan(String ewbsListNo, String hewbNo, int operationType) {
        PDAApplication.database.execSQL("delete from pdaRealTimeCarOperation where ewbsListNo=? and hewbNo=? and operationType=?",
                new Object[]{ewbsListNo, hewbNo, operationType});
        // Tray rows are deleted by task and piece without regard to operationType, so undoing
        // either kind of scan removes the piece from its tray.
        PDAApplication.database.execSQL("delete from pdaScanTrayData where ewbsListNo=? and hewbNo=?", new Object[]{ewbsListNo, hewbNo});
    }

    public static synchronized void setScanUploaded(String ewbsListNo, String hewbNo, int operationType) {
        // Marks the piece's scans of that kind as sent and stamps uploadTime with the current time
        // from DateUtil.
        PDAApplication.database.execSQL("update pdaRealTimeCarOperation set uploadStatus='1',uploadTime=? where ewbsListNo=? and hewbNo=? and operationType=?",
                new Object[]{DateUtil.getDateTime(new Date()), ewbsListNo, hewbNo, operationType});
    }

    public static List<JSONObject> selectTray(String ewbsListNo, String trayNo) {
        // The pieces of one tray or cage of the task, in scan order.
        return select("select * from pdaScanTrayData where ewbsListNo=? and trayNo=? order by Id", ewbsListNo, trayNo);
    }

    public static synchronized void setTrayUploaded(String ewbsListNo, String trayNo) {
        // Flags every piece row of the tray at once; countUploadedTrays counts trays by this flag.
        PDAApplication.database.execSQL("update pdaScanTrayData set uploadStatus='1',uploadTime=? where ewbsListNo=? and trayNo=?",
                new Object[]{DateUtil.getDateTime(new Date()), ewbsListNo, trayNo});
    }

    /** The trays and cages of the task that have been closed. */
    public static int countUploadedTrays(String ewbsListNo) {
        // Counts each distinct trayNo with at least one row flagged '1'. A tray with five uploaded
        // pieces counts as 1.
        return select("select distinct trayNo from pdaScanTrayData where ewbsListNo=? and uploadStatus='1'", ewbsListNo).size();
    }

    //协助记录
    public static synchronized void insertHelpWork(String ewbNum, String weight, String assistId) {
        // A new record starts with status '0', the only status that hasHelpWork and cancelHelpWork
        // look at.
        PDAApplication.database.execSQL("insert into pdaHelpWorkData(ewbNum,weight,status,assistId,saveTime) values(?,?,'0',?,?)",
                new Object[]{ewbNum, weight, assistId, DateUtil.getDateTime(new Date())});
    }

    public static List<JSONObject> selectHelpWork() {
        // Every help record, cancelled ones included, with the highest Id first.
        return select("select * from pdaHelpWorkData order by Id desc");
    }

    public static boolean hasHelpWork(String ewbNum) {
        return !select("select Id from pdaHelpWorkData where ewbNum=? and status='0'", ewbNum).isEmpty();
    }

    public static synchronized void cancelHelpWork(String ewbNum) {
        // Cancelling sets status '1' on every open record of the waybill. The rows are kept and
        // still appear in selectHelpWork.
        PDAApplication.database.execSQL("update pdaHelpWorkData set status='1' where ewbNum=? and status='0'", new Object[]{ewbNum});
    }

    //上传失败的请求，等待离线上传
    public static synchronized void insertNetWorkData(String serviceCode, String param) {
        // A request whose ServiceCode and Param match one already queued is not added again, so a
        // request that fails repeatedly leaves one row. The check and the insert run under the
        // same class lock.
        if (select("select Id from pdaNetWorkData where ServiceCode=? and Param=?", serviceCode, param).isEmpty()) {
            PDAApplication.database.execSQL("insert into pdaNetWorkData(ServiceCode,Param,CreatedTime) values(?,?,?)",
                    new Object[]{serviceCode, param, DateUtil.getDateTime(new Date())});
        }
    }

    public static synchronized void deleteNetWorkData(String serviceCode, String param) {
        // Removes every queued row that matches both ServiceCode and Param exactly.
        PDAApplication.database.execSQL("delete from pdaNetWorkData where ServiceCode=? and Param=?", new Object[]{serviceCode, param});
    }

    //暂存件：本地没有的才写入，已有的保留本地状态
    public static synchronized void insertTemporary(JSONObject row) {
        // The check uses hewbNo alone, across every site. A parcel that is already stored keeps
        // its local uploadState and its other columns.
        if (select("select Id from temporaryLoadlingData where hewbNo=?", row.optString("hewbNo")).isEmpty()) {
            insert("temporaryLoadlingData", row);
        }
    }

    public static List<JSONObject> selectTemporary(String siteId) {
        // One site's temporary parcels, in the order they were stored.
        return select("select * from temporaryLoadlingData where siteId=? order by Id", siteId);
    }

    public static synchronized void setTemporaryState(String hewbNo, String uploadState) {
        // Sets the state on every row with this hewbNo; the values are the ones listed in the
        // class comment.
        PDAApplication.database.execSQL("update temporaryLoadlingData set uploadState=? where hewbNo=?", new Object[]{uploadState, hewbNo});
    }
}

/*
 * Reads and writes rows of the pdaScanData SQLite table through the shared PDAApplication.database
 * handle, with one static method per query. Scans are inserted with the current time as scanTime.
 * They are later matched by type and by either MainBillNum or ScanBillNum, flagged through isScan
 * and UploadStatus, and deleted when no longer needed. Date filters are LIKE patterns on scanTime,
 * used either as a prefix or as a substring. Each method catches its own exceptions, logs them,
 * and returns an empty list, empty string, zero, null or false instead of throwing. The static
 * synchronized methods share the class lock, so they exclude one another but not the
 * unsynchronized queries.
 */
package com.example.zto.zto56pdaunity.db.dbhelper;

import android.database.Cursor;

import com.example.zto.zto56pdaunity.base.PDAApplication;
import com.example.zto.zto56pdaunity.db.dbmodel.PdaScanData;
import com.example.zto.zto56pdaunity.station.model.OperationSelectModel;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.Log;
import com.example.zto.zto56pdaunity.tool.common.ScanType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PdaScanDataDB {

    //查询指定类型、指定日期的扫描数据及上传结果
    public static List<PdaScanData> selectAll(int scanType,String date) {
        List<PdaScanData> pdaScanDataList = new ArrayList<PdaScanData>();
        // Only rows of the given type whose scanTime begins with date are returned, because date
        // gets a trailing % and is used as a prefix match; the rows come in no specified order.
        String sql = "select MainBillNum,ScanBillNum,UploadStatus,UploadMessage " +
                "from pdaScanData where ScanType=? and scanTime like ?";
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery(sql, new String[]{String.valueOf(scanType), date + "%"});
            while (cursor.moveToNext()) {
                PdaScanData data = new PdaScanData();
                data.setMainBillNum(cursor.getString(0));
                data.setScanBillNum(cursor.getString(1));
                data.setUploadStatus(cursor.getInt(2));
                data.setUploadMessage(cursor.getString(3));
                pdaScanDataList.add(data);
            }
        } catch (Exception ex) {
            // If the query fails partway through, the rows already added stay in the returned
            // list, so a partial result looks like a normal one.
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            // The cursor is still null when rawQuery itself throws, so the check is needed before
            // closing.
            if (cursor != null) {
                cursor.close();
            }
        }
        return pdaScanDataList;
    }

    //查询单号信息
    public static synchronized PdaScanData selectBill(int scanType,String ewbNO) {
        Cursor cursor = null;
        PdaScanData pdaScanData;
        try {
            // The bill number is bound twice, so it can match either the main number or the
            // scanned number of a row of this type.
            cursor = PDAApplication.database.rawQuery("select MainBillNum,ScanBillNum,isScan,UploadStatus,sendPhone,siteName," +
                    "isInterceptReturn,goodsCategory,noticeMsg from pdaScanData where  ScanType=? and (MainBillNum=? or ScanBillNum=?)",
                    new String[]{String.valueOf(scanType),ewbNO,ewbNO});
            // No match returns null, and the finally block still closes the cursor on this early
            // return.
            if (cursor.getCount()==0) return null;
            pdaScanData = new PdaScanData();
            // One object is reused for every row, so when several rows match, the last row's
            // values are the ones returned.
            while (cursor.moveToNext()) {
                pdaScanData.setMainBillNum(cursor.getString(0));
                pdaScanData.setScanBillNum(cursor.getString(1));
                pdaScanData.setIsScan(cursor.getInt(2));
                pdaScanData.setUploadStatus(cursor.getInt(3));
                pdaScanData.setSendPhone(cursor.getString(4));
                pdaScanData.setSiteName(cursor.getString(5));
                pdaScanData.setIsInterceptReturn(cursor.getInt(6));
                pdaScanData.setGoodsCategory(cursor.getInt(7));
                pdaScanData.setNoticeMsg(cursor.getString(8));
            }
            return pdaScanData;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    //查询当前运单是否存在，是否能撤销
    public static String selectRevocationData(int scanType,String ewbNO) {
        String scanBillNum ="";
        Cursor cursor = null;
        try {
            // A row counts only when isScan is 0, UploadStatus is anything but 1, and its type
            // matches; the number may be its main or its scanned number.
            cursor = PDAApplication.database.rawQuery("select ScanBillNum from pdaScanData where isScan=0 and " +
                    "ScanType=? and UploadStatus!=1 and " +
                    "(MainBillNum=? or ScanBillNum=?)",new String[]{String.valueOf(scanType),ewbNO,ewbNO});
            // With several matches the last row's ScanBillNum is kept; no match or a failed query
            // returns the empty string.
            while (cursor.moveToNext()) {
               scanBillNum=cursor.getString(0);
            }
            return scanBillNum;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
            return scanBillNum;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    //查询运单对应的主单号
    public static String selectMainRevocationData(int scanType,String ewbNO) {
        String mainBillNum ="";
        Cursor cursor = null;
        try {
            // Uses the same filter as selectRevocationData but returns the last matching row's
            // MainBillNum, or the empty string.
            cursor = PDAApplication.database.rawQuery("select MainBillNum from pdaScanData where isScan=0 and " +
                    "ScanType=? and UploadStatus!=1 and " +
                    "(MainBillNum=? or ScanBillNum=?)",new String[]{String.valueOf(scanType),ewbNO,ewbNO});
            while (cursor.moveToNext()) {
                mainBillNum=cursor.getString(0);
            }
            return mainBillNum;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
            return mainBillNum;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //插入操作
    public synchronized static boolean insertDate(PdaScanData data, String userId) {
        boolean result = false;
        try {
            // UploadStatus, UploadTime and UploadMessage are not in the column list, so they take
            // whatever the table defines for them; scanTime is stamped with the current time and
            // is not taken from data.
            PDAApplication.database.execSQL("insert into pdaScanData(MainBillNum,ScanBillNum,SiteId,ScanType,isScan," +
                            "ReceiveEmployeeId,scanTime,userName,sendPhone,siteName,isInterceptReturn,goodsCategory,noticeMsg) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{data.getMainBillNum(), data.getScanBillNum(), data.getSiteID(), data.getScanType(), data.getIsScan(),
                            data.getReceiveEmployeeId(), DateUtil.getDateTime(new Date()), userId, data.getSendPhone(), data.getSiteName(), data.getIsInterceptReturn()
                    ,data.getGoodsCategory(),data.getNoticeMsg()});
            // A true result means only that execSQL did not throw.
            result = true;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }

    //查询指定时间未上传的数据
    public static List<PdaScanData> selectByNum(int scanType,String date) {
        List<PdaScanData> pdaScanDataList = new ArrayList<PdaScanData>();
        // Only unuploaded rows (UploadStatus=0) are returned, oldest scanTime first; date is
        // wrapped in % on both sides, so it may match anywhere inside scanTime.
        String sql = "select MainBillNum,ScanBillNum,isScan,SiteId,ReceiveEmployeeId " +
                "from pdaScanData where ScanType=? and UploadStatus=0 and scanTime like ? order by scanTime";
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery(sql, new String[]{String.valueOf(scanType), "%" + date + "%"});
            while (cursor.moveToNext()) {
                PdaScanData data = new PdaScanData();
                data.setMainBillNum(cursor.getString(0));
                data.setScanBillNum(cursor.getString(1));
                data.setIsScan(cursor.getInt(2));
                data.setSiteID(cursor.getString(3));
                data.setReceiveEmployeeId(cursor.getString(4));
                pdaScanDataList.add(data);
            }
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pdaScanDataList;
    }

    //查询两个时间内未上传的数据，有主单号的先附加selectByNum按主单号查到的数据
    public static List<PdaScanData> selectByType(int scanType,String sTime,String eTime) {
        List<PdaScanData> pdaScanDataList = new ArrayList<PdaScanData>();
        // Rows are not yet scanned (isScan=0) and not uploaded, and their scanTime contains either
        // sTime or eTime; the two patterns are joined with OR, so no range between the two times
        // is compared.
        String sql = "select MainBillNum,ScanBillNum,isScan,SiteId,ReceiveEmployeeId,sendPhone,siteName," +
                "isInterceptReturn,goodsCategory,noticeMsg from pdaScanData where ScanType=? and isScan=0 and UploadStatus=0 " +
                "and (scanTime like ? or scanTime like ?) order by scanTime";
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery(sql, new String[]{String.valueOf(scanType), "%" + sTime + "%", "%" + eTime + "%"});
            while (cursor.moveToNext()) {
                PdaScanData data = new PdaScanData();
                data.setMainBillNum(cursor.getString(0));
                data.setScanBillNum(cursor.getString(1));
                data.setIsScan(cursor.getInt(2));
                data.setSiteID(cursor.getString(3));
                data.setReceiveEmployeeId(cursor.getString(4));
                data.setSendPhone(cursor.getString(5));
                data.setSiteName(cursor.getString(6));
                data.setIsInterceptReturn(cursor.getInt(7));
                data.setGoodsCategory(cursor.getInt(8));
                data.setNoticeMsg(cursor.getString(9));
                // For a row whose MainBillNum is not the empty string, whatever selectByNum
                // returns for that number is added just ahead of the row itself; a null
                // MainBillNum also passes this test.
                if(!"".equals(data.getMainBillNum())){
                    pdaScanDataList.addAll(selectByNum(scanType,data.getMainBillNum()));
                }
                pdaScanDataList.add(data);
            }
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pdaScanDataList;
    }

    //查询已上传的指定类型数据条数
    public static int selectCount(int scanType,String scanTime) {
        int count = 0;
        // count(1) always produces exactly one row, so the loop runs once. Only uploaded rows
        // (UploadStatus=1) are counted, and a failed query returns 0.
        String sql = "select count(1) from pdaScanData where ScanType=? and scantime like ? and UploadStatus=1";//查询未上传为0
        Cursor cursor = null;
        try {
            cursor = PDAApplication.database.rawQuery(sql, new String[]{String.valueOf(scanType), "%" + scanTime + "%"});
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            return count;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
            return count;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //查询操作单号
    public static List<OperationSelectModel> selectOperationData(int scanType,String date,int page,int pageSize,String filterKey) {
        List<OperationSelectModel> datas = new ArrayList<OperationSelectModel>();
        Cursor cursor = null;
        try {
            String sql = "";
           // A scanType of 0 drops the type filter and lists every type; any other value restricts
           // the list to that ScanType.
           if(scanType==0){
                // filterKey is a prefix on either number, and date is a prefix on scanTime; the
                // newest rows come first.
                sql = "select mainBillNum,scanBillNum,userName,scanTime,scanType,uploadStatus " +
                        "from pdaScanData where isScan=0 and ScanTime like ? " +
                        "and (scanBillNum like ? or mainBillNum like ?) " +
                        "order by scanTime desc limit ?,?";
                // LIMIT ?,? takes an offset then a count, and page is used directly as the offset.
                // For example, page=20 and pageSize=10 return rows 21 to 30 of the newest-first
                // list.
                cursor = PDAApplication.database.rawQuery(sql, new String[]{date + "%", filterKey + "%", filterKey + "%",
                        String.valueOf(page),String.valueOf(pageSize)});
            }else{
                sql = "select mainBillNum,scanBillNum,userName,scanTime,scanType,uploadStatus " +
                        "from pdaScanData where isScan=0  and scanType=? and ScanTime like ? " +
                        "and (scanBillNum like ? or mainBillNum like ?) " +
                        "order by scanTime desc limit ?,?";
                cursor = PDAApplication.database.rawQuery(sql, new String[]{String.valueOf(scanType), date + "%", filterKey + "%",
                        filterKey + "%", String.valueOf(page),String.valueOf(pageSize)});
            }
            while (cursor.moveToNext()) {
                OperationSelectModel data = new OperationSelectModel();
                // MainBillNum is shown unless it is exactly the empty string, in which case
                // ScanBillNum is shown; a null MainBillNum is set as is.
                if(!"".equals(cursor.getString(0))){
                    data.setBillNumber(cursor.getString(0));
                }else{
                    data.setBillNumber(cursor.getString(1));
                }

                data.setUserName(cursor.getString(2));
                data.setOperationTime(cursor.getString(3));
                data.setOperationType(ScanType.getSanTypeString(cursor.getInt(4)));
                data.setUpdateStatus(cursor.getInt(5));
                datas.add(data);
            }
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return datas;
    }

    //修该isScan状态
    public static synchronized boolean updateDate(int isScan,String num,int scanType) {
        boolean result = false;
        try {
            // Because either column can match, passing a main bill number updates every row under
            // it of this type, along with any row whose ScanBillNum equals it.
            PDAApplication.database.execSQL("update pdaScanData set isScan=? where scanType=? and " +
                    "(MainBillNum=? or ScanBillNum=?)", new Object[]{isScan, scanType, num, num});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }

    //修改上传状态 上传时间
    public synchronized static boolean updateUpload(int status,String num,String msg,int scanType) {
        boolean result = false;
        try {
            // Status, message and the current time are set together on every row of this type that
            // matches the number in either column.
            PDAApplication.database.execSQL("update pdaScanData set UploadStatus=?,UploadTime=?,UploadMessage=? where scanType=? and " +
                            "(MainBillNum=? or ScanBillNum=?)",
                    new Object[]{status, DateUtil.getDateTime(new Date()),msg,scanType, num, num});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }

    //删除数据
    public synchronized static boolean deleteDate(String num,int scanType) {
        boolean result = false;
        // Uploaded rows (uploadStatus=1) are kept. ScanBillNum is matched as a prefix, so num also
        // removes rows whose scanned number starts with it, while MainBillNum must match exactly.
        String sql = "delete from pdaScanData where ScanType="+scanType+" and " +
                "uploadStatus!=1 and (MainBillNum=? or ScanBillNum like ?)";
        try {
            PDAApplication.database.execSQL(sql, new String[]{num, num + "%"});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }

    //删除数据
    public synchronized static boolean deleteData() {
        boolean result = false;
        // Removes every row of every type and upload status.
        String sql = "delete from pdaScanData";
        try {
            PDAApplication.database.execSQL(sql, new String[]{});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }

    //单号长度大于13按子单号删除，否则按主单号删除，同时删除isScan=1的数据
    public synchronized static boolean deleteDataByScanType(String num,int scanType) {
        boolean result = false;
        String sql = "";
        // num is read before the try block, so a null num throws to the caller. A number longer
        // than 13 characters is matched against ScanBillNum and a shorter one against MainBillNum;
        // for example, a 14-character number uses ScanBillNum.
        if(num.length()>13){
            // In SQL, AND binds tighter than OR, so this removes the matching rows of this type
            // plus every row with isScan=1, whatever its ScanType.
            sql = "delete from pdaScanData where ScanType="+scanType+" and ScanBillNum=? or isScan=1";
        }else{
            sql = "delete from pdaScanData where ScanType="+scanType+" and MainBillNum=? or isScan=1";
        }
        try {
            PDAApplication.database.execSQL(sql, new String[]{num});
            result = true;
        } catch (Exception ex) {
            Log.i("PdaScanDataDB." + Thread.currentThread().getStackTrace()[2].getMethodName() + ":" + ex);
        }
        return result;
    }
}

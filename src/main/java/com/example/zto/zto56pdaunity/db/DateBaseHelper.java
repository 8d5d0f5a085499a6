/*
 * Creates and migrates the app's local SQLite schema through Android's SQLiteOpenHelper, and
 * shares one lazily built helper instance. A fresh database first gets the base tables and then
 * replays every numbered step from 3 up to the version constant. An existing database replays only
 * the steps above its stored version, so both paths end with the same tables and columns. The
 * steps create tables, add NOT NULL columns with defaults, or build indexes. Several steps alter
 * tables that an earlier step created, so they must run in ascending order. Downgrades are left to
 * the platform default.
 */
package com.example.zto.zto56pdaunity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DateBaseHelper extends SQLiteOpenHelper {
    /**
     * Fragments of the CREATE INDEX statements that step 6 assembles. Joined with the index name,
     * table and column, they give for example CREATE INDEX idx_pdaTaskInfo_taskId on
     * pdaCustomerTaskInfo(taskId). The spaces around the index name and before the table name come
     * from the call site, not from these fragments, so a caller that drops them produces invalid
     * SQL.
     */
    private static final String com_create = "CREATE INDEX";
    private static final String com_table = "on";
    private static final String com_inner = "(";
    private static final String com_outter = ")";


    /**
     * The one shared helper that getInstance returns. It stays null until the first call, and
     * nothing in this class resets it.
     */
    private static DateBaseHelper dataBaseHelper;
    /**
     * File name of the database, resolved by the platform inside the app's database directory.
     * Renaming it makes the helper open a new, empty file and run onCreate instead of onUpgrade.
     */
    public static final String name = "kyPdaUnity.db";
    /**
     * Target schema version, passed to the platform and used by onCreate as the last step to
     * replay. It must equal the highest case in onUpgrade. Raising it to 51 without adding a case
     * 51 and its method lets the platform record 51 while no step runs, because onUpgrade(50, 51)
     * finds no matching case.
     */
    public static final int version = 50;

    /**
     * Uses the fixed file name and version with the default cursor factory. The platform does not
     * open the file here; opening, and with it onCreate or onUpgrade, happens when a readable or
     * writable database is first requested.
     */
    public DateBaseHelper(Context context) {
        super(context, name, null, version);
    }


    /**
     * Returns the shared helper, building it from the first caller's context. The context passed
     * on any later call is ignored, because the existing instance is returned unchanged.
     */
    public static DateBaseHelper getInstance(Context context) {
        if (dataBaseHelper == null) {
            dataBaseHelper = new DateBaseHelper(context);
        }
        return dataBaseHelper;
    }

    /**
     * Lets the caller choose the file name, cursor factory and version. Even so, onCreate still
     * replays steps up to the static version field whatever version is passed here, and onUpgrade
     * only has cases up to 50.
     */
    public DateBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The platform calls this only when the file has no stored version yet, that is, version 0.
     * The base tables must exist before the replay, because step 3 and many later steps ALTER
     * tables that only createBaseTables makes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new file starts from version 2 so that the pre-increment loop runs every step from 3
        // to version in order, the same path an upgraded database takes.
        createBaseTables(db);
        onUpgrade(db, 2, version);
    }

    /**
     * The tables that the steps alter but none creates, each with its columns before those steps.
     * A column that a later step adds must not be here, or that step fails on a duplicate column.
     */
    private void createBaseTables(SQLiteDatabase db) {
        // Shared first column for every base table. Its trailing comma joins it to the column list
        // that follows. AUTOINCREMENT keeps SQLite from reusing the id of a deleted highest row.
        String id = "[Id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,";
        // Each row holds a table name and its comma-separated columns. A bare name gets
        // NVARCHAR(50) in the loop below, while a name already followed by a type and constraints
        // is left as written. A column therefore needs an explicit type here only when it must
        // differ from NVARCHAR(50).
        String[][] tables = {
                {"pdaProblem", "ProblemTypeId,ProblemTypeName"},
                {"pdaEmployee", "EmployeeId,EmployeeNo,EmployeeName,SiteId"},
                {"pdaSite", "SiteId,SiteName,SiteCode,SiteTypeId"},
                {"pdaScanData", "MainBillNum,ScanBillNum,SiteId,ScanType INTEGER,isScan INTEGER,ReceiveEmployeeId,ScanTime,"
                        + "UserName,UploadStatus INTEGER NOT NULL DEFAULT 0,UploadTime,UploadMessage"},
                {"pdaSignData", "MainBillNum,SignUserName,SignUserPhone,SignPiece INTEGER,SignPackageType,SignFreightCharge,"
                        + "SignScanTime,SiteId,UserId,UploadStatus INTEGER NOT NULL DEFAULT 0"},
                {"pdaSignPrintData", "ewbsListNo,siteID,ewbNO,sendSiteID,piece INTEGER,pickGoodsModeID,freightChange,"
                        + "insuredAmount,codCharge,goodsName,sendLinkMan,sendAddress,sendPhone,receiveLinkMan,receiveAddress,"
                        + "receivePhone,pickGoodsModeName,shippingmethod,packageType,rewbNo,vol,weight,ewbPiece INTEGER,remark,"
                        + "SignPrintTime"},
                {"pdaNetWorkData", "ServiceCode,Param,CreatedTime,UploadStatus INTEGER NOT NULL DEFAULT 0"},
                {"pdaCarOperationData", "calcWeight,outWeight,outVol,ewbNo,mainWeight,sonWeight,mainVol,listNumber,sonVol,"
                        + "returnFlag INTEGER,piece INTEGER,isSitePre,operationType INTEGER,ewbsListNo,ewbsListType INTEGER,"
                        + "ewbListStatus INTEGER,siteCode,siteName,nextSiteCode,nextSiteName,outPiece INTEGER,"
                        + "outStockPiece INTEGER,hewbNo,stoppingWeight,traySeveral,ratedWeight,carNo,ratedVol,ewbDate,"
                        + "dispatchSiteName,dispatchSiteCode,disCenterSiteName,disCenterSiteCode,sendSiteName,sendSiteCode,"
                        + "uploadTime,inConfirmTime,servicesType,ScanTime,customerVipFlag INTEGER,nextOperateSite,"
                        + "sameEwbListSite,uploadStatus INTEGER NOT NULL DEFAULT 0,ypEwbsListNo,truckLine,retainedGoods INTEGER,"
                        + "scanNum INTEGER NOT NULL DEFAULT 0,scanAndUpload INTEGER,inventoryPiece INTEGER,storehouseAreaName,"
                        + "willCargo INTEGER"},
                {"pdaRealTimeCarOperation", "ewbsListNo,ewbNo,hewbNo,operationType,siteId,nextSiteId,nextSiteName,carNo,"
                        + "trayNo,piece,weight,vol,scanTime,userId,deviceCode,uploadStatus,uploadTime"},
                {"pdaScanTrayData", "trayNo,hewbNo,ewbsListNo,siteId,userId,deviceCode,createdTime,uploadStatus,uploadTime"},
                {"pdaMoveErrorData", "hewbNo,ewbsListNo,siteId,nextSiteId,errorMsg,scanTime,userId,uploadStatus"},
        };
        // Runs inside the platform's creation transaction. A bad statement for any row therefore
        // rolls back every table created so far, and the file keeps version 0.
        for (String[] table : tables) {
            // The regex matches a letters-only name that starts the list or follows a comma and is
            // directly followed by a comma or the end, then appends NVARCHAR(50). ScanType INTEGER
            // is skipped because a space follows the name, and INTEGER is skipped because a space
            // precedes it. A name containing a digit or underscore would keep no type. For
            // pdaProblem the result is CREATE TABLE pdaProblem([Id] INTEGER NOT NULL PRIMARY KEY
            // AUTOINCREMENT,ProblemTypeId NVARCHAR(50),ProblemTypeName NVARCHAR(50)).
            db.execSQL("CREATE TABLE " + table[0] + "(" + id + table[1].replaceAll("(^|,)([A-Za-z]+)(?=,|$)", "$1$2 NVARCHAR(50)") + ")");
        }
    }

    /**
     * Defers to SQLiteOpenHelper, whose default throws SQLiteException for any move to a lower
     * version. A file stamped with a higher version than this class's therefore fails to open. No
     * step here removes tables or columns.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    /**
     * Replays steps oldVersion+1 through newVersion one at a time in ascending order. The platform
     * calls it with the stored and target versions, and onCreate calls it with 2. Order matters
     * because later steps alter tables that earlier ones create: step 5 alters
     * pdaNoNetWorkRtTaskData from step 4, and step 47 alters pdaDraftsQuickData from step 46.
     * Because the platform wraps the call in one transaction, a failing step rolls back every step
     * of that upgrade and the stored version stays at its old value.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The pre-increment skips the version already applied. From 47 to 50 it runs 48, 49 and
        // 50, then 51 exceeds 50 and the loop ends. When oldVersion equals newVersion, nothing
        // runs.
        while (++oldVersion <= newVersion) {
            // Values with no case, such as 1 or 2, run nothing and the loop moves on. A file at
            // version 1 therefore upgrades exactly like one at version 2.
            switch (oldVersion) {
                // Step 3 alters pdaProblem, which onCreate builds before this loop starts.
                case 3:
                    upgradeToVersion03(db);
                    break;
                case 4:
                    upgradeToVersion04(db);
                    break;
                case 5:
                    upgradeToVersion05(db);
                    break;
                case 6:
                    upgradeToVersion06(db);
                    break;
                case 7:
                    upgradeToVersion07(db);
                    break;
                case 8:
                    upgradeToVersion08(db);
                    break;
                case 9:
                    upgradeToVersion09(db);
                    break;
                case 10:
                    upgradeToVersion10(db);
                    break;
                case 11:
                    upgradeToVersion11(db);
                    break;
                case 12:
                    upgradeToVersion12(db);
                    break;
                case 13:
                    upgradeToVersion13(db);
                    break;
                case 14:
                    upgradeToVersion14(db);
                    break;
                case 15:
                    upgradeToVersion15(db);
                    break;
                case 16:
                    upgradeToVersion16(db);
                    break;
                case 17:
                    upgradeToVersion17(db);
                    break;
                case 18:
                    upgradeToVersion18(db);
                    break;
                case 19:
                    upgradeToVersion19(db);
                    break;
                case 20:
                    upgradeToVersion20(db);
                    break;
                case 21:
                    upgradeToVersion21(db);
                    break;
                case 22:
                    upgradeToVersion22(db);
                    break;
                case 23:
                    upgradeToVersion23(db);
                    break;
                case 24:
                    upgradeToVersion24(db);
                    break;
                case 25:
                    upgradeToVersion25(db);
                    break;
                case 26:
                    upgradeToVersion26(db);
                    break;
                case 27:
                    upgradeToVersion27(db);
                    break;
                case 28:
                    upgradeToVersion28(db);
                    break;
                case 29:
                    upgradeToVersion29(db);
                    break;
                case 30:
                    upgradeToVersion30(db);
                    break;
                case 31:
                    upgradeToVersion31(db);
                    break;
                case 32:
                    upgradeToVersion32(db);
                    break;
                case 33:
                    upgradeToVersion33(db);
                    break;
                case 34:
                    upgradeToVersion34(db);
                    break;
                case 35:
                    upgradeToVersion35(db);
                    break;
                case 36:
                    upgradeToVersion36(db);
                    break;
                case 37:
                    upgradeToVersion37(db);
                    break;
                case 38:
                    upgradeToVersion38(db);
                    break;
                case 39:
                    upgradeToVersion39(db);
                    break;
                case 40:
                    upgradeToVersion40(db);
                    break;
                case 41:
                    upgradeToVersion41(db);
                    break;
                case 42:
                    upgradeToVersion42(db);
                    break;
                case 43:
                    upgradeToVersion43(db);
                    break;
                case 44:
                    upgradeToVersion44(db);
                    break;
                case 45:
                    upgradeToVersion45(db);
                    break;
                case 46:
                    upgradeToVersion46(db);
                    break;
                case 47:
                    upgradeToVersion47(db);
                    break;
                case 48:
                    upgradeToVersion48(db);
                    break;
                case 49:
                    upgradeToVersion49(db);
                    break;
                // Case 50 is the highest step and must stay equal to the version field, so a fresh
                // file ends at the latest schema.
                case 50:
                    upgradeToVersion50(db);
                    break;
            }
        }
    }
    /**
     * Adds seven text columns to the sign print table, and existing rows get an empty string in
     * each. SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which
     * is why every added column in this class carries a DEFAULT. Each column needs its own
     * statement because SQLite's ALTER TABLE adds one column at a time.
     */
    private void upgradeToVersion50(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaSignPrintData ADD ifTemu NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignPrintData ADD ifTemuName NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignPrintData ADD IfTemuInverse NVARCHAR(50) NOT NULL DEFAULT ''");

        db.execSQL("ALTER TABLE pdaSignPrintData ADD topTitle NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignPrintData ADD bottomTitle NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignPrintData ADD isPddLeft NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignPrintData ADD standard NVARCHAR(50) NOT NULL DEFAULT ''");
    }
    /**
     * Adds noticeMsg to both the scan and car operation tables, plus noticeStatus and
     * goodsCategory. Running this step again on a file that already has these columns fails with a
     * duplicate column error, which is why onUpgrade starts after the stored version.
     */
    private void upgradeToVersion49(SQLiteDatabase db){
        db.execSQL("ALTER TABLE pdaScanData ADD noticeMsg NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCarOperationData ADD noticeMsg NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCarOperationData ADD noticeStatus NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaScanData ADD goodsCategory NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Creates the help work table with an autoincrement id and five text columns. Each column is
     * NOT NULL with an empty default, so an insert may omit any of them, but an explicit null
     * value is rejected.
     */
    private void upgradeToVersion48(SQLiteDatabase db){
        String sqlPdaHelpWorkData = "CREATE TABLE pdaHelpWorkData(" +
                "[Id]                                         INTEGER         NOT NULL    PRIMARY KEY  AUTOINCREMENT," +
                "[ewbNum]                                     NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[weight]                                     NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[status]                                     NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[assistId]                                     NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[saveTime]                                   NVARCHAR(50)    NOT NULL    DEFAULT ''" +
                ")";
        db.execSQL(sqlPdaHelpWorkData);
    }

    /**
     * Depends on step 46. pdaDraftsQuickData exists only after that step, so this ALTER would fail
     * if it ran first.
     */
    private void upgradeToVersion47(SQLiteDatabase db){
        db.execSQL("ALTER TABLE pdaDraftsQuickData ADD electronicFlag NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Creates the quick-draft table with one text column per draft field. Every column is NOT NULL
     * with an empty default, so a draft row can be saved with only some fields filled; an unset
     * field reads back as an empty string, not null.
     */
    private void upgradeToVersion46(SQLiteDatabase db){
        String sqlPdaDraftsQuickData = "CREATE TABLE pdaDraftsQuickData(" +
                "[Id]                                         INTEGER         NOT NULL    PRIMARY KEY  AUTOINCREMENT," +
                "[recipientBooksAddressInfo]                  NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[senderBooksAddressInfo]                     NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectWaresType]                            NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectPickGoodsMode]                        NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectServicesType]                         NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectSmsMode]                              NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectShippingMethod]                       NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectSelfMethod]                           NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectPayMode]                              NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectSiteVip]                              NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectOpenCalc]                             NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[selectAddService]                           NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etBillNumber]                               NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etGoodName]                                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etPackageType]                              NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etWeight]                                   NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etVolume]                                   NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etCount]                                    NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etFreight]                                  NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etGoodCost]                                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etDescribe]                                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[etCollectionDelivery]                       NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[tvReceiptType]                              NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[isFragile]                                  NVARCHAR(50)    NOT NULL    DEFAULT ''," +

                "[saveTime]                                   NVARCHAR(50)    NOT NULL    DEFAULT ''" +
                ")";
        db.execSQL(sqlPdaDraftsQuickData);
    }

    /**
     * Adds five text columns to the base table pdaRealTimeCarOperation, in the order given. If one
     * statement fails, the platform's transaction also undoes the ones before it.
     */
    private void upgradeToVersion45(SQLiteDatabase db){
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD siteMixedList NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD uploadFrameTime NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD newSendSiteId NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD change NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD areaName NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    /**
     * Alters temporaryLoadlingData, which step 30 creates, so this step must stay after it.
     * Existing rows read an empty string for routeNo, uploadState and ewbNo.
     */
    private void upgradeToVersion44(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE temporaryLoadlingData ADD routeNo NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE temporaryLoadlingData ADD uploadState NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE temporaryLoadlingData ADD ewbNo NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds requestTime to the base table pdaNetWorkData, with an empty default for rows already
     * stored.
     */
    private void upgradeToVersion43(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaNetWorkData ADD requestTime NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds the same column to both the real-time and the batched car operation tables. Both tables
     * are base tables, so every row in either starts with an empty nextOperateSiteNumber.
     */
    private void upgradeToVersion42(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD nextOperateSiteNumber NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCarOperationData ADD nextOperateSiteNumber NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Alters pdaNewScanData, which step 4 creates, adding deliveryType and type with empty
     * defaults.
     */
    private void upgradeToVersion41(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaNewScanData ADD deliveryType NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaNewScanData ADD type NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    /**
     * Needs pdaChangeStatusData from step 39, the step just before it.
     */
    private void upgradeToVersion40(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaChangeStatusData ADD sucUpload NVARCHAR(50) NOT NULL DEFAULT ''");
    }
    /**
     * Creates pdaChangeStatusData, whose columns all default to an empty string. It then adds
     * changeStatus to the tray and real-time car tables, so all three tables carry the field. The
     * three statements share one upgrade transaction.
     */
    private void upgradeToVersion39(SQLiteDatabase db) {
        String sqlPdaChangeStatusData = "CREATE TABLE pdaChangeStatusData(" +
                "[Id]                     INTEGER         NOT NULL    PRIMARY KEY  AUTOINCREMENT," +
                "[siteId]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[hewbNo]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[pdaSn]                  NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[unloadBy]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[createdTime]               NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[changeStatus]               NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[operationStatus]               NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[uploadStatus]               NVARCHAR(50)    NOT NULL    DEFAULT ''" +
                ")";

        db.execSQL(sqlPdaChangeStatusData);
        db.execSQL("ALTER TABLE pdaScanTrayData ADD changeStatus NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD changeStatus NVARCHAR(50) NOT NULL DEFAULT ''");
    }
    /**
     * Adds agingCarLine to pdaRealTimeCarOperation, and existing rows get an empty string.
     */
    private void upgradeToVersion38(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD agingCarLine NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds three tray totals to pdaCarOperationData. Like the untyped base columns, they have
     * NVARCHAR, that is text, affinity, so numbers written to them are stored and read back as
     * strings.
     */
    private void upgradeToVersion37(SQLiteDatabase db) {

        db.execSQL("ALTER TABLE pdaCarOperationData ADD traySeveralPiece NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCarOperationData ADD traySeveralCount NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCarOperationData ADD traySeveralWeight NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Alters the two customer task tables that step 6 creates, adding the same flag to both.
     */
    private void upgradeToVersion36(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaCustomerBillTaskInfo ADD isCountVolume NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCustomerTaskInfo ADD isCountVolume NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds isVip and isCountWeight to both customer task tables from step 6. The statements are
     * paired so the two tables keep matching columns.
     */
    private void upgradeToVersion35(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaCustomerBillTaskInfo ADD isVip NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCustomerTaskInfo ADD isVip NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCustomerBillTaskInfo ADD isCountWeight NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaCustomerTaskInfo ADD isCountWeight NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    // 该版本无表结构变更
    private void upgradeToVersion34(SQLiteDatabase db) {
    }

    /**
     * Adds provinceId to pdaSite, next to provinceAreaId from step 31.
     */
    private void upgradeToVersion33(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaSite ADD provinceId NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    /**
     * Alters the base table pdaMoveErrorData, adding errorLoadingType with an empty default.
     */
    private void upgradeToVersion32(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaMoveErrorData ADD errorLoadingType NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    /**
     * Adds provinceAreaId to pdaSite. Step 33 later adds provinceId, so a file upgraded past 33
     * has both columns.
     */
    private void upgradeToVersion31(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaSite ADD provinceAreaId NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    //暂存装车明细
    private void upgradeToVersion30(SQLiteDatabase db) {
        // Creates temporaryLoadlingData with an autoincrement id. Step 44 later adds routeNo,
        // uploadState and ewbNo, so the full shape of the table is this list plus those three
        // columns.
        String sqlTemporaryLoadlingData = "CREATE TABLE temporaryLoadlingData(" +
                "[Id]                     INTEGER         NOT NULL    PRIMARY KEY  AUTOINCREMENT," +
                "[taskNo]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[siteId]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[hewbNo]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[pdaSn]                  NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[userId]                 NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[scanTime]               NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[operationWeight]        NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[operationVol]           NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[nextSiteId]             NVARCHAR(50)    NOT NULL    DEFAULT ''" +
                ")";

        db.execSQL(sqlTemporaryLoadlingData);

    }

    /**
     * Adds repairType to the base tray table pdaScanTrayData with an empty default.
     */
    private void upgradeToVersion29(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaScanTrayData ADD repairType NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds three columns to pdaRealTimeCarOperation and scanTime to pdaScanTrayData. scanTime is
     * not in the base column list of pdaScanTrayData, which is why it can be added here without a
     * duplicate column error.
     */
    private void upgradeToVersion28(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD mainTrayPiece NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD intervalTime NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD mainTrayWeight NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaScanTrayData ADD scanTime NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    //增加员工岗位
    private void upgradeToVersion27(SQLiteDatabase db) {
        // pdaEmployee by now also carries JobName, moveStatus and phoneSms from steps 4, 7 and 11.
        db.execSQL("ALTER TABLE pdaEmployee ADD operationType NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaEmployee ADD companyId NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    //新增数量核对表
    private void upgradeToVersion26(SQLiteDatabase db) {
        // Creates newCatalogueInfo with columns declared NVARCHAR(20). SQLite does not enforce
        // declared lengths, so longer strings are stored whole.
        String sqlPdaCountInfo = "CREATE TABLE newCatalogueInfo(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY  AUTOINCREMENT," +
                "[bill]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[weight]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[volume]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[price]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[isMain]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[uploadStatus]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[uploadError]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[date]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[isSelect]              NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        db.execSQL(sqlPdaCountInfo);
    }

    /**
     * Adds two tray columns to pdaRealTimeCarOperation and three to pdaScanTrayData. Both are base
     * tables, so no earlier step is needed.
     */
    private void upgradeToVersion25(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD trayPrice NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD traySiteAreaNo NVARCHAR(50) NOT NULL DEFAULT ''");
        
        db.execSQL("ALTER TABLE pdaScanTrayData ADD storehouseAreaNo NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaScanTrayData ADD mainTrayNo NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaScanTrayData ADD trayType NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds uploadStatus to pdaCustomerBillTaskInfo from step 6. The sibling pdaCustomerTaskInfo
     * gets no such column.
     */
    private void upgradeToVersion24(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaCustomerBillTaskInfo ADD uploadStatus NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    //路由值
    private void upgradeToVersion23(SQLiteDatabase db) {
        // Adds routeCode to pdaSignPrintData with an empty default for rows already printed.
        db.execSQL("ALTER TABLE pdaSignPrintData ADD routeCode NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    //溯源：多网点一仓选择
    private void upgradeToVersion22(SQLiteDatabase db) {
        // Alters pdaBasicErrorData, which step 11 creates, so this step must run after it.
        db.execSQL("ALTER TABLE pdaBasicErrorData ADD site NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaBasicErrorData ADD storehouseAreaId NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    //产品标识表新加ecId、二级派送网点名
    private void upgradeToVersion21(SQLiteDatabase db) {
        // Adds ecId and dispatchSecondSiteName to pdaSignPrintData, both defaulting to an empty
        // string.
        db.execSQL("ALTER TABLE pdaSignPrintData ADD ecId NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignPrintData ADD dispatchSecondSiteName NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds servicesTypeId beside the base servicesType column of pdaCarOperationData. The names
     * differ, so no duplicate column arises.
     */
    private void upgradeToVersion20(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaCarOperationData ADD servicesTypeId NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    //增加标识：拦截退签
    private void upgradeToVersion19(SQLiteDatabase db) {

        // Existing sign and scan rows get the string '0' rather than an empty string. Code reading
        // this flag therefore sees '0' for rows saved before the column existed.
        db.execSQL("ALTER TABLE pdaSignData ADD isInterceptReturn NVARCHAR(50) NOT NULL DEFAULT '0'");
        db.execSQL("ALTER TABLE pdaScanData ADD isInterceptReturn NVARCHAR(50) NOT NULL DEFAULT '0'");
    }


    /**
     * Unlike most steps, these defaults are not empty. Rows already in pdaCarOperationData read
     * batchAllScan as '1' and highValue as '0' after the upgrade.
     */
    private void upgradeToVersion18(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaCarOperationData ADD batchAllScan NVARCHAR(50) NOT NULL DEFAULT '1'");
        db.execSQL("ALTER TABLE pdaCarOperationData ADD highValue NVARCHAR(50) NOT NULL DEFAULT '0'");
    }

    //卸车 卸货比
    private void upgradeToVersion17(SQLiteDatabase db) {
        // Adds unloadNumberRatio alongside unloadRatio, which step 13 added to the same table.
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD unloadNumberRatio NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    /**
     * Adds truckLine to pdaRealTimeCarOperation. Its wider declared length of 100 does not change
     * how SQLite stores the value.
     */
    private void upgradeToVersion16(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD truckLine NVARCHAR(100) NOT NULL DEFAULT ''");
    }

    /**
     * Adds mixedSite to pdaRealTimeCarOperation with an empty default.
     */
    private void upgradeToVersion15(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD mixedSite NVARCHAR(100) NOT NULL DEFAULT ''");
    }

    /**
     * Adds noPaperSiteAreaId to pdaRealTimeCarOperation, after noPaper from step 13.
     */
    private void upgradeToVersion14(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD noPaperSiteAreaId NVARCHAR(50) NOT NULL DEFAULT ''");
    }


    //卸货:对没面单的的运单处理
    private void upgradeToVersion13(SQLiteDatabase db) {
        // Adds three text columns to pdaRealTimeCarOperation in one step, each empty for existing
        // rows.
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD noPaper NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD unloadRatio NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD taskIds NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Adds traySiteAreaId. Step 25 later adds traySiteAreaNo to the same table.
     */
    private void upgradeToVersion12(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaRealTimeCarOperation ADD traySiteAreaId NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Creates pdaBasicErrorData and pdaOutsourcingData, then adds phoneSms to pdaEmployee. Their
     * ids are INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite assigns the next rowid on
     * insert and may reuse the id of a deleted highest row.
     */
    private void upgradeToVersion11(SQLiteDatabase db) {
        String sqlPdaBasicErrorData = "CREATE TABLE pdaBasicErrorData(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[pipelineCode]       NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[pipelineSn]         NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[siteId]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[hewbNo]             NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[scanTime]           NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[scaleSn]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsLength]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsWidth]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsHeight]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsVolume]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsWeight]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[createdBy]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[scanSoure]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[updateStatus]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[setTime]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[updateTime]         NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        String sqlPdaOutsourcingData = "CREATE TABLE pdaOutsourcingData(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[siteId]             NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[employeeName]       NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[idNumber]           NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[userId]             NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[siteCode]           NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[clockTime]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[spotCheck]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[outsourcId]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[outsourcName]       NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        db.execSQL(sqlPdaBasicErrorData);
        db.execSQL(sqlPdaOutsourcingData);
        db.execSQL("ALTER TABLE pdaEmployee ADD phoneSms NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Creates pdaBasicData with an integer primary key and four text columns, all empty by
     * default.
     */
    private void upgradeToVersion10(SQLiteDatabase db) {
        String sqlBasicData = "CREATE TABLE pdaBasicData(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[PipelineCode]       NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[PipelineSn]         NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[SiteId]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[UpdateTime]         NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";

        db.execSQL(sqlBasicData);
    }

    /**
     * isElectronicSign is an INTEGER defaulting to 0, while the two coordinate columns are text
     * defaulting to an empty string. Existing sign rows take these values.
     */
    private void upgradeToVersion09(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaSignData ADD isElectronicSign INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE pdaSignData ADD signLongitude NVARCHAR(50) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaSignData ADD signLatitude NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    //扫描增加手机号、网点名
    private void upgradeToVersion08(SQLiteDatabase db) {
        // siteName is a new column even though the base table already has SiteId, because the two
        // names differ.
        db.execSQL("ALTER TABLE pdaScanData ADD sendPhone NVARCHAR(300) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaScanData ADD siteName NVARCHAR(50) NOT NULL DEFAULT ''");
    }

    /**
     * Sits below step 8 in the file, but onUpgrade calls it first. It alters pdaProblem from
     * createBaseTables, adding two integer flags that default to 0.
     */
    private void upgradeToVersion03(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaProblem ADD IsUploadAnnex INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE pdaProblem ADD ProblemTypeBelong INTEGER NOT NULL DEFAULT 0");
    }

    /**
     * Adds JobName to pdaEmployee and creates six tables, several of which later steps alter. Step
     * 5 alters pdaNoNetWorkRtTaskData, step 7 alters noNetMobileWork, and step 41 alters
     * pdaNewScanData.
     */
    private void upgradeToVersion04(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE pdaEmployee ADD JobName NVARCHAR(20) NOT NULL DEFAULT ''");
        String sqlPdaNewScanData = "CREATE TABLE pdaNewScanData(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[ScanData]           NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[ScanTime]           NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        String sqlNoNetWorkRtData = "CREATE TABLE pdaNoNetWorkRtData(" +
                "[id]                     INTEGER         NOT NULL    PRIMARY KEY," +

                "[taskNum]                NVARCHAR(200)   NOT NULL    DEFAULT ''," +
                "[ewbsListNo]             NVARCHAR(200)    NOT NULL    DEFAULT ''," +
                "[sealNum]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[priorSiteId]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[priorSiteName]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[carportNo]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[hewbNo]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[operationBy]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[loadingType]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[siteId]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[nextSiteId]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[dataSource]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[deviceCode]             NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[belongTeam]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[belongGroup]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[scanTime]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsTypeId]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[classId]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[employeeNo]             NVARCHAR(500)   NOT NULL    DEFAULT ''," +
                "[uploadType]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[handFlag]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[gatherNo]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[uploadStatus]           NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        String sqlNoNetWorkRtTaskData = "CREATE TABLE pdaNoNetWorkRtTaskData(" +
                "[id]                     INTEGER         NOT NULL    PRIMARY KEY," +
                "[taskNum]                NVARCHAR(200)   NOT NULL    DEFAULT ''," +
                "[ewbsListNo]             NVARCHAR(200)   NOT NULL    DEFAULT ''," +
                "[sealNum]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[createdTime]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[siteName]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[carportNo]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[carCode]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[loadingType]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[uploadStatus]           NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        String sqlNoNetWorkRtTrayData = "CREATE TABLE pdaNoNetWorkRtTrayData(" +
                "[id]                     INTEGER         NOT NULL    PRIMARY KEY," +
                "[ewbsListNo]             NVARCHAR(200)   NOT NULL    DEFAULT ''," +
                "[siteId]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[userId]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[deviceCode]             NVARCHAR(50)    NOT NULL    DEFAULT ''," +
                "[createdTime]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[uploadTime]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[scanSourceId]           NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[hewbNo]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[trayNo]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[memberArray]            NVARCHAR(200)   NOT NULL    DEFAULT ''," +
                "[uploadStatus]           NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        String sqlNoNetWorkEwbsData = "CREATE TABLE pdaNoNetWorkEwbsData(" +
                "[id]                     INTEGER         NOT NULL    PRIMARY KEY," +
                "[ewbsListNo]             NVARCHAR(200)   NOT NULL    DEFAULT ''," +
                "[hewbNo]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[siteCode]               NVARCHAR(20)    NOT NULL    DEFAULT ''" +

                ")";
        String sqlnoNetMobileData = "CREATE TABLE noNetMobileWork(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[WbNo]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[CarNo]              INTEGER         NOT NULL    DEFAULT 0," +
                "[ScanDate]           NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";
        // The six creates run in the order built above. None of the tables references another, so
        // their relative order does not matter.
        db.execSQL(sqlPdaNewScanData);
        db.execSQL(sqlNoNetWorkRtData);
        db.execSQL(sqlNoNetWorkRtTaskData);
        db.execSQL(sqlNoNetWorkRtTrayData);
        db.execSQL(sqlNoNetWorkEwbsData);
        db.execSQL(sqlnoNetMobileData);
    }


    //离线数据改造增加字段
    private void upgradeToVersion05(SQLiteDatabase db) {
        // Depends on step 4 for pdaNoNetWorkRtTaskData. taskStatus is an integer that starts at 0
        // for every existing task row.
        db.execSQL("ALTER TABLE pdaNetWorkData ADD netErrMsg NVARCHAR(300) NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE pdaNoNetWorkRtTaskData ADD taskStatus INTEGER NOT NULL DEFAULT 0");
    }

    //增加接口同步数据模型
    private void upgradeToVersion06(SQLiteDatabase db) {
        // Creates the two customer task tables and cancellationRecords, then indexes them. The
        // tables must exist before the CREATE INDEX statements below, which would fail on a
        // missing table.
        String sqlPdaTaskInfo = "CREATE TABLE pdaCustomerTaskInfo(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[packageType]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[vol]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[weight]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[deliveryName]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[waresTypeName]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsName]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[insuredAmount]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[payModeName]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[serviceTypeName]    NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[freightCharge]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[deliveryMode]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[taskId]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[createTime]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsCategory]      INT             NOT NULL    DEFAULT ''," +
                "[forceScanFlag]      INT             NOT NULL    DEFAULT 0," +
                "[taskPriceOpen]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[taskPrice]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[receiptType]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[smsTypeId]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerName]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerId]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerGoodName]   NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerModelName]  NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[employeeId]         INTEGER         NOT NULL    DEFAULT 0," +
                "[employeeName]       NVARCHAR(20)    NOT NULL    DEFAULT ''" +
                ")";

        String sqlPdaBillTaskInfo = "CREATE TABLE pdaCustomerBillTaskInfo(" +
                "[Id]                 INTEGER         NOT NULL    PRIMARY KEY," +
                "[bill]               NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[billSite]           NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[billWeight]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[billVolume]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[state]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[addressDeliveryType]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[addressDeliveryRemark]              NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[isForce]            NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[packageType]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[vol]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[weight]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[deliveryName]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[waresTypeName]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsName]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[insuredAmount]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[payModeName]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[serviceTypeName]    NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[freightCharge]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[deliveryMode]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[taskId]             NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[createTime]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[goodsCategory]      INT             NOT NULL    DEFAULT ''," +
                "[forceScanFlag]      INT             NOT NULL    DEFAULT 0," +
                "[taskPriceOpen]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[taskPrice]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[receiptType]        NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[smsTypeId]          NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerName]       NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerId]         NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerGoodName]   NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[customerModelName]  NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[employeeId]         INTEGER         NOT NULL    DEFAULT 0" +
                ")";

        //取消单记录
        String sqlPdaCancellationData = "CREATE TABLE cancellationRecords(" +
                "[Id]                    INTEGER         NOT NULL    PRIMARY KEY  AUTOINCREMENT," +
                "[ewbNo]                 NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[weight]                NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[vol]                   NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[gisDispatchSiteName]   NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[addressDeliveryType]   NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[addressDeliveryRemark] NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[exceptionMessage]      NVARCHAR(20)    NOT NULL    DEFAULT ''," +
                "[reuploadFlag]          INT(20)         NOT NULL    DEFAULT ''" +
                ")";

        // Index names must be unique within the database, so running this step again on a file
        // that already has them fails.
        String taskInfoTaskIdIndex = "idx_pdaTaskInfo_taskId";
        String billTaskInfoBillIndex = "idx_pdaBillTaskInfo_bill";
        String billTaskInfoTaskIdIndex = "idx_pdaBillTaskInfo_taskId";

        db.execSQL(sqlPdaTaskInfo);
        db.execSQL(sqlPdaBillTaskInfo);
        db.execSQL(sqlPdaCancellationData);

        // Builds CREATE INDEX idx_pdaTaskInfo_taskId on pdaCustomerTaskInfo(taskId) from the class
        // constants, so lookups of task rows by taskId use the index.
        db.execSQL(com_create + " " + taskInfoTaskIdIndex + " " +
                com_table + " pdaCustomerTaskInfo" + com_inner + "taskId" +
                com_outter);

        // Indexes pdaCustomerBillTaskInfo by bill. The index is not UNIQUE, so duplicate bill
        // values are still accepted.
        db.execSQL(com_create + " " + billTaskInfoBillIndex + " " +
                com_table + " pdaCustomerBillTaskInfo" + com_inner + "bill" +
                com_outter);

        // A separate index on the same table, by taskId, so queries filtering by taskId alone also
        // avoid a full scan.
        db.execSQL(com_create + " " + billTaskInfoTaskIdIndex + " " +
                com_table + " pdaCustomerBillTaskInfo" + com_inner + "taskId" +
                com_outter);

    }

    private void upgradeToVersion07(SQLiteDatabase db) {
        // Alters noNetMobileWork from step 4 and the base table pdaEmployee, adding integer
        // columns that start at 0.
        db.execSQL("ALTER TABLE noNetMobileWork ADD UserId INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE pdaEmployee ADD moveStatus INTEGER NOT NULL DEFAULT 0");
    }
}

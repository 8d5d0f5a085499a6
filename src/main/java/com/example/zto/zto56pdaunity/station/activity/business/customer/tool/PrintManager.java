/*
 * Builds shipping-label, waybill and sign-receipt pages from order models and sends them to a
 * label printer. A singleton holds the driver that init picked from a device code: an IPrint
 * implementation for most devices, or a PrintPP_CPCL object for one model, which only
 * newPrint5ForQr386A uses. Each IPrint layout runs in the same order: setPageSize, then lines,
 * text, barcodes and QR codes, then Form, then print with a listener. Two-page jobs chain their
 * calls, so newPrint8 runs newPrint9 and newPrintOneOfChild runs newPrintOne, and only the second
 * page's listener acts on isClose. init has to run before any print method, because until then the
 * driver field a layout uses is null.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.tool;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.zto.zto56pdaunity.R;
import com.example.zto.zto56pdaunity.station.activity.business.customer.model.Template5;
import com.example.zto.zto56pdaunity.station.model.SignPrintModel;
import com.example.zto.zto56pdaunity.tool.CodeUtils;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.hynewprint.OrderMainBean;
import com.example.zto.zto56pdaunity.tool.hynewprint.OrderSub;
import com.example.zto.zto56pdaunity.tool.hynewprint.PrintSignBean;
import com.example.zto.zto56pdaunity.tool.hynewprint.SignInfoModel;
import com.example.zto.zto56pdaunity.tool.print.HYOutPut;
import com.qr.print.PrintPP_CPCL;
import com.zto.printer.listener.PrintListener;

import java.util.Date;

import org.json.JSONObject;

/**
 * 打印管理者
 */
public class PrintManager {

    /**
     * The one shared manager. The print listeners reach the driver through it again with
     * getInstance().getiPrint() when they close the connection.
     */
    private static PrintManager printManager;
    /**
     * Driver used by every layout except the QR-386A one. init fills it from the HyPrintImpl or
     * GKZKPrintImpl singleton, and it stays null if init never sees a code matching either.
     */
    private IPrint iPrint;
    /**
     * CPCL driver used only by newPrint5ForQr386A. init builds a new one each time it sees the
     * matching device code.
     */
    private PrintPP_CPCL printPP_cpcl;

    /**
     * Double-checked creation. Once the instance exists, the outer test skips the lock. The inner
     * test, run under the class lock, stops two threads that both saw null from each building a
     * manager.
     */
    public static PrintManager getInstance() {
        if (printManager == null) {
            synchronized (PrintManager.class) {
                if (printManager == null) {
                    printManager = new PrintManager();
                }
            }
        }
        return printManager;
    }

    /**
     * Picks the driver by substring tests on the device code. A null or empty code, or one
     * matching none of the patterns, leaves both fields as they were. No branch clears the other
     * kind of driver, so after a device switch both fields can be set at once.
     */
    public void init(String code) {
        // This test must come first. "QR-386A-2937" also contains "QR", so if it were tested later
        // the code would fall into the HyPrintImpl branch and printPP_cpcl would never be created.
        if (!TextUtils.isEmpty(code) && code.contains("QR-386A-2937")) {
            printPP_cpcl = new PrintPP_CPCL();
        } else if (!TextUtils.isEmpty(code) && (code.contains("HM") || code.contains("QR"))) {
            iPrint = HyPrintImpl.getInstance();
        } else if (!TextUtils.isEmpty(code) && (code.contains("ZTO588") || code.contains("ZTO688"))) {
            // Reached only when the code has neither "HM" nor "QR" but contains "ZTO588" or
            // "ZTO688".
            iPrint = GKZKPrintImpl.getInstance();
        }

    }

    /**
     * Returns whatever init last set, or null if no init has matched yet. Every IPrint layout
     * below calls it on its first line.
     */
    public IPrint getiPrint() {
        return iPrint;
    }

    /**
     * Non-null only after init has seen the QR-386A-2937 code.
     */
    public PrintPP_CPCL getPrintPP_CPCLPrint() {
        return printPP_cpcl;
    }

    /**
     * Converts the Template5 into an OrderSub with HYOutPut.updateModel. It then prints with the
     * standard layout and passes isClose false, so the connection stays open after printing.
     */
    public void newPrint5(Template5 template5, Context context) throws Exception {
        OrderSub printModel = HYOutPut.updateModel(template5);
        newPrint5(printModel, context, false);
    }

    /**
     * Does the same conversion as newPrint5, then prints with the layout shifted right, which also
     * adds a second task barcode at the bottom.
     */
    public void newPrint5Left(Template5 template5, Context context) throws Exception {

        OrderSub printModel = HYOutPut.updateModel(template5);
        newPrint5Left(printModel, context, false);
    }


    /**
     * Draws the same kind of label as newPrint5, but with the CPCL driver and straight from
     * Template5 with no conversion. The page is 610 by 790, and the grid runs from x 10 to 570 and
     * from y 195 to 750. printPP_cpcl must already be set by init, or the first call fails.
     */
    public void newPrint5ForQr386A(Template5 template5) throws Exception {
        printPP_cpcl.pageSetup(610, 790);
        // The outer frame comes first (top, bottom, left, right). Next are the three dividers at x
        // 145, 280 and 415, which split the route band y 195–330 into four cells. The remaining
        // lines cut the lower half into the address, QR and footer cells.
        printPP_cpcl.drawLine(2, 10, 195, 570, 195, true);
        printPP_cpcl.drawLine(2, 10, 750, 570, 750, true);
        printPP_cpcl.drawLine(2, 10, 195, 10, 750, true);
        printPP_cpcl.drawLine(2, 570, 195, 570, 750, true);
        printPP_cpcl.drawLine(2, 145, 195, 145, 330, true);
        printPP_cpcl.drawLine(2, 280, 195, 280, 330, true);
        printPP_cpcl.drawLine(2, 415, 195, 415, 330, true);
        printPP_cpcl.drawLine(2, 10, 330, 570, 330, true);
        printPP_cpcl.drawLine(2, 10, 430, 570, 430, true);
        printPP_cpcl.drawLine(2, 190, 430, 190, 610, true);
        printPP_cpcl.drawLine(2, 390, 430, 390, 610, true);
        printPP_cpcl.drawLine(2, 10, 510, 190, 510, true);
        printPP_cpcl.drawLine(2, 10, 570, 190, 570, true);
        printPP_cpcl.drawLine(2, 390, 570, 570, 570, true);
        printPP_cpcl.drawLine(2, 390, 530, 570, 530, true);
        printPP_cpcl.drawLine(2, 10, 610, 570, 610, true);
        printPP_cpcl.drawLine(2, 10, 650, 570, 650, true);
        printPP_cpcl.drawLine(2, 10, 690, 280, 690, true);
        printPP_cpcl.drawLine(2, 280, 610, 280, 750, true);
        //----------------任务编号----------------

        printPP_cpcl.drawText(250, 0, template5.sectionsCode, 4, 0, 1, false, false);

        // Task barcode at (60, 65) with height 90, and the plain task number printed under it at y
        // 160.
        printPP_cpcl.drawBarCode(60, 65, template5.code, 1, 0, 3, 90);
        printPP_cpcl.drawText(60, 160, template5.taskNo, 3, 0, 0, false, false);
        //---------------部分路由----------------
        int maxCount = template5.getRouteInfoModels().size();
        // Only the first four routes get cells. A list of five or more is cut to four, and an
        // empty list leaves the band blank.
        if (template5.getRouteInfoModels().size() > 4) {
            maxCount = 4;
        }
        for (int i = 0; i < maxCount; i++) {
            // Each route cell is 140 wide and starts at x i*140+10; for example, i=2 spans 290 to
            // 425. The route number goes in the lower part (y 260–330) and the site name above it
            // (y 200–260).
            printPP_cpcl.drawText(
                    i * 140 + 10,
                    260,
                    i * 140 + 145,
                    330,
                    template5.getRouteInfoModels().get(i).getNumBerid(), 4,
                    0, 1, false, false);
            // Site names of length 6, 7 or 8 lose their last four characters, keeping 2, 3 or 4
            // respectively. A name of any other length prints whole, and a null name throws at
            // length().
            if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                printPP_cpcl.drawText(i * 140 + 10, 200, i * 140 + 145, 260,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2), 3,
                        0, 1, false, false);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                printPP_cpcl.drawText(i * 140 + 10, 200, i * 140 + 145, 260,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3),
                        3,
                        0, 1, false, false);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 8) {
                printPP_cpcl.drawText(i * 140 + 10, 200, i * 140 + 145, 260,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4),
                        3,
                        0, 1, false, false);
            } else {
                printPP_cpcl.drawText(i * 140 + 10, 200, i * 140 + 145, 260,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName(),
                        3,
                        0, 1, false, false);
            }
        }

        // The free-text address3 goes in the band under the routes, y 340–430.
        printPP_cpcl.drawText(20, 340, 540, 430, "" + template5.address3, 2, 0, 0, false, false);

        // An address2 longer than five characters is split: the first five go at y 440 and the
        // rest at y 470, with no limit on the rest. A null address2 throws here.
        if (template5.address2.length() > 5) {
            printPP_cpcl.drawText(20, 440, 200, 430, template5.address2.substring(0, 5), 3, 0, 1, false, false);
            printPP_cpcl.drawText(20, 470, 200, 470, template5.address2.substring(5), 3, 0, 1, false, false);
        } else {
            printPP_cpcl.drawText(20, 440, template5.address2, 3, 0, 1, false, false);
        }
        //下一站
        printPP_cpcl.drawText(400, 440, 540, 520, "" + template5.getDispatchSecondSiteName(), 3, 0, 1, false, false);
        //--------------二维码------------

        String[] sectionCodeIds = template5.getSectionsCode().split("--");
        // Builds the QR payload. sectionsCode split on "--" fills k1–k3, padded with empty strings
        // when there are fewer than three parts; for example, "A--B" gives k1 "A", k2 "B", k3 "".
        // With more than three parts none of k1–k3 is put. k4 and k5 always hold the task number
        // and service type.
        JSONObject jsonObject = new JSONObject();
        if (sectionCodeIds.length == 1) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", "");
            jsonObject.put("k3", "");
        }
        if (sectionCodeIds.length == 2) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", sectionCodeIds[1]);
            jsonObject.put("k3", "");
        }
        if (sectionCodeIds.length == 3) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", sectionCodeIds[1]);
            jsonObject.put("k3", sectionCodeIds[2]);
        }
        jsonObject.put("k4", template5.getTaskNo());
        jsonObject.put("k5", template5.getServiceType());

        // Here the JSON text follows the prefix "ZTKY" directly. The IPrint layouts use "ZTOKY="
        // and only when the order carries no qrCode.
        printPP_cpcl.drawQrCode(210, 450, "ZTKY" + jsonObject.toString(), 0, 3, 10);
        //----------------底部 第一行----------------
        printPP_cpcl.drawText(15, 520, 190, 570, template5.getNumber(), 2, 0, 1, false, false);
        printPP_cpcl.drawText(15, 580, 190, 610, template5.getServiceType(), 2, 0, 1, false, false);
        // Cuts goodsName to five characters on the passed template itself, so the caller's object
        // keeps the shortened value after printing.
        if (template5.goodsName.length() > 5) {
            template5.goodsName = template5.goodsName.substring(0, 5);
        }
        printPP_cpcl.drawText(400, 540, 550, 570, template5.goodsName, 2, 0, 0, false, false);
        // vipFlag "0" prints no badge and "1" prints 总部VIP. Any other value, including null,
        // prints 网点VIP, since both equals tests are false for null.
        if (!"0".equals(template5.vipFlag)) {
            if ("1".equals(template5.vipFlag)) {
                printPP_cpcl.drawText(390, 570, 550, 610, "总部VIP", 2, 0, 1, false, false);
            } else {
                printPP_cpcl.drawText(390, 570, 550, 610, "网点VIP", 2, 0, 1, false, false);
            }
        }
        //----------------底部 第二行----------------
        printPP_cpcl.drawText(15, 620, 280, 650, template5.startSite + "P", 2, 0, 1, false, false);
        //----------------底部 第三行----------------
        printPP_cpcl.drawText(15, 660, 280, 690, template5.getPrintPerson(), 2, 0, 0, false, false);
        printPP_cpcl.drawText(15, 700, 280, 730, template5.getPrintDate(), 2, 0, 0, false, false);
        // goodsCategory "1" puts 【易碎品】 in front of the package name. Any other value prints the
        // package name alone.
        if ("1".equals(template5.goodsCategory)) {
            printPP_cpcl.drawText(290, 620, 550, 650, "【易碎品】" + template5.packageName, 2, 0, 0, false, false);
        } else {
            printPP_cpcl.drawText(290, 620, 550, 650, template5.packageName, 2, 0, 0, false, false);
        }
        // Weight fills the lower right cell, y 660–730.
        printPP_cpcl.drawText(290, 660, 550, 730, template5.weight, 2, 0, 0, false, false);

        // Sends the page. No listener follows and nothing closes the connection here.
        printPP_cpcl.print(0, 1);
    }

    /**
     * Converts the SignPrintModel with HYOutPut.updateSignModel and calls the SignInfoModel
     * overload with false for isClose. That overload prints the sign copy and then the retained
     * copy.
     */
    public void newPrint8(SignPrintModel template8, Context context, final boolean isClose) throws Exception {
        SignInfoModel printModel = HYOutPut.updateSignModel(template8);
        newPrint8(printModel, context, false);
    }


    /**
     * Main label on the IPrint driver. When printSign has a lineType, the header (badge box,
     * section code, task barcode, spaced task number) comes from printSetInfo. Otherwise one of
     * three built-in headers is chosen by pddFlag. Everything below y 195 is the same for all
     * headers, and isClose decides whether the listener closes the connection after printing.
     */
    public void newPrint5(OrderSub template5, Context context, final boolean isClose) throws Exception {

        // Page 600 by 790. Every IPrint layout in this class opens with this same page setup.
        iPrint.setPageSize("0", "200", "200",
                "1", 600, 790);
        // printSign may be null. In that case the null check below sends control to the built-in
        // headers.
        PrintSignBean printSignBean = template5.printSign;
        //打印设置选项 (如果不传或传空则走原模板)
        if (printSignBean != null && printSignBean.getLineType() != null) {
            printSetInfo(template5, 0);
        } else {

            // pddFlag "1" or "2" draws a bordered box from x 5 to 80 holding 拼多多 and a second
            // word: 跨境 for "1", 次日达 for "2". pddFlag must not be null, because isEmpty is called
            // on it before any other test.
            if (!template5.pddFlag.isEmpty() && (template5.pddFlag.equals("1") || template5.pddFlag.equals("2"))) {
                // The narrow value is 2 for task numbers over 20 characters and 3 otherwise. A
                // task number containing "ZY" uses 2 whatever its length.
                int narrow = template5.taskNo.length() > 20 ? 2 : 3;

                String badgeText;
                int x1;
                if (template5.pddFlag.equals("1")) {
                    badgeText = "跨境";
                    x1 = 10;
                } else {
                    badgeText = "次日达";
                    // x1 moves the second badge line so its start depends on the word: 跨境 begins
                    // at x 15 and 次日达 at x 10.
                    x1 = 5;
                }
                iPrint.drawLine(2, 5, 65, 80, 65, true);
                iPrint.drawLine(2, 5, 65, 5, 155, true);
                iPrint.drawLine(2, 80, 65, 80, 155, true);
                iPrint.drawLine(2, 5, 155, 80, 155, true);
                iPrint.drawTextForCenter(10, 75, 80, 155, "拼多多", 24, 3, false, false, false);
                iPrint.drawTextForCenter(5 + x1, 115, 80, 155, badgeText, 24, 3, false, false, false);

                // SETMAG 2 2 doubles the font size for the section code, and SETMAG 1 1 right
                // after restores it. Without the reset, every later text on the label would print
                // doubled.
                iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
                iPrint.drawTextForCenter(150, 0, 550, 65, "" + template5.getSectionsCode(), 48, 3, false, false, true);
                iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));

                // The barcode starts at x 110, right of the badge box, which ends at x 80.
                iPrint.drawBarCode("BARCODE", 110, 65, template5.taskNo, 0,
                        0, template5.taskNo.contains("ZY") ? 2 : narrow, 90, false, "7",
                        "0", "0", "128", "0", "1");

                // Spaces the task number for reading: two spaces before its last eight characters
                // and two before its last four. The second index uses the original length, which
                // after the first two-character insert falls four characters from the end. For
                // example, "ABCDEFGHIJKL" becomes "ABCD  EFGH  IJKL". A task number shorter than
                // eight characters throws.
                StringBuffer stringBuffer = new StringBuffer(template5.taskNo);
                stringBuffer.insert(template5.taskNo.length() - 8, "  ");
                stringBuffer.insert(template5.taskNo.length() - 2, "  ");

                // The spaced number is centred between x 80 and 550 at y 160–195, under the
                // barcode.
                iPrint.drawTextForCenter(80, 160, 550, 195, "" + stringBuffer, 32, 3, false, false, true);
            } else {

                //----------------任务编号----------------
                if (!template5.pddFlag.isEmpty() && template5.pddFlag.equals("4")) {


                    // pddFlag "4" uses a 90-wide box from x 0 holding 得物 in size 32, with the
                    // barcode moved to x 120. It uses the same width rule as the 拼多多 header.
                    int narrow = template5.taskNo.length() > 20 ? 2 : 3;

                    iPrint.drawLine(2, 0, 65, 90, 65, true);
                    iPrint.drawLine(2, 0, 65, 0, 155, true);
                    iPrint.drawLine(2, 90, 65, 90, 155, true);
                    iPrint.drawLine(2, 0, 155, 90, 155, true);
                    iPrint.drawTextForCenter(0, 65, 90, 155, "得物", 32, 3, false, false, true);

                    iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
                    iPrint.drawTextForCenter(150, 0, 550, 65, "" + template5.getSectionsCode(), 48, 3, false, false, true);
                    iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));

                    iPrint.drawBarCode("BARCODE", 120, 65, template5.taskNo, 0,
                            0, template5.taskNo.contains("ZY") ? 2 : narrow, 90, false, "7",
                            "0", "0", "128", "0", "1");

                    StringBuffer stringBuffer = new StringBuffer(template5.taskNo);
                    stringBuffer.insert(template5.taskNo.length() - 8, "  ");
                    stringBuffer.insert(template5.taskNo.length() - 2, "  ");

                    iPrint.drawTextForCenter(90, 160, 550, 195, "" + stringBuffer, 32, 3, false, false, true);

                } else {
                    // Default header with no badge box. Only the section code, barcode and spaced
                    // number are drawn.
                    iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
                    iPrint.drawTextForCenter(150, 0, 550, 65, "" + template5.getSectionsCode(), 48, 3, false, false, true);
                    iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));


                    // Task numbers over 20 characters start at x 105, with width 2 for "ZY"
                    // numbers and 3 otherwise. Shorter numbers start at x 60 and always use 3.
                    if (template5.taskNo.length() > 20) {
                        iPrint.drawBarCode("BARCODE", 105, 65, template5.taskNo, 0,
                                0, template5.taskNo.contains("ZY") ? 2 : 3, 90, false, "7",
                                "0", "0", "128", "0", "1");

                    } else {
                        iPrint.drawBarCode("BARCODE", 60, 65, template5.taskNo, 0,
                                0, 3, 90, false, "7",
                                "0", "0", "128", "0", "1");
                    }
                    StringBuffer stringBuffer = new StringBuffer(template5.taskNo);
                    stringBuffer.insert(template5.taskNo.length() - 8, "  ");
                    stringBuffer.insert(template5.taskNo.length() - 2, "  ");
                    // The spaced number is centred over the full width, x 10–550, since no badge
                    // occupies the left edge.
                    iPrint.drawTextForCenter(10, 160, 550, 195, "" + stringBuffer, 32, 3, false, false, true);
                }

            }
        }

        // Grid from x 10 to 550 and y 195 to 730. It has the same cell structure as the CPCL
        // layout, but the route band ends at y 312.
        iPrint.drawLine(2, 10, 195, 550, 195, false);
        iPrint.drawLine(2, 10, 730, 550, 730, false);
        iPrint.drawLine(2, 10, 195, 10, 730, false);
        iPrint.drawLine(2, 550, 195, 550, 730, false);
        iPrint.drawLine(2, 145, 195, 145, 312, false);
        iPrint.drawLine(2, 280, 195, 280, 312, false);
        iPrint.drawLine(2, 415, 195, 415, 312, false);
        iPrint.drawLine(2, 10, 312, 550, 312, false);
        iPrint.drawLine(2, 10, 430, 550, 430, false);
        iPrint.drawLine(2, 190, 430, 190, 610, false);
        iPrint.drawLine(2, 390, 430, 390, 610, false);
        iPrint.drawLine(2, 10, 510, 190, 510, false);
        iPrint.drawLine(2, 10, 570, 190, 570, false);
        iPrint.drawLine(2, 390, 570, 550, 570, false);
        iPrint.drawLine(2, 390, 530, 550, 530, false);
        iPrint.drawLine(2, 10, 610, 550, 610, false);
        iPrint.drawLine(2, 10, 650, 550, 650, false);
        iPrint.drawLine(2, 280, 610, 280, 730, false);

        //---------------部分路由----------------
        int maxCount = template5.getRouteInfoModels().size();
        // At most four route cells, as in the CPCL layout. An empty list leaves the band empty.
        if (template5.getRouteInfoModels().size() > 4) {
            maxCount = 4;
        }
        for (int i = 0; i < maxCount; i++) {
            // Columns are 135 apart from x 10: i=0 spans 10–145 and i=3 spans 415–550, which
            // matches the dividers at 145, 280 and 415. The number sits at y 245–312 and the name
            // at y 195–245.
            iPrint.drawTextForCenter(
                    i * 135 + 10 + 0,
                    245,
                    i * 135 + 145 + 0,
                    312,
                    template5.getRouteInfoModels().get(i).getNumBerid(),
                    56,
                    1,
                    false,
                    false,
                    true);
            // Same trimming rule: names of 6, 7 or 8 characters drop their last four, and other
            // lengths print whole.
            if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                iPrint.drawTextForCenter(i * 135 + 10 + 0, 195, i * 135 + 145 + 0, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2), 32, 1, false, false, true);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                iPrint.drawTextForCenter(i * 135 + 10 + 0, 195, i * 135 + 145 + 0, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3), 32, 1, false, false, true);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 8) {
                iPrint.drawTextForCenter(i * 135 + 10 + 0, 195, i * 135 + 145 + 0, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4), 32, 1, false, false, true);
            } else {
                iPrint.drawTextForCenter(i * 135 + 10 + 0, 195, i * 135 + 145 + 0, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName(), 32, 1, false, false, true);
            }
        }
        //换行
        iPrint.drawTextLineFeed(20, 327, 540, 430,
                "" + template5.address3, 24, 1, false, false);
        // address2 longer than five characters goes on two lines, at y 440 and y 470.
        if (template5.address2.length() > 5) {
            iPrint.drawText("T90", "8", "128", 20, 440, template5.address2.substring(0, 5), 32, 0, 3, false, false);
            iPrint.drawText("T90", "8", "128", 20, 470, template5.address2.substring(5), 32, 0, 3, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 20, 440, template5.address2, 32, 0, 3, false, false);
        }
        //下一站
        iPrint.drawTextLineFeed(400, 440, 540, 520, "" + template5.getDispatchSecondSiteName(), 32, 3, false, false);
        //--------------二维码------------

        String[] sectionCodeIds = template5.getSectionsCode().split("--");
        // Same k1–k5 payload as the CPCL layout, including the empty padding and the case of more
        // than three section parts.
        JSONObject jsonObject = new JSONObject();
        if (sectionCodeIds.length == 1) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", "");
            jsonObject.put("k3", "");
        }
        if (sectionCodeIds.length == 2) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", sectionCodeIds[1]);
            jsonObject.put("k3", "");
        }
        if (sectionCodeIds.length == 3) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", sectionCodeIds[1]);
            jsonObject.put("k3", sectionCodeIds[2]);
        }
        jsonObject.put("k4", template5.getTaskNo());
        jsonObject.put("k5", template5.getServiceType());

        // A non-empty qrCode from the order is printed as given. Only an empty one makes the
        // payload "ZTOKY=" followed by the JSON. A null qrCode throws here.
        if (template5.qrCode.equals("")) {
            iPrint.drawQRcode("", 210, 440, "ZTOKY=" + jsonObject.toString(),
                    4, 2, 0, "", "");
        } else {
            iPrint.drawQRcode("", 210, 440, template5.qrCode,
                    4, 2, 0, "", "");
        }
        //----------------底部 第一行----------------
        iPrint.drawTextForCenter(10, 510, 190, 540, template5.weight, 24, 3, false, false, true);
        iPrint.drawTextForCenter(10, 540, 190, 570, template5.vol, 24, 3, false, false, true);
        // With an empty standard, serviceType fills the whole 10–190 cell. Otherwise standard goes
        // in 10–70, a divider is drawn at x 70, and serviceType goes in 70–190. A null standard
        // takes the split branch, because "".equals(null) is false.
        if ("".equals(template5.standard)) {
            iPrint.drawTextForCenter(10, 570, 190, 610, template5.serviceType, 24, 3, false, false, true);
        } else {
            iPrint.drawTextForCenter(10, 570, 70, 610, template5.standard, 24, 3, false, false, true);
            iPrint.drawLine(2, 70, 570, 70, 610, false);
            iPrint.drawTextForCenter(70, 570, 190, 610, template5.serviceType, 24, 3, false, false, true);
        }

        iPrint.drawTextForCenter(390, 530, 550, 570, template5.getNumber(), 24, 1, false, false, true);
        // vipFlag is printed as raw text here, whereas the CPCL layout maps it to a badge.
        iPrint.drawTextForCenter(390, 570, 550, 610, template5.vipFlag, 24, 1, false, false, true);

        //----------------底部 第二行----------------
        iPrint.drawTextForCenter(10, 610, 280, 650, template5.startSite, 24, 1, false, false, true);

        //----------------底部 第三行----------------
        iPrint.drawTextForCenter(10, 650, 280, 690, template5.getPrintPerson(), 24, 1, false, false, true);
        iPrint.drawTextForCenter(10, 690, 280, 730, template5.getPrintDate(), 24, 1, false, false, true);
        // goodsCategory "1" prefixes 【易碎品】 to the package name.
        if ("1".equals(template5.goodsCategory)) {
            iPrint.drawTextForCenter(280, 610, 550, 650, "【易碎品】" + template5.packageName, 24, 1, false, false, true);
        } else {
            iPrint.drawTextForCenter(280, 610, 550, 650, template5.packageName, 24, 1, false, false, true);
        }
        // Shortens goodsName to five characters on the caller's OrderSub object before drawing it.
        if (template5.goodsName.length() > 5) {
            template5.goodsName = template5.goodsName.substring(0, 5);
        }
        iPrint.drawTextForCenter(280, 650, 550, 730, template5.goodsName, 24, 1, false, false, true);

        // Form is called before the two inversion blocks. The inversions are sent after it, ahead
        // of print.
        iPrint.Form();
        //判断省内标签
        if (template5.getIsProvinceIn().equals("1")) {
            iPrint.drawTextForCenter(415, 210, 550, 312, "省内", 48, 1, false, false, true);
            iPrint.Inverse(550, 312, 10, 195, 0);
        }

        //判斷特殊件
        if (template5.getIsSpecialArea().equals("1")) {
            // Inverts the address2 cell, x 10–190 by y 430–510, when any of three tests passes:
            // special area "1", then pddFlag "2", then printSign.isReverse "1". They are chained,
            // so at most one inversion is drawn.
            iPrint.Inverse(190, 510, 10, 430, 0);
        } else if (!template5.pddFlag.isEmpty() && template5.pddFlag.equals("2")) {
            iPrint.Inverse(190, 510, 10, 430, 0);
        } else if (printSignBean != null && printSignBean.getIsReverse() != null && printSignBean.getIsReverse().equals("1")) {
            iPrint.Inverse(190, 510, 10, 430, 0);
        }

        // Both callbacks behave the same. With isClose set, they wait five seconds, close the HPRT
        // port and disconnect the driver through the singleton. Any exception is only printed,
        // never passed on. With isClose false, the connection stays open for the next job.
        iPrint.print(new PrintListener() {
            @Override
            public void onError(int i, String s) {
                if (isClose) {
                    try {
                        // The pause comes before the close. An interrupt during the sleep jumps to
                        // the outer catch, so the port is not closed in that case.
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }


    /**
     * Layout shared with newPrint5 in its header. The grid is moved to x 80–560, route columns are
     * 120 wide, the QR code sits at x 250, and an extra task barcode is drawn at y 730 below the
     * frame. The five-second close on isClose works the same way.
     */
    public void newPrint5Left(OrderSub template5, Context context, final boolean isClose) throws Exception {

        // Same 600 by 790 page as the other layouts.
        iPrint.setPageSize("0", "200", "200",
                "1", 600, 790);
        PrintSignBean printSignBean = template5.printSign;
        //打印设置选项 (如果不传或传空则走原模板)
        if (printSignBean != null && printSignBean.getLineType() != null) {
            // Same printSetInfo call with offset 0, so the header is not shifted even though the
            // grid below is.
            printSetInfo(template5, 0);
        } else {


            // Same 拼多多 badge header as newPrint5, with the barcode at x 110.
            if (!template5.pddFlag.isEmpty() && (template5.pddFlag.equals("1") || template5.pddFlag.equals("2"))) {
                int narrow = template5.taskNo.length() > 20 ? 2 : 3;

                String badgeText;
                int x1;
                if (template5.pddFlag.equals("1")) {
                    badgeText = "跨境";
                    x1 = 10;
                } else {
                    badgeText = "次日达";
                    x1 = 5;
                }
                iPrint.drawLine(2, 5, 65, 80, 65, true);
                iPrint.drawLine(2, 5, 65, 5, 155, true);
                iPrint.drawLine(2, 80, 65, 80, 155, true);
                iPrint.drawLine(2, 5, 155, 80, 155, true);
                iPrint.drawTextForCenter(10, 75, 80, 155, "拼多多", 24, 3, false, false, false);
                iPrint.drawTextForCenter(5 + x1, 115, 80, 155, badgeText, 24, 3, false, false, false);

                iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
                iPrint.drawTextForCenter(150, 0, 550, 65, "" + template5.getSectionsCode(), 48, 3, false, false, true);
                iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));

                iPrint.drawBarCode("BARCODE", 110, 65, template5.taskNo, 0,
                        0, template5.taskNo.contains("ZY") ? 2 : narrow, 90, false, "7",
                        "0", "0", "128", "0", "1");

                StringBuffer stringBuffer = new StringBuffer(template5.taskNo);
                stringBuffer.insert(template5.taskNo.length() - 8, "  ");
                stringBuffer.insert(template5.taskNo.length() - 2, "  ");

                iPrint.drawTextForCenter(80, 160, 550, 195, "" + stringBuffer, 32, 3, false, false, true);
            } else {

                //----------------任务编号----------------
                if (!template5.pddFlag.isEmpty() && template5.pddFlag.equals("4")) {


                    // Same 得物 header as newPrint5, with the barcode at x 120.
                    int narrow = template5.taskNo.length() > 20 ? 2 : 3;

                    iPrint.drawLine(2, 0, 65, 90, 65, true);
                    iPrint.drawLine(2, 0, 65, 0, 155, true);
                    iPrint.drawLine(2, 90, 65, 90, 155, true);
                    iPrint.drawLine(2, 0, 155, 90, 155, true);
                    iPrint.drawTextForCenter(0, 65, 90, 155, "得物", 32, 3, false, false, true);

                    iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
                    iPrint.drawTextForCenter(150, 0, 550, 65, "" + template5.getSectionsCode(), 48, 3, false, false, true);
                    iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));

                    iPrint.drawBarCode("BARCODE", 120, 65, template5.taskNo, 0,
                            0, template5.taskNo.contains("ZY") ? 2 : narrow, 90, false, "7",
                            "0", "0", "128", "0", "1");

                    StringBuffer stringBuffer = new StringBuffer(template5.taskNo);
                    stringBuffer.insert(template5.taskNo.length() - 8, "  ");
                    stringBuffer.insert(template5.taskNo.length() - 2, "  ");

                    iPrint.drawTextForCenter(90, 160, 550, 195, "" + stringBuffer, 32, 3, false, false, true);

                } else {
                    iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
                    iPrint.drawTextForCenter(150, 0, 550, 65, "" + template5.getSectionsCode(), 48, 3, false, false, true);
                    iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));
                    // Long task numbers start at x 105 with width 2 or 3 depending on "ZY".
                    // Shorter ones start at x 60 with width 3.
                    if (template5.taskNo.length() > 20) {
                        iPrint.drawBarCode("BARCODE", 105, 65, template5.taskNo, 0,
                                0, template5.taskNo.contains("ZY") ? 2 : 3, 90, false, "7",
                                "0", "0", "128", "0", "1");

                    } else {
                        iPrint.drawBarCode("BARCODE", 60, 65, template5.taskNo, 0,
                                0, 3, 90, false, "7",
                                "0", "0", "128", "0", "1");
                    }

                    // Same spacing rule: two spaces before the last eight characters and before
                    // the last four. Numbers shorter than eight characters throw.
                    StringBuffer stringBuffer = new StringBuffer(template5.taskNo);
                    stringBuffer.insert(template5.taskNo.length() - 8, "  ");
                    stringBuffer.insert(template5.taskNo.length() - 2, "  ");

                    iPrint.drawTextForCenter(10, 160, 550, 195, "" + stringBuffer, 32, 3, false, false, true);
                }

            }
        }

        // Frame x 80–560, y 195–730. Route dividers are at x 190, 310 and 430, and the lower block
        // is divided at x 240, 320 and 420.
        iPrint.drawLine(2, 80, 195, 560, 195, false);
        iPrint.drawLine(2, 80, 730, 560, 730, false);
        iPrint.drawLine(2, 80, 195, 80, 730, false);
        iPrint.drawLine(2, 560, 195, 560, 730, false);
        iPrint.drawLine(2, 190, 195, 190, 312, false);
        iPrint.drawLine(2, 310, 195, 310, 312, false);
        iPrint.drawLine(2, 430, 195, 430, 312, false);
        iPrint.drawLine(2, 80, 312, 560, 312, false);
        iPrint.drawLine(2, 80, 430, 560, 430, false);
        iPrint.drawLine(2, 240, 430, 240, 610, false);
        iPrint.drawLine(2, 420, 430, 420, 610, false);
        iPrint.drawLine(2, 80, 510, 240, 510, false);
        iPrint.drawLine(2, 80, 570, 240, 570, false);
        iPrint.drawLine(2, 420, 570, 560, 570, false);
        iPrint.drawLine(2, 420, 530, 560, 530, false);
        iPrint.drawLine(2, 80, 610, 560, 610, false);
        iPrint.drawLine(2, 80, 650, 560, 650, false);
        iPrint.drawLine(2, 320, 610, 320, 730, false);

        //---------------部分路由----------------
        int maxCount = template5.getRouteInfoModels().size();
        // At most four routes are drawn.
        if (template5.getRouteInfoModels().size() > 4) {
            maxCount = 4;
        }
        for (int i = 0; i < maxCount; i++) {
            // Column i spans x i*120+80 to i*120+190 for the number and to i*120+200 for the name.
            // For example, i=1 gives 200–310 and 200–320.
            iPrint.drawTextForCenter(
                    i * 120 + 10 + 70,
                    245,
                    i * 120 + 110 + 80,
                    312,
                    template5.getRouteInfoModels().get(i).getNumBerid(),
                    56,
                    1,
                    false,
                    false,
                    true);
            // Names of 6, 7 or 8 characters drop their last four. Other lengths print whole.
            if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                iPrint.drawTextForCenter(i * 120 + 10 + 70, 195, i * 120 + 130 + 70, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2), 32, 1, false, false, true);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                iPrint.drawTextForCenter(i * 120 + 10 + 70, 195, i * 120 + 130 + 70, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3), 32, 1, false, false, true);
            } else if (template5.getRouteInfoModels().get(i).getRouteSiteName().length() == 8) {
                iPrint.drawTextForCenter(i * 120 + 10 + 70, 195, i * 120 + 130 + 70, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4), 32, 1, false, false, true);
            } else {
                iPrint.drawTextForCenter(i * 120 + 10 + 70, 195, i * 120 + 130 + 70, 245,
                        "" + template5.getRouteInfoModels().get(i).getRouteSiteName(), 32, 1, false, false, true);
            }
        }
        //换行
        iPrint.drawTextLineFeed(90, 327, 550, 430,
                "" + template5.address3, 24, 1, false, false);
        // address2 is split after five characters, as in newPrint5, but starts at x 85.
        if (template5.address2.length() > 5) {
            iPrint.drawText("T90", "8", "128", 85, 440, template5.address2.substring(0, 5), 32, 0, 3, false, false);
            iPrint.drawText("T90", "8", "128", 85, 470, template5.address2.substring(5), 32, 0, 3, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 85, 440, template5.address2, 32, 0, 3, false, false);
        }
        //下一站
        iPrint.drawTextLineFeed(425, 440, 560, 520, "" + template5.getDispatchSecondSiteName(), 32, 3, false, false);
        //--------------二维码------------

        String[] sectionCodeIds = template5.getSectionsCode().split("--");
        JSONObject jsonObject = new JSONObject();
        if (sectionCodeIds.length == 1) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", "");
            jsonObject.put("k3", "");
        }
        if (sectionCodeIds.length == 2) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", sectionCodeIds[1]);
            jsonObject.put("k3", "");
        }
        if (sectionCodeIds.length == 3) {
            jsonObject.put("k1", sectionCodeIds[0]);
            jsonObject.put("k2", sectionCodeIds[1]);
            jsonObject.put("k3", sectionCodeIds[2]);
        }
        jsonObject.put("k4", template5.getTaskNo());
        jsonObject.put("k5", template5.getServiceType());

        // QR at x 250. The order's own qrCode is used when non-empty, otherwise "ZTOKY=" plus the
        // JSON.
        if (template5.qrCode.equals("")) {
            iPrint.drawQRcode("", 250, 440, "ZTOKY=" + jsonObject.toString(),
                    4, 2, 0, "", "");
        } else {
            iPrint.drawQRcode("", 250, 440, template5.qrCode,
                    4, 2, 0, "", "");
        }
        //----------------底部 第一行----------------
        iPrint.drawTextForCenter(80, 510, 240, 540, template5.weight, 24, 3, false, false, true);
        iPrint.drawTextForCenter(80, 540, 240, 570, template5.vol, 24, 3, false, false, true);
        // Standard and serviceType split the cell at x 133 when standard is non-empty. Otherwise
        // serviceType fills x 80–240.
        if ("".equals(template5.standard)) {
            iPrint.drawTextForCenter(80, 570, 240, 610, template5.serviceType, 24, 3, false, false, true);
        } else {
            iPrint.drawTextForCenter(80, 570, 133, 610, template5.standard, 24, 3, false, false, true);
            iPrint.drawLine(2, 133, 570, 133, 610, false);
            iPrint.drawTextForCenter(133, 570, 240, 610, template5.serviceType, 24, 3, false, false, true);
        }
        // Piece number and raw vipFlag go in the right-hand cells, x 420–560.
        iPrint.drawTextForCenter(420, 530, 560, 570, template5.getNumber(), 24, 1, false, false, true);
        iPrint.drawTextForCenter(420, 570, 560, 610, template5.vipFlag, 24, 1, false, false, true);

        //----------------底部 第二行----------------
        iPrint.drawTextForCenter(80, 610, 310, 650, template5.startSite, 24, 1, false, false, true);

        //----------------底部 第三行----------------
        iPrint.drawTextForCenter(80, 650, 310, 690, template5.getPrintPerson(), 24, 1, false, false, true);
        iPrint.drawTextForCenter(80, 690, 310, 730, template5.getPrintDate(), 24, 1, false, false, true);
        if ("1".equals(template5.goodsCategory)) {
            iPrint.drawTextForCenter(320, 610, 560, 650, "【易碎品】" + template5.packageName, 24, 1, false, false, true);
        } else {
            iPrint.drawTextForCenter(320, 610, 560, 650, template5.packageName, 24, 1, false, false, true);
        }
        // goodsName is cut to five characters on the caller's object, as in newPrint5.
        if (template5.goodsName.length() > 5) {
            template5.goodsName = template5.goodsName.substring(0, 5);
        }
        iPrint.drawTextForCenter(320, 650, 560, 730, template5.goodsName, 24, 1, false, false, true);

        // Form comes before the inversions and the extra bottom barcode.
        iPrint.Form();
        //判断省内标签
        if (template5.getIsProvinceIn().equals("1")) {
            // isProvinceIn "1" writes 省内 and inverts the route band, x 80–560 by y 195–312.
            iPrint.drawTextForCenter(440, 210, 550, 312, "省内", 48, 1, false, false, true);
            iPrint.Inverse(560, 312, 80, 195, 0);
        }

        //判斷特殊件
        if (template5.getIsSpecialArea().equals("1")) {
            // The same three chained tests as newPrint5 decide whether the address2 cell, x 80–240
            // by y 430–510, is inverted.
            iPrint.Inverse(240, 510, 80, 430, 0);
        } else if (!template5.pddFlag.isEmpty() && template5.pddFlag.equals("2")) {
            iPrint.Inverse(240, 510, 80, 430, 0);
        } else if (printSignBean != null && printSignBean.getIsReverse() != null && printSignBean.getIsReverse().equals("1")) {
            iPrint.Inverse(240, 510, 80, 430, 0);
        }

        // Extra task barcode at (0, 730) with height 70. It is drawn after Form and the
        // inversions, just before print.
        iPrint.drawBarCode("BARCODE", 0, 730, template5.taskNo, 0,
                1, 3, 70, false, "7",
                "0", "0", "128", "0", "1");
        // Same close behaviour as newPrint5: with isClose set, wait five seconds, close the port,
        // then disconnect.
        iPrint.print(new PrintListener() {
            @Override
            public void onError(int i, String s) {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }

    /**
     * 子单
     */
    public void newPrintOneOfChildTwo(OrderMainBean template5, Context context, final boolean isClose) throws Exception {

        // Single-page waybill sheet. The header has fixed site text and the waybill barcode,
        // followed by four labelled bands (收件, 寄件, 物品, 其他). The labels sit left of x 70 and the
        // values to the right. Site details and the remark follow below y 540.
        iPrint.setPageSize("0", "200", "200",
                "1", 600, 790);

        iPrint.drawText("T90", "8", "128", 10, 0,
                "示例物流官网", 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 5, 40,
                "www.freight.example", 24, 0, 0, false, false);
        // Bar width is 2 for waybill numbers over 12 characters and 3 otherwise. The number is
        // centred under the barcode at y 70–100.
        iPrint.drawBarCode("BARCODE", 210, 0, template5.ewbNo, 0,
                0, template5.ewbNo.length() > 12 ? 2 : 3, 70, false, "7",
                "0", "0", "128", "0", "1");
        iPrint.drawTextForCenter(210, 70,
                550, 100, template5.ewbNo, 24, 0, false, false, true);

        // Horizontal rules at y 100, 200, 300, 400 and 540 bound the four bands. The line at x 70
        // separates the label column.
        iPrint.drawLine(2, 0, 100, 600, 100, false);
        iPrint.drawLine(2, 0, 200, 600, 200, false);
        iPrint.drawLine(2, 0, 300, 600, 300, false);
        iPrint.drawLine(2, 0, 400, 600, 400, false);
        iPrint.drawLine(2, 0, 540, 600, 540, false);
        iPrint.drawLine(2, 70, 100, 70, 540, false);

        // Each four-character label is placed in a box only 50 wide, between x 10 and 60, so the
        // line-feed call breaks it over several lines.
        iPrint.drawTextLineFeed(10, 125, 60, 200,
                "收件信息", 24, 0, false, false);
        //换行
        iPrint.drawTextLineFeed(10, 225, 60, 300,
                "寄件信息", 24, 0, false, false);
        iPrint.drawTextLineFeed(10, 325, 60, 400,
                "物品信息", 24, 0, false, false);
        iPrint.drawTextLineFeed(10, 450, 60, 550,
                "其他信息", 24, 0, false, false);

        // The receiver name is cut to six characters. A null name throws at length().
        iPrint.drawText("T90", "8", "128", 75, 105,
                "收件人:" + (template5.receiveCustomerName.length() > 6 ? template5.receiveCustomerName.substring(0, 6) : template5.receiveCustomerName), 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 300, 105,
                "联系方式:" + template5.receiveCustomerSms, 24, 0, 0, false, false);

        // The receiver address text goes on a separate line-feed call at x 180–550, so long
        // addresses wrap beside this label.
        iPrint.drawText("T90", "8", "128", 75, 135,
                "收件地址:", 24, 0, 0, false, false);


        //换行
        iPrint.drawTextLineFeed(180, 135, 550, 240,
                template5.receiveCustomerAddress, 24, 0, false, false);


        // The sender name is also cut to six characters, mirroring the receiver row.
        iPrint.drawText("T90", "8", "128", 75, 210,
                "寄件人:" + (template5.sendCustomerName.length() > 6 ? template5.sendCustomerName.substring(0, 6) : template5.sendCustomerName), 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 300, 210,
                "联系方式:" + template5.sendCustomerSms, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 240,
                "寄件地址:", 24, 0, 0, false, false);


        //换行
        iPrint.drawTextLineFeed(180, 240, 550, 340,
                template5.sendCustomerAddress, 24, 0, false, false);

        // The goods name and package type are each boxed in narrow line-feed areas (180–270 and
        // 375–450), so they wrap inside their columns.
        iPrint.drawText("T90", "8", "128", 75, 315,
                "物品名称:", 24, 0, 0, false, false);
        //换行

        iPrint.drawTextLineFeed(180, 315, 270, 365,
                template5.goodName, 24, 0, false, false);

        iPrint.drawText("T90", "8", "128", 270, 315,
                "包装类型:", 24, 0, 0, false, false);
        //换行
        iPrint.drawTextLineFeed(375, 315, 450, 365,
                template5.packageType, 24, 0, false, false);

        iPrint.drawText("T90", "8", "128", 450, 315,
                "重量:" + template5.weight, 24, 0, 0, false, false);


        iPrint.drawText("T90", "8", "128", 75, 365,
                "结算重量:" + template5.jsWeight, 24, 0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 270, 365,
                "体积:" + template5.vol, 24, 0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 450, 365,
                "件数:" + template5.piece, 24, 0, 0, false, false);


        // Delivery mode and pay mode are cut to five characters and shipping method to six. Other
        // fields in these rows print uncut.
        iPrint.drawText("T90", "8", "128", 75, 405,
                "派送方式:" + (template5.pickGoodsMode.length() > 5 ? template5.pickGoodsMode.substring(0, 5) : template5.pickGoodsMode), 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 440,
                "支付类型:" + (template5.payMode.length() > 5 ? template5.payMode.substring(0, 5) : template5.payMode), 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 475,
                "回单号:" + template5.rEwbNo, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 510,
                "运费:" + template5.freightCharge, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 300, 405,
                "送货方式:" + (template5.shippingMethod.length() > 6 ? template5.shippingMethod.substring(0, 6) : template5.shippingMethod), 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 300, 440,
                "保价金额:" + template5.insuredAmount, 24, 0, 0, false, false);

        // VIP type and fragile flag share one line, printed as their raw values.
        iPrint.drawText("T90", "8", "128", 300, 475,
                "是否VIP:" + template5.vipType + " 是否易碎:" + template5.goodCategory, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 300, 510,
                "代收货款金额:" + template5.codCharge, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 550,
                "寄件网点:" + template5.sendSite, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 590,
                "网点联系方式:" + template5.sitePhone, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 630,
                "网点地址:" + template5.siteAddress, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 670,
                "寄件日期:" + template5.sendTime, 24, 0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 75, 710,
                "备注:", 24, 0, 0, false, false);
        // The remark wraps inside x 130–550, y 710–780, after the fixed 备注 label.
        iPrint.drawTextLineFeed(130, 710, 550, 780,
                template5.remark, 24, 0, false, false);

        iPrint.Form();

        // Same five-second wait and port close when isClose is set.
        iPrint.print(new PrintListener() {
            @Override
            public void onError(int i, String s) {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }

    /**
     * Two-page set. This method prints a value-added services page, then calls newPrintOne for the
     * recipient, sender and goods page. Text sits inside a frame x 130–550, y 25–750. Each new
     * line moves in x, and the waybill barcode sits at x 10, left of the frame.
     */
    public void newPrintOneOfChild(OrderMainBean template5, Context context, final boolean isClose) throws Exception {

        iPrint.setPageSize("0", "200", "200",
                "1", 600, 790);

        // Frame for the whole page, passed as string coordinates.
        iPrint.drawBox("130", "25", "550", "750", "2");

        iPrint.drawLine(2, 130, 604, 525, 604, false);


        // Waybill barcode at (10, 350) with width 2 and height 80. The number is printed as text
        // at (95, 300).
        iPrint.drawBarCode("BARCODE", 10, 350, template5.ewbNo, 0,
                1, 2, 80, false, "7",
                "0", "0", "128", "0", "1");
        iPrint.drawText("T90", "8", "128", 95, 300,
                template5.ewbNo, 24, 1, 0, false, false);

        iPrint.drawText("T90", "8", "128", 40,
                580, "示例物流官网", 32, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 75,
                580, "www.freight.example", 32, 1, 0, false, false);
        // The heading 增值服务信息 is drawn one character per call, x 160 to 410 in steps of 50, at a
        // fixed y 690.
        iPrint.drawText("T90", "8", "128", 160,
                690, "增", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 210,
                690, "值", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 260,
                690, "服", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 310,
                690, "务", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 360,
                690, "信", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 410,
                690, "息", 24, 1, 0, false, false);
        // One service field per line, stepping x by 40 from 160 to 400, with each line starting at
        // y 550.
        iPrint.drawText("T90", "8", "128", 160,
                550, "保价金额：" + template5.insuredAmount, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 200,
                550, "回单服务：" + template5.rewbSevice, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 240,
                550, "代收货款：" + template5.codCharge, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 280,
                550, "送货方式：" + template5.shippingMethod, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 320,
                550, "易碎品：" + template5.goodCategory, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 360,
                550, "运费：" + template5.freightCharge, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 400,
                550, "付款方式：" + template5.payMode, 24, 1, 0, false, false);


        // Remark handling: an empty remark prints only the label, and one under 18 characters fits
        // on one line. Longer remarks put the first 18 characters at x 440 and up to 18 more at x
        // 470 from y 480. Characters after the 36th are dropped, and a null remark throws at
        // length().
        String remark = template5.remark;
        if (!"".equals(remark)) {
            if (remark.length() < 18) {
                iPrint.drawText("T90", "8", "128", 440,
                        550, "备注：" + template5.remark, 24, 1, 0, false, false);
            } else {
                String left = remark.substring(0, 18);
                String right = remark.substring(18, Math.min(remark.length(), 36));
                iPrint.drawText("T90", "8", "128", 440,
                        550, "备注：" + left, 24, 1, 0, false, false);

                iPrint.drawText("T90", "8", "128", 470,
                        480, right, 24, 1, 0, false, false);
            }
        } else {
            iPrint.drawText("T90", "8", "128", 440,
                    550, "备注：" + template5.remark, 24, 1, 0, false, false);
        }


        iPrint.Form();

        // Empty listener. Closing is left to the second page's listener.
        iPrint.print(new PrintListener() {
            @Override
            public void onError(int i, String s) {


            }

            @Override
            public void onSuccess() {

            }
        }, 0);

        // Starts the second page right after the first print call returns. Only that page's
        // listener looks at isClose.
        newPrintOne(template5, context, isClose);


    }

    /**
     * The second page of the child-order set. Dividers at x 260 and 390 split the frame into three
     * bands: recipient (130–260), sender (260–390) and other information (390–550).
     */
    private void newPrintOne(OrderMainBean template5, Context context, final boolean isClose) throws Exception {

        iPrint.setPageSize("0", "200", "200",
                "1", 600, 790);

        // Same frame as the first page, so both sheets line up.
        iPrint.drawBox("130", "25", "550", "750", "2");


        iPrint.drawLine(2, 130, 604, 525, 604, false);
        iPrint.drawLine(2, 260, 25, 260, 750, false);
        iPrint.drawLine(2, 390, 25, 390, 750, false);
        iPrint.drawLine(2, 130, 604, 525, 604, false);

        // Same waybill barcode and number position as the first page.
        iPrint.drawBarCode("BARCODE", 10, 350, template5.ewbNo, 0,
                1, 2, 80, false, "7",
                "0", "0", "128", "0", "1");
        iPrint.drawText("T90", "8", "128", 95, 300,
                template5.ewbNo, 24, 1, 0, false, false);

        iPrint.drawText("T90", "8", "128", 40,
                580, "示例物流官网", 32, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 75,
                580, "www.freight.example", 32, 1, 0, false, false);

        // The heading 收件人 is drawn one character at a time at x 137, 180 and 223.
        iPrint.drawText("T90", "8", "128", 137,
                690, "收", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 180,
                690, "件", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 223,
                690, "人", 24, 1, 0, false, false);

        // Name starts at y 590 and phone at y 340, on the same x line.
        iPrint.drawText("T90", "8", "128", 150,
                590, "姓名：" + template5.receiveCustomerName, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 150,
                340, "电话：" + template5.receiveCustomerSms, 24, 1, 0, false, false);

        // An empty address prints nothing, and one under 20 characters prints on one line.
        // Otherwise the first 20 characters go at x 190 and characters 20–40 at x 220, and
        // anything past 40 is dropped. A null address throws.
        String receiveCustomerAddress = template5.receiveCustomerAddress;
        if (!"".equals(receiveCustomerAddress)) {
            if (receiveCustomerAddress.length() < 20) {
                iPrint.drawText("T90", "8", "128", 190, 590,
                        "地址：" + receiveCustomerAddress, 24, 1, 0, false, false);
            } else {
                String left = receiveCustomerAddress.substring(0, 20);
                String right = receiveCustomerAddress.substring(20, Math.min(receiveCustomerAddress.length(), 40));
                iPrint.drawText("T90", "8", "128", 190, 590,
                        "地址：" + left, 24, 1, 0, false, false);
                iPrint.drawText("T90", "8", "128", 220, 590,
                        right, 24, 1, 0, false, false);
            }
        }


        // The heading 寄件人 is drawn at x 267, 310 and 353, in the sender band.
        iPrint.drawText("T90", "8", "128", 267,
                690, "寄", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 310,
                690, "件", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 353,
                690, "人", 24, 1, 0, false, false);

        iPrint.drawText("T90", "8", "128", 277,
                590, "姓名：" + template5.sendCustomerName, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 277,
                340, "电话：" + template5.sendCustomerSms, 24, 1, 0, false, false);

        // The sender address uses the same 20/40 split, at x 317 and 347.
        String sendCustomerAddress = template5.sendCustomerAddress;
        if (!"".equals(sendCustomerAddress)) {
            if (sendCustomerAddress.length() < 20) {
                iPrint.drawText("T90", "8", "128", 317, 590,
                        "地址：" + sendCustomerAddress, 24, 1, 0, false, false);
            } else {
                String left = sendCustomerAddress.substring(0, 20);
                String right = sendCustomerAddress.substring(20, Math.min(sendCustomerAddress.length(), 40));
                iPrint.drawText("T90", "8", "128", 317, 590,
                        "地址：" + left, 24, 1, 0, false, false);
                iPrint.drawText("T90", "8", "128", 347, 590,
                        right, 24, 1, 0, false, false);
            }
        }

        //物品信息
        iPrint.drawText("T90", "8", "128", 393,
                690, "其", 24, 1, 0, false, false);
        // The heading 其它信息 continues the per-character placement at x 393 to 489.
        iPrint.drawText("T90", "8", "128", 425,
                690, "它", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 457,
                690, "信", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 489,
                690, "息", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 405, 590,
                "货物名称：" + template5.goodName, 24, 1, 0, false, false);

        iPrint.drawText("T90", "8", "128", 405,
                340, "包装类型：" + template5.packageType, 24, 1, 0, false, false);

        // Weight is suffixed with kg and volume with m3. Both are printed as the raw field text.
        iPrint.drawText("T90", "8", "128", 435,
                540, "重量：" + template5.weight + "kg", 24, 1, 0, false, false);

        iPrint.drawText("T90", "8", "128", 435, 290,
                "体积：" + template5.vol + "m3", 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 465,
                540, "件数：" + template5.piece, 24, 1, 0, false, false);
        iPrint.drawText("T90", "8", "128", 465, 340,
                "派送方式：" + template5.pickGoodsMode, 24, 1, 0, false, false);

        // Send time is printed at x 540, near the frame's right edge.
        iPrint.drawText("T90", "8", "128", 540, 530,
                "寄件时间：" + template5.sendTime, 24, 1, 0, false, false);

        iPrint.Form();

        // Only this second page closes the connection, after five seconds, when isClose is set.
        iPrint.print(new PrintListener() {
            @Override
            public void onError(int i, String s) {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);

    }


    /**
     * 打印签收联，随后打印留存联
     */
    public void newPrint8(SignInfoModel template8, Context context, final boolean isClose) throws Exception {
        // Page layout: the header band is y 0–120. The left column (x 0–420) holds the sender (y
        // 120–240) and receiver (240–390). Cells right of x 420 hold send type, shipping method,
        // piece count and receipt number.
        iPrint.setPageSize("0", "200", "200", "1", 600, 790);
        iPrint.drawLine(2, 0, 120, 600, 120, true);
        iPrint.drawLine(2, 0, 240, 420, 240, true);
        iPrint.drawLine(2, 0, 390, 600, 390, true);
        iPrint.drawLine(2, 420, 190, 600, 190, true);
        iPrint.drawLine(2, 420, 250, 600, 250, true);
        iPrint.drawLine(2, 420, 320, 600, 320, true);
        iPrint.drawLine(2, 420, 120, 420, 390, true);
        // Any flagType other than "0" prints VIP. A null flagType throws.
        if (!template8.flagType.equals("0")) {
            iPrint.drawText("T90", "8", "128", 20, 80, "VIP", 32, 0, 1, false,
                    false);
        }
        iPrint.drawText("T90", "8", "128", 200, 10, "签收联", 32, 0, 1, false,
                false);
        // Collection amount followed by 元, then the waybill number under it.
        iPrint.drawText("T90", "8", "128", 180, 45, "代收：" + template8.tradeCharge + "元", 32, 0, 1, false,
                false);
        iPrint.drawText("T90", "8", "128", 160, 80, template8.signinEwbNo, 32,
                0, 1, false, false);

        iPrint.drawText("T90", "8", "128", 450, 30, template8.ecName, 24, 0, 0, false, false);
        // The ecName area is inverted only when ecName is non-empty. The text itself is drawn
        // whatever its length.
        if (template8.ecName.length() > 0) {
            iPrint.Inverse(560, 65, 440, 20, 0);
        }
        iPrint.drawText("T90", "8", "128", 0, 130, "托运人:" + template8.sender, 24, 0,
                0, false, false);
        iPrint.drawText("T90", "8", "128", 0, 160, "电话:" + template8.sendPhone, 24, 0,
                0, false, false);
        // A send address of up to 15 characters prints on one line. Otherwise the first 15 go at y
        // 190 and characters 15–30 at y 215, indented to x 55, and the rest is dropped.
        String sendAddress = template8.sendAddress;
        if (sendAddress.length() <= 15) {
            iPrint.drawText("T90", "8", "128", 0, 190, "地址:" + sendAddress, 24, 0,
                    0, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 0, 190,
                    "地址:" + sendAddress.substring(0, 15), 24, 0, 0, false, false);
            iPrint.drawText("T90", "8", "128", 55, 215,
                    sendAddress.length() <= 30 ? sendAddress.substring(15) : sendAddress.substring(15, 30), 24, 0, 0,
                    false, false);
        }

        iPrint.drawText("T90", "8", "128", 430, 140,
                template8.sendType, 32, 0, 0, false, false);
        // Shipping method wraps inside the 430–530 box under the send type.
        iPrint.drawTextLineFeed(430, 195,
                530, 270,
                template8.shippingMethod, 24, 0, false, false);


        iPrint.drawText("T90", "8", "128", 0, 250, "收货人:" + template8.consignee, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 0, 280, "电话:" + template8.consignPhone, 24,
                0, 0, false, false);
        // The consignee address takes up to three lines of 15 characters. For example, a
        // 40-character address prints 0–15, 15–30 and 30–40, and characters after the 45th are
        // dropped.
        String consignAddress = template8.consignAddress;
        if (consignAddress.length() <= 15) {
            iPrint.drawText("T90", "8", "128", 0, 310, "地址:" + consignAddress, 24,
                    0, 0, false, false);
        } else if (consignAddress.length() > 15 && consignAddress.length() <= 30) {
            iPrint.drawText("T90", "8", "128", 0, 310,
                    "地址:" + consignAddress.substring(0, 15), 24, 0, 0, false, false);
            iPrint.drawText("T90", "8", "128", 55, 335,
                    consignAddress.substring(15), 24, 0, 0, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 0, 310,
                    "地址:" + consignAddress.substring(0, 15), 24, 0, 0, false, false);
            iPrint.drawText("T90", "8", "128", 55, 335,
                    consignAddress.substring(15, 30), 24, 0, 0, false, false);
            iPrint.drawText("T90", "8", "128", 55, 360,
                    consignAddress.length() <= 45 ? consignAddress.substring(30) : consignAddress.substring(30, 45), 24, 0,
                    0, false, false);
        }

        // Piece count is followed by 件 in the right-hand cell.
        iPrint.drawText("T90", "8", "128", 430, 265, template8.totalNum + "件", 32,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 430, 345, template8.receiptNo, 24, 0,
                0, false, false);

        //打印设置选项 (如果不传或传空则走原模板)
        PrintSignBean printSignBean = template8.printSign;
        // With a printSign lineType, printSetSignInfo draws the badge and barcode in band y
        // 400–500. Otherwise pddFlag "4" adds a 得物 box with the barcode at x 130, and any other
        // flag gives a plain barcode at x 120.
        if (printSignBean != null && printSignBean.getLineType() != null) {
            printSetSignInfo(printSignBean, template8.signinEwbNo, true);
        } else {

            if (!template8.pddFlag.isEmpty() && template8.pddFlag.equals("4")) {
                iPrint.drawLine(2, 10, 400, 100, 400, true);
                iPrint.drawLine(2, 10, 400, 10, 500, true);
                iPrint.drawLine(2, 100, 400, 100, 500, true);
                iPrint.drawLine(2, 10, 500, 100, 500, true);
                iPrint.drawTextForCenter(10, 400, 100,
                        500, "得物", 32, 3, false, false, true);

                // Beside the 得物 box the width is 2 for "ZY" numbers and 3 otherwise. The plain
                // barcode below uses 3 and 4.
                iPrint.drawBarCode("BARCODE", 130, 400, template8.signinEwbNo, 0,
                        0, template8.signinEwbNo.contains("ZY") ? 2 : 3, 100, false, "7",
                        "0", "0", "128", "0", "1");
            } else {
                iPrint.drawBarCode("BARCODE", 120, 400, template8.signinEwbNo, 0,
                        0, template8.signinEwbNo.contains("ZY") ? 3 : 4, 100, false, "7",
                        "0", "0", "128", "0", "1");
            }
        }

        iPrint.drawText("T90", "8", "128", 120, 510, "包装类型:" + template8.packageType, 24,
                0, 0, false, false);
        // Weight and volume share one line, suffixed kg and m3.
        iPrint.drawText("T90", "8", "128", 120, 550, "结算重量: " + template8.weight + "kg/ "
                + template8.capacity + "m3", 24, 0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 120, 590, "到付金额:" + template8.payment, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 360, 590, template8.dispatchSecondSiteName, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 120, 640, "收件人签名:", 24, 0, 0,
                false, false);
        // Inverts x 110–260 by y 630–675, around the signature label.
        iPrint.Inverse(260, 675, 110, 630, 0);
        iPrint.drawText("T90", "8", "128", 400, 640, "年  月  日", 24, 0, 0,
                false, false);
        iPrint.drawText("T90", "8", "128", 120, 690,
                "签收前请查验货物,您的签名意味着货物已正常签收.", 16, 0, 0,
                false, false);
        // The print time is taken from the current clock through DateUtil and suffixed "(P)".
        iPrint.drawText("T90", "8", "128", 20, 720, DateUtil.getDateTime(new Date()) + "(P)", 24, 0, 0, false, false);
        // An empty route code prints 暂无. A null one throws at equals. The box drawn next frames
        // this text.
        iPrint.drawText("T90", "8", "128", 350, 720, template8.getRouteCode().equals("") ? "暂无" : template8.routeCode, 24, 0, 0, false, false);
        iPrint.drawBox("340", "710", "560", "750", "2");

        iPrint.Form();

        // Empty listener. Whether to close is decided only by newPrint9's listener.
        iPrint.print(new PrintListener() {

            @Override
            public void onSuccess() {


            }

            @Override
            public void onError(int error, String message) {


            }
        }, 0);

        // Queues the retained copy right after this page's print call returns, passing isClose on.
        newPrint9(template8, context, isClose);

    }

    /**
     * 打印留存联
     */
    public void newPrint9(SignInfoModel template8, Context context, final boolean isClose) throws Exception {
        // Retained copy. It uses no ruled grid, and its address lines hold 19 characters instead
        // of 15.
        iPrint.setPageSize("0", "200", "200", "1", 600, 790);
        // VIP is shown when flagType is anything but "0", as on the sign copy.
        if (!template8.flagType.equals("0")) {
            iPrint.drawText("T90", "8", "128", 20, 110, "VIP", 32, 0, 1, false,
                    false);
        }
        iPrint.drawText("T90", "8", "128", 200, 20, "留存联", 32, 0, 1, false,
                false);
        iPrint.drawText("T90", "8", "128", 170, 70, "代收：" + template8.tradeCharge + "元", 32, 0, 1, false,
                false);
        iPrint.drawText("T90", "8", "128", 140, 110, template8.signinEwbNo, 32,
                0, 1, false, false);
        // Loads a drawable from the app resources, scales it to 140 by 140 with
        // CodeUtils.zoomImage, and draws it at (400, 30) with a two-line caption below.
        iPrint.drawBitmap(400, 30,
                CodeUtils.zoomImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.ztoky_pda_print_info), 140, 140));
        iPrint.drawText("T90", "8", "128", 420, 180, "示例物流", 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 420, 205,
                "官方微信", 24, 0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 0, 210, "托运人:" + template8.sender, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 0, 240, "电话:" + template8.sendPhone, 24,
                0, 0, false, false);
        String sendAddress = template8.sendAddress;
        // A send address of up to 19 characters prints on one line. Otherwise the first 19 go at y
        // 270 and characters 19–38 at y 295, and anything longer is cut.
        if (sendAddress.length() <= 19) {
            iPrint.drawText("T90", "8", "128", 0, 270, "地址:" + sendAddress,
                    24, 0, 0, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 0, 270,
                    "地址:" + sendAddress.substring(0, 19), 24, 0, 0, false, false);
            iPrint.drawText("T90", "8", "128", 55, 295,
                    sendAddress.length() <= 38 ? sendAddress.substring(19) : sendAddress.substring(19, 38), 24, 0, 0,
                    false, false);
        }
        iPrint.drawText("T90", "8", "128", 0, 320, "收货人:" + template8.consignee, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 0, 350, "电话:" + template8.consignPhone, 24,
                0, 0, false, false);
        String consignAddress = template8.consignAddress;
        // The consignee address uses the same 19/38 split, at y 380 and 405.
        if (consignAddress.length() <= 19) {
            iPrint.drawText("T90", "8", "128", 0, 380, "地址:" + consignAddress,
                    24, 0, 0, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 0, 380,
                    "地址:" + consignAddress.substring(0, 19), 24, 0, 0, false, false);
            iPrint.drawText("T90", "8", "128", 55, 405,
                    consignAddress.length() <= 38 ? consignAddress.substring(19) : consignAddress.substring(19, 38), 24, 0, 0,
                    false, false);
        }

        // A remark of 19 or more characters is cut to its first 19. A shorter one prints whole,
        // and a null remark throws.
        if (template8.remark.length() >= 19) {
            iPrint.drawText("T90", "8", "128", 35, 435, "备注:" + template8.remark.substring(0, 19), 24, 0, 0, false, false);
        } else {
            iPrint.drawText("T90", "8", "128", 35, 435, "备注:" + template8.remark, 24, 0, 0, false, false);
        }

        //打印设置选项 (如果不传或传空则走原模板)
        PrintSignBean printSignBean = template8.printSign;
        // Passes false, so printSetSignInfo draws its badge and barcode in band y 480–580,
        // matching the built-in barcode row of this page.
        if (printSignBean != null && printSignBean.getLineType() != null) {
            printSetSignInfo(printSignBean, template8.signinEwbNo, false);
        } else {

            if (!template8.pddFlag.isEmpty() && template8.pddFlag.equals("4")) {
                iPrint.drawLine(2, 10, 480, 100, 480, true);
                iPrint.drawLine(2, 10, 480, 10, 580, true);
                iPrint.drawLine(2, 100, 480, 100, 580, true);
                iPrint.drawLine(2, 10, 580, 100, 580, true);
                iPrint.drawTextForCenter(10, 480, 100,
                        580, "得物", 32, 3, false, false, true);

                iPrint.drawBarCode("BARCODE", 130, 480, template8.signinEwbNo, 0,
                        0, template8.signinEwbNo.contains("ZY") ? 2 : 3, 100, false, "7",
                        "0", "0", "128", "0", "1");
            } else {
                // The plain barcode uses width 3 for "ZY" numbers and 4 otherwise. The 得物 variant
                // above uses 2 and 3.
                iPrint.drawBarCode("BARCODE", 120, 480, template8.signinEwbNo, 0,
                        0, template8.signinEwbNo.contains("ZY") ? 3 : 4, 100, false, "7",
                        "0", "0", "128", "0", "1");
            }
        }
        iPrint.drawText("T90", "8", "128", 170, 590, "件数:" + template8.totalNum, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 120, 620, "物品名称:" + template8.goodsName, 24,
                0, 0, false, false);
        iPrint.drawText("T90", "8", "128", 120, 650, "到付金额:" + template8.payment, 24,
                0, 0, false, false);

        iPrint.drawText("T90", "8", "128", 120, 690,
                "签收前请查验货物,您的签名意味着货物已正常签收.", 16, 0, 0,
                false, false);
        // Print time again, centred lower than on the sign copy.
        iPrint.drawText("T90", "8", "128", 240, 720, DateUtil.getDateTime(new Date()) + "(P)", 24, 0, 0, false, false);

        iPrint.Form();

        // This listener ends the two-page job. With isClose set it waits five seconds, then closes
        // the port and disconnects.
        iPrint.print(new PrintListener() {
            @Override
            public void onSuccess() {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int error, String message) {
                if (isClose) {
                    try {
                        Thread.sleep(5000);
                        try {
                            HPRTPrinterHelper.PortClose();
                            PrintManager.getInstance().getiPrint().disConnect(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);
    }


    /**
     * 按打印设置绘制左上角标识框、分拣码及任务条码
     *
     * @param entity       子单数据
     * @param locationxAdd 横坐标偏移量
     */
    private void printSetInfo(OrderSub entity, int locationxAdd) throws Exception {
        PrintSignBean printSignBean = entity.printSign;
        // lineType "2" draws a two-line badge in a box x 5–80, with the title at y 75 and the
        // subtitle at y 115, in size 24. Any other lineType draws only the title in a box x 0–90,
        // in size 32, and the subtitle is ignored.
        boolean islinetyetwo = printSignBean.getLineType().equals("2");
        String abscissaX1 = islinetyetwo ? "5" : "0";//最长线距离的横坐标
        String abscissaX2 = islinetyetwo ? "80" : "90";//最短线距离的横坐标
        String abscissaY1 = islinetyetwo ? "75" : "65";//系统默认的最长距离Y坐标
        String abscissaY3 = islinetyetwo ? "115" : "160";//系统默认的最短短距离Y坐标
        String ecName = printSignBean.getTitle();
        String stationGO = islinetyetwo ? printSignBean.getSubTitle() : "";
        // The narrow value is 2 for task numbers over 20 characters and 3 otherwise. "ZY" numbers
        // use 2 in the barcode call regardless.
        int narrow = entity.taskNo.length() > 20 ? 2 : 3;

        // The four box edges share the y range 65–155. Only x changes with lineType, through the
        // string values parsed here.
        iPrint.drawLine(2, Integer.parseInt(abscissaX1), 65, Integer.parseInt(abscissaX2), 65, true);
        iPrint.drawLine(2, Integer.parseInt(abscissaX1), 65, Integer.parseInt(abscissaX1), 155, true);
        iPrint.drawLine(2, Integer.parseInt(abscissaX2), 65, Integer.parseInt(abscissaX2), 155, true);
        iPrint.drawLine(2, Integer.parseInt(abscissaX1), 155, Integer.parseInt(abscissaX2), 155, true);

        if (islinetyetwo) {
            // Each line starts at the box's left edge plus an offset from getLengthToDistance. For
            // example, a two-character title gives 5 + 13 = 18.
            iPrint.drawTextForCenter(Integer.parseInt(abscissaX1) + getLengthToDistance(ecName, true), Integer.parseInt(abscissaY1), Integer.parseInt(abscissaX2), 155, "" + ecName, 24, 3, false, false, false);
            iPrint.drawTextForCenter(Integer.parseInt(abscissaX1) + getLengthToDistance(stationGO, true), Integer.parseInt(abscissaY3), Integer.parseInt(abscissaX2), 155, "" + stationGO, 24, 3, false, false, false);
        } else {
            iPrint.drawTextForCenter(Integer.parseInt(abscissaX1), Integer.parseInt(abscissaY1), Integer.parseInt(abscissaX2), 155, "" + ecName, 32, 3, false, false, true);
        }

        iPrint.WriteData("SETMAG 2 2\r\n".getBytes("GBK"));
        // locationxAdd shifts the section code, barcode and number together. Both calls shown pass
        // 0.
        iPrint.drawTextForCenter(locationxAdd + 150, 0, locationxAdd + 550, 65, "" + entity.getSectionsCode(), 48, 3, false, false, true);
        iPrint.WriteData("SETMAG 1 1\r\n".getBytes("GBK"));

        // The barcode starts at the box's right edge plus the offset plus 30. That is x 110 for
        // lineType "2" and 120 otherwise, the same as the built-in 拼多多 and 得物 headers.
        iPrint.drawBarCode("BARCODE", Integer.parseInt(abscissaX2) + locationxAdd + 30, 65, entity.taskNo, 0,
                0, entity.taskNo.contains("ZY") ? 2 : narrow, 90, false, "7",
                "0", "0", "128", "0", "1");

        StringBuffer stringBuffer = new StringBuffer(entity.taskNo);
        // "ZY" numbers get single spaces, and the second insert uses length-3, which after the
        // one-character insert lands four from the end. For example, "ZY1234567890" becomes "ZY12
        // 3456 7890". The text then starts 40 further left.
        if (entity.taskNo.contains("ZY")) {
            stringBuffer.insert(entity.taskNo.length() - 8, " ");
            stringBuffer.insert(entity.taskNo.length() - 3, " ");
            iPrint.drawTextForCenter(Integer.parseInt(abscissaX2) + locationxAdd - 40, 160, locationxAdd + 550, 195, "" + stringBuffer, 32, 3, false, false, true);
        } else {
            // Other numbers get the two-space grouping of the built-in headers. Numbers shorter
            // than eight characters throw in either branch.
            stringBuffer.insert(entity.taskNo.length() - 8, "  ");
            stringBuffer.insert(entity.taskNo.length() - 2, "  ");

            iPrint.drawTextForCenter(Integer.parseInt(abscissaX2) + locationxAdd, 160, locationxAdd + 550, 195, "" + stringBuffer, 32, 3, false, false, true);
        }


    }

    /**
     * 签收单设置打印信息
     *
     * @throws Exception
     */
    private void printSetSignInfo(PrintSignBean printSignBean, String ewbNo, boolean isIntention) throws Exception {
        // Null lineType, title or subtitle is tolerated here, unlike in printSetInfo. Null texts
        // become empty strings.
        boolean islinetyetwo = printSignBean.getLineType() != null && printSignBean.getLineType().equals("2");
        String ecName = printSignBean.getTitle() == null ? "" : printSignBean.getTitle();
        String stationGO = printSignBean.getSubTitle() == null ? "" : printSignBean.getSubTitle();

        // isIntention true (sign copy) uses y 400–500, and false (retained copy) uses y 480–580,
        // so the badge lines up with each page's barcode row.
        int startY = isIntention ? 400 : 480;
        int endY = isIntention ? 500 : 580;
        iPrint.drawLine(2, 12, startY, 100, startY, true);
        iPrint.drawLine(2, 12, startY, 12, endY, true);
        iPrint.drawLine(2, 100, startY, 100, endY, true);
        iPrint.drawLine(2, 12, endY, 100, endY, true);
        if (islinetyetwo) {
            // The title sits at startY+16 and the subtitle at startY+60. Both are offset with the
            // false table: 31, 19 or 8. For example, 得物 gives 12 + 19 = 31.
            iPrint.drawTextForCenter(12 + getLengthToDistance(ecName, false), startY + 16, 100, endY, "" + ecName, 24, 1, false, false, false);
            iPrint.drawTextForCenter(12 + getLengthToDistance(stationGO, false), startY + 60, 100, endY, "" + stationGO, 24, 1, false, false, false);
        } else {
            // The single-line case centres the title over the whole box in size 32.
            iPrint.drawTextForCenter(12, startY, 100, endY, "" + ecName, 32, 3, false, false, true);
        }

        // The barcode is fixed at x 130 with width 3, whatever the number contains.
        iPrint.drawBarCode("BARCODE", 130, startY, ewbNo, 0,
                0, 3, 100, false, "7",
                "0", "0", "128", "0", "1");
    }

    //获取偏移量：按文字长度返回横向偏移
    public int getLengthToDistance(String localMessage, boolean islinetyetwo) {
        // Returns the left inset that makes short texts start further right in the badge box. With
        // the flag true: 1 character gives 23, 2 give 13, anything else 3. With the flag false:
        // 31, 19, or 8. An empty string takes the default, and a null string throws at length().
        int locationxNew = islinetyetwo ? 3 : 8;
        switch (localMessage.length()) {
            case 1:
                if (islinetyetwo) {
                    locationxNew = 23;
                } else {
                    locationxNew = 31;
                }
                break;
            case 2:
                if (islinetyetwo) {
                    locationxNew = 13;
                } else {
                    locationxNew = 19;
                }
                break;
            default:
                break;
        }
        return locationxNew;

    }


}

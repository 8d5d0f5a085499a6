/*
 * Lays out and prints one CPCL shipping label on a zkBluetoothPrinter. print_3stLableDemo converts
 * its input to an OrderSub through HYOutPut.updateModel and passes it, with fixed offsets, to
 * tbjNewPrintOneOfChild. That method sets the page size and draws a header: the boxed print-sign
 * header from printSetInfo, or a plain section code and barcode. It then draws a ruled grid with
 * route, address, QR code, weight and sender cells, and finally issues the print call. Every draw
 * call goes to the same printer object between setPage_CPCL and print_CPCL, so that order must be
 * kept. Callers reach the class through one lazily created shared instance.
 */
package com.example.zto.zto56pdaunity.tool.print;

import com.example.zicox.cpcl.zkBluetoothPrinter;
import com.example.zto.zto56pdaunity.tool.CodeUtils;
import com.example.zto.zto56pdaunity.tool.hynewprint.OrderSub;
import com.example.zto.zto56pdaunity.tool.hynewprint.PrintSignBean;

import org.json.JSONException;
import org.json.JSONObject;

public class TBJPrint {
    private static TBJPrint tbjPrint;
    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static TBJPrint getInstance(){
        if(tbjPrint == null) {
            synchronized (TBJPrint.class) {
                if(tbjPrint == null) {
                    tbjPrint = new TBJPrint();
                }
            }
        }
        return tbjPrint;
    }

    /**
     * Draws the boxed header when a print sign is present. The third argument shifts the section
     * code and barcode horizontally.
     */
    private void printSetInfo(zkBluetoothPrinter myPrinter, OrderSub printInfo,int mPrintDistanceX) {
        PrintSignBean printSignBean = printInfo.printSign;
        // Line type "2" selects a wider box, x 5 to 110, with room for a subtitle. Any other value
        // gives x 0 to 80. The box always spans y 65 to 155.
        int boxLeft = printSignBean.getLineType().equals("2")?5:0;
        int boxRight = printSignBean.getLineType().equals("2")?110:80;
        int barWidth = 2;
        // Task numbers longer than 20 characters drop the bar width from 2 to 1, so the Code 128
        // barcode, which starts at boxRight, is drawn with thinner bars.
        if (printInfo.taskNo.length()>20){
            barWidth = 1;
        }
        String title = printSignBean.getTitle();
        // The subtitle exists only for line type "2". For other types it is empty and is never
        // drawn.
        String subTitle = printSignBean.getLineType().equals("2")?printSignBean.getSubTitle():"";
        // two-character subtitles are shifted right
        int subTitleOffset = printSignBean.getLineType().equals("2")&&subTitle.length()==2?15:5;

        myPrinter.drawLine_CPCL(boxLeft,65,boxRight,65, 2);
        myPrinter.drawLine_CPCL(boxLeft,65,boxLeft,155, 2);
        myPrinter.drawLine_CPCL(boxRight,65,boxRight,155, 2);
        myPrinter.drawLine_CPCL(boxLeft,155,boxRight,155, 2);

        if (printSignBean.getLineType().equals("2")){
            // A three-character title starts 5 in from the box edge. Any other length is indented
            // 10 more.
            myPrinter.drawText_CPCL(boxLeft+5+(title.length()==3?0:10),75,title+"",5,0,false,false,false);

            myPrinter.drawText_CPCL(boxLeft+subTitleOffset,115,subTitle+"",5,0,false,false,false);
        }else {
            myPrinter.drawText_CPCL(boxLeft+(title.length()==3?0:10),65,title+"",5,0,false,false,false);
        }
        // The section code's x position is 150 plus the caller's offset. With print_3stLableDemo's
        // offset of 20, that puts it at 170.
        myPrinter.drawText_CPCL(150+mPrintDistanceX,0,""+printInfo.getSectionsCode(),6,0,false,false,false);
        myPrinter.DrawBarcode1D_CPCL(boxRight+mPrintDistanceX,65,printInfo.taskNo,"128",barWidth,90,0);
        StringBuffer mBuffer = new StringBuffer(printInfo.taskNo);
        // Both inserts use the original length, and the buffer grows by one after the first
        // insert. For a 12-character number, the first insert goes at 4, giving "1234 56789012".
        // The second goes at 9, giving "1234 5678 9012". The number must have at least 8
        // characters, or the first index is negative.
        mBuffer.insert(printInfo.taskNo.length()-8," ");
        mBuffer.insert(printInfo.taskNo.length()-3," ");
        myPrinter.drawText_CPCL(boxRight+mPrintDistanceX,160,""+mBuffer,5,0,false,false,false);
    }
    public void print_3stLableDemo(zkBluetoothPrinter myPrinter, com.example.zto.zto56pdaunity.station.activity.business.customer.model.Template5 template5) throws JSONException {
        // mPrintDistanceY shifts every row of the grid and the fallback barcode. mPrintDistanceX
        // only shifts the section code and barcode in the boxed header.
        int mPrintDistanceY = 30;
        int mPrintDistanceX = 20;

        OrderSub bean = HYOutPut.updateModel(template5);

        tbjNewPrintOneOfChild(myPrinter,bean,mPrintDistanceY,mPrintDistanceX);

    }

    private void tbjNewPrintOneOfChild(zkBluetoothPrinter myPrinter,OrderSub printInfo,int mPrintDistanceY,int mPrintDistanceX) throws JSONException {

        // The page is 586 by 840. With a Y offset of 30, the grid's bottom line lands at y 730,
        // inside the page.
        myPrinter.setPage_CPCL(586,840);

        // Both the print sign and its line type are required, because printSetInfo calls equals on
        // getLineType(). The fallback header uses fixed x positions and ignores mPrintDistanceX.
        if (printInfo.printSign!=null&&printInfo.printSign.getLineType()!=null){
            printSetInfo(myPrinter,printInfo,mPrintDistanceX);
        }else {

            myPrinter.drawText_CPCL(200, 0, "" + printInfo.getSectionsCode(), 6, 0, true, false, false);
            myPrinter.DrawBarcode1D_CPCL(60, mPrintDistanceY + 25, printInfo.taskNo, "128", 2, 90, 0);
            StringBuffer mBuffer = new StringBuffer(printInfo.taskNo);
            // The two-space inserts use the original length, and the first insert grows the buffer
            // by two. So for "123456789012", the first insert at 4 gives "1234  56789012", and the
            // second at 10 gives "1234  5678  9012".
            mBuffer.insert(printInfo.taskNo.length() - 8, "  ");
            mBuffer.insert(printInfo.taskNo.length() - 2, "  ");
            myPrinter.drawText_CPCL(120, mPrintDistanceY + 120, "" + mBuffer, 5, 0, false, false, false);
        }
        //第一行横线  header
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 165, 550, mPrintDistanceY + 165, 2);
        //最后一根下横线
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 700, 550, mPrintDistanceY + 700, 2);

        //左竖线
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 165, 10, mPrintDistanceY + 700, 2);
        //右竖线
        myPrinter.drawLine_CPCL(550,  mPrintDistanceY + 165, 550, mPrintDistanceY + 700, 2);


        //第一个竖线
        myPrinter.drawLine_CPCL(145,  mPrintDistanceY + 165, 145, mPrintDistanceY + 300, 2);
        //第二个竖线
        myPrinter.drawLine_CPCL(280,  mPrintDistanceY + 165, 280, mPrintDistanceY + 300, 2);
        //第三个竖线
        myPrinter.drawLine_CPCL(415,  mPrintDistanceY + 165, 415, mPrintDistanceY + 300, 2);

//        第二根横线  收件人
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 300, 550, mPrintDistanceY + 300, 2);

        // 第三根横线  收件人地址超过
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 400, 550, mPrintDistanceY + 400, 2);
        // Dividers at x 190 and 390 split the band from y+400 to y+580 into three columns. The
        // destination text is drawn in the left column at x 20, and the dispatch site in the right
        // column at x 400.
        myPrinter.drawLine_CPCL(190,  mPrintDistanceY + 400, 190, mPrintDistanceY + 580, 2);

        myPrinter.drawLine_CPCL(390,  mPrintDistanceY + 400, 390, mPrintDistanceY + 580, 2);

        //第四根横线  重量
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 480, 190, mPrintDistanceY + 480, 2);

//       第五根横线
        myPrinter.drawLine_CPCL(390,  mPrintDistanceY + 480, 550, mPrintDistanceY + 480, 2);


//        第6根横线   件数
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 540, 190, mPrintDistanceY + 540, 2);
        // This right-column line at y+540 matches the left one. The count text sits between y+480
        // and y+540.
        myPrinter.drawLine_CPCL(390,  mPrintDistanceY + 540, 550, mPrintDistanceY + 540, 2);

        //第7根横线  产品类型
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 580, 550, mPrintDistanceY + 580, 2);

        //第8根横线 发货人
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 620, 550, mPrintDistanceY + 620, 2);

        //第9根横线 寄件日期
        myPrinter.drawLine_CPCL(10,  mPrintDistanceY + 660, 280, mPrintDistanceY + 660, 2);

        //中心竖线  到底
        myPrinter.drawLine_CPCL(280,  mPrintDistanceY + 580, 280, mPrintDistanceY + 700, 2);


        // At most four route entries are drawn, because the route band has four 135-wide columns.
        // Entry i goes at x 25 + i*135, which gives 25, 160, 295 and 430.
        int routeCount = printInfo.getRouteInfoModels().size();

        if (printInfo.getRouteInfoModels().size() > 4){
            routeCount = 4;
        }

        for (int i = 0; i < routeCount; i++) {
            myPrinter.drawText_CPCL(25+(i*135),  mPrintDistanceY + 250, printInfo.getRouteInfoModels().get(i).getNumBerid(), 6, 0, false, false, false);

            // Names of 6, 7 or 8 characters are cut to their first 2, 3 or 4 characters, which
            // drops the last four. A 7-character name keeps 3. Names of any other length are
            // printed whole, with the first boolean flag set.
            if (printInfo.getRouteInfoModels().get(i).getRouteSiteName().length() == 6){
                myPrinter.drawText_CPCL(25+(i*135),  mPrintDistanceY + 185, printInfo.getRouteInfoModels().get(i).getRouteSiteName().substring(0,2), 6, 0, false, false, false);
            }else if (printInfo.getRouteInfoModels().get(i).getRouteSiteName().length() == 7){
                myPrinter.drawText_CPCL(25+(i*135),  mPrintDistanceY + 185, printInfo.getRouteInfoModels().get(i).getRouteSiteName().substring(0,3), 6, 0, false, false, false);
            }else if (printInfo.getRouteInfoModels().get(i).getRouteSiteName().length() == 8){
                myPrinter.drawText_CPCL(25+(i*135),  mPrintDistanceY + 185, printInfo.getRouteInfoModels().get(i).getRouteSiteName().substring(0,4), 6, 0, false, false, false);

            }else {
                myPrinter.drawText_CPCL(25+(i*135),  mPrintDistanceY + 185, printInfo.getRouteInfoModels().get(i).getRouteSiteName(), 6, 0, true, false, false);
            }
        }

        // Up to 22 characters take one line. 23 to 38 characters take two lines: the first 22,
        // then the rest. Longer addresses take three lines: 22, then 16, then the rest. Lines are
        // 30 apart. A 45-character address prints as 22, 16 and 7 characters.
        if (printInfo.address3.length()>22){
            if (printInfo.address3.length()>38){
                myPrinter.drawText_CPCL(20, mPrintDistanceY + 310, printInfo.address3.substring(0, 22), 3, 0, false, false, false);
                myPrinter.drawText_CPCL(20, mPrintDistanceY + 310+30, printInfo.address3.substring(22,38), 3, 0, false, false, false);
                myPrinter.drawText_CPCL(20, mPrintDistanceY + 310+60, printInfo.address3.substring(38), 3, 0, false, false, false);
            }else {
                myPrinter.drawText_CPCL(20, mPrintDistanceY + 310, printInfo.address3.substring(0, 22), 3, 0, false, false, false);
                myPrinter.drawText_CPCL(20, mPrintDistanceY + 310+30, printInfo.address3.substring(22), 3, 0, false, false, false);
            }
        }else {
            myPrinter.drawText_CPCL(20, mPrintDistanceY + 310, printInfo.address3, 3, 0, false, false, false);
        }

        if (printInfo.address2.length() > 5){
            myPrinter.drawText_CPCL(20, (mPrintDistanceY + 410), printInfo.address2.substring(0, 5), 5, 0, true, false, false);
            myPrinter.drawText_CPCL(20, (mPrintDistanceY + 410+30), printInfo.address2.substring(5), 5, 0, true, false, false);
        }else {
            myPrinter.drawText_CPCL(20, (mPrintDistanceY + 410), printInfo.address2, 5, 0, true, false, false);
        }

        // The dispatch site name is split the same way, in the right column.
        if (printInfo.getDispatchSecondSiteName().length() > 5){
            myPrinter.drawText_CPCL(400, (mPrintDistanceY + 410), printInfo.getDispatchSecondSiteName().substring(0, 5), 5, 0, true, false, false);
            myPrinter.drawText_CPCL(400, (mPrintDistanceY + 410+30), printInfo.getDispatchSecondSiteName().substring(5), 5, 0, true, false, false);
        }else {
            myPrinter.drawText_CPCL(400, (mPrintDistanceY + 410), printInfo.getDispatchSecondSiteName(), 5, 0, true, false, false);
        }
        // "A--B" gives k1 "A", k2 "B" and k3 "". An empty section code splits into one empty part.
        // Four or more parts match no branch, so k1 to k3 are left out of the JSON.
        String[] sections = printInfo.getSectionsCode().split("--");
        JSONObject jsonObject = new JSONObject();
        if (sections.length == 1){
            jsonObject.put("k1",sections[0]);
            jsonObject.put("k2","");
            jsonObject.put("k3","");
        }
        if (sections.length == 2){
            jsonObject.put("k1",sections[0]);
            jsonObject.put("k2",sections[1]);
            jsonObject.put("k3","");
        }
        if (sections.length == 3){
            jsonObject.put("k1",sections[0]);
            jsonObject.put("k2",sections[1]);
            jsonObject.put("k3",sections[2]);
        }
        jsonObject.put("k4",printInfo.getTaskNo());
        jsonObject.put("k5",printInfo.getServiceType());

        // An empty qrCode falls back to encoding "ZTOKY=" followed by the JSON of the section
        // parts, task number and service type. Any other value is encoded as given.
        if (printInfo.qrCode.equals("")){
            myPrinter.drawBitmap_CPCL(175, (mPrintDistanceY + 380), CodeUtils.createQrcode("ZTOKY=" + jsonObject.toString()),0);
        }else {
            myPrinter.drawBitmap_CPCL(175, (mPrintDistanceY + 380), CodeUtils.createQrcode(printInfo.qrCode),0);
        }

        // 重量
        myPrinter.drawText_CPCL(20, (mPrintDistanceY + 480), printInfo.getWeight(), 3, 0, false, false, false);
        // 体积
        myPrinter.drawText_CPCL(20, (mPrintDistanceY + 510), printInfo.getVol(), 3, 0, false, false, false);
        // 件数
        myPrinter.drawText_CPCL(400, (mPrintDistanceY + 490), printInfo.getNumber(), 3, 0, false, false, false);

        // 业务类型
        myPrinter.drawText_CPCL(20, (mPrintDistanceY + 550), printInfo.getServiceType(), 4, 0, false, false, false);
        // 货品名称

        if (printInfo.goodsName.length()>5){
            // This writes the cut name back into printInfo, so the caller's object keeps the
            // 5-character value. It is drawn later at y+645.
            printInfo.goodsName =  printInfo.goodsName.substring(0, 5);
        }
        // VIP标识
        myPrinter.drawText_CPCL(400, (mPrintDistanceY + 550), printInfo.vipFlag, 4, 0, false, false, false);

        //始发网点
        myPrinter.drawText_CPCL(20, (mPrintDistanceY + 590), printInfo.startSite, 5, 0, false, false, false);


        //发件人姓名

        myPrinter.drawText_CPCL(20, (mPrintDistanceY + 630), printInfo.getPrintPerson(), 4, 0, false, false, false);


        //寄件日期
        myPrinter.drawText_CPCL(20, (mPrintDistanceY + 670), printInfo.getPrintDate(), 3, 0, false, false, false);

        // Calling equals on the constant keeps a null goodsCategory on the plain branch instead of
        // throwing.
        if ("1".equals(printInfo.goodsCategory)) {
            myPrinter.drawText_CPCL(290, (mPrintDistanceY + 590), "【易碎品】"+printInfo.packageName, 4, 0, false, false, false);
        } else {
            myPrinter.drawText_CPCL(290, (mPrintDistanceY + 590), printInfo.packageName, 4, 0, false, false, false);
        }


//       备注  货品名称
        myPrinter.drawText_CPCL(290, (mPrintDistanceY + 645), printInfo.goodsName,4, 0, false, false, false);

        // Must come after all drawing, so the page content set up since setPage_CPCL is printed in
        // one job.
        myPrinter.print_CPCL(0,1);

    }
}

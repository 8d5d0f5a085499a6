/*
 * Turns shipment records into label layouts and sends them to a label printer through the static
 * HPRTPrinterHelper calls. Three flows run through it: Template5 is mapped by updateModel to
 * OrderSub and drawn by newPrint7 or newPrint7Left; SignPrintModel is mapped by updateSignModel to
 * SignInfoModel and drawn by newPrint8, which chains into newPrint9; OrderMainBean is drawn by
 * newPrintOneOfChild (which chains into newPrintOne), by newPrintOne alone, or by
 * newPrintOneOfChildTwo. Each label starts with printAreaSize and ends with Form then Print. Bold
 * and magnification persist inside the library between calls, so each block resets them. A true
 * cutter or closePort flag waits, then closes the port after the last label.
 */
package com.example.zto.zto56pdaunity.tool.print;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.example.zto.zto56pdaunity.station.activity.business.customer.model.Template5;
import com.example.zto.zto56pdaunity.station.activity.business.customer.tool.PrintManager;
import com.example.zto.zto56pdaunity.station.model.SignPrintModel;
import com.example.zto.zto56pdaunity.tool.DateUtil;
import com.example.zto.zto56pdaunity.tool.hynewprint.OrderMainBean;
import com.example.zto.zto56pdaunity.tool.hynewprint.OrderSub;
import com.example.zto.zto56pdaunity.tool.hynewprint.PrintSignBean;
import com.example.zto.zto56pdaunity.tool.hynewprint.SignInfoModel;

import java.io.InputStream;
import java.util.Date;

import org.json.JSONObject;

/**
 * Declares no fields, so instances carry no state of their own. The only state shared between
 * calls is the printer connection and the bold and magnification settings held by
 * HPRTPrinterHelper.
 */
public class HYOutPut {


    //打印签收联和留存联
    public void print8(SignPrintModel signPrintModel, Context context)throws Exception {
        //调用打印函数
        newPrint8(updateSignModel(signPrintModel),context,false);
    }


    //子件 模板5 不带热敏面单
    public void newPrint7(Template5 temp, Context context) throws Exception {
        //转换类型  调用打印函数
        newPrint7(updateModel(temp),context,false);
    }


    //子件 模板5 带热敏面单
    public void newPrint7Left(Template5 temp, Context context)throws Exception {
        //转换类型  调用打印函数
        newPrint7Left(updateModel(temp),context,false);
    }


    //将模板5转成 OrderSub  用来打印子件的面单使用
    public static OrderSub updateModel(Template5 temp){
        // The returned OrderSub is filled field by field from temp. Object fields such as
        // routeInfoModels are assigned as references rather than rebuilt.
        OrderSub model = new OrderSub();

        // Spaces are stripped so that later length arithmetic counts only the number's characters.
        // For example, "1234 5678 9012" becomes 12 characters, and newPrint7 then splits it at
        // lengths 4 and 8. taskNo must be non-null.
        model.taskNo = temp.taskNo.replace(" ","");
        model.sectionsCode = temp.sectionsCode;
        model.routeInfoModels = temp.routeInfoModels;
        model.isProvinceIn = temp.isProvinceIn;
        model.address3 = temp.address3;
        model.address2 = temp.address2;
        model.DispatchSecondSiteName = temp.DispatchSecondSiteName;
        model.serviceType = temp.serviceType;
        model.weight = temp.weight;
        model.vol = temp.vol;
        model.goodsName = temp.goodsName;
        model.number = temp.number;
        // A String switch throws NullPointerException on a null vipFlag. Any value other than "0",
        // "1" or "2" leaves model.vipFlag unassigned here, and newPrint7 prints whatever OrderSub
        // holds in the VIP cell.
        switch (temp.vipFlag) {//是否VIP 0 普通 1 总部VIP 2 网点VIP
            case "0":
                model.vipFlag = "";
                break;
            case "1":
                model.vipFlag = "总部VIP";
                break;
            case "2":
                model.vipFlag = "网点VIP";
                break;

        }
        // The "P" suffix is printed unchanged in the start-site cell of newPrint7 and
        // newPrint7Left.
        model.startSite = temp.startSite+"P";
        model.printPerson = temp.printPerson;
        model.printDate = temp.printDate;
        model.packageName = temp.packageName;
        model.goodsCategory = temp.goodsCategory;
        //是否特殊区域
        model.isSpecialArea = "";
        //二维码
        model.qrCode = "";
        //产品标准名
        model.standard = temp.standard;
        //直营面单
        PrintSignBean printSignBean = new PrintSignBean();
        // A PrintSignBean is always built, but it is attached only when the top title is
        // non-empty. getBottomTitle and getTopTitle must be non-null because equals is called on
        // them.
        printSignBean.setSubTitle(temp.getBottomTitle());
        printSignBean.setTitle(temp.getTopTitle());
        // A line type of "2" means the bottom title has text. printSetInfo reads this as the
        // two-line badge layout, and "1" as the single-line layout.
        printSignBean.setLineType(temp.getBottomTitle().equals("") ? "1" : "2");
        printSignBean.setIsReverse(temp.getIfTemuInverse());
        // A null printSign sends newPrint7 into its pddFlag branches instead of printSetInfo.
        model.printSign = temp.getTopTitle().equals("") ? null : printSignBean;
        // ifTemu is remapped before it reaches the layout code. "1" becomes pddFlag "2"
        // (second-line badge plus inverted area cell), "2" becomes "1" (second-line badge only),
        // and "3" becomes "4" (single-word badge branch). Any other value leaves pddFlag
        // unassigned here, and newPrint7 later calls isEmpty on it.
        switch (temp.ifTemu){
            case "1":
                model.pddFlag="2";
                break;
            case "2":
                model.pddFlag="1";
                break;
            case "3":
                model.pddFlag="4";
                break;
        }
        return model;
    }

    //将SignPrintModel类型转换为 SignInfoModel  打印签收联使用
    public static SignInfoModel updateSignModel(SignPrintModel data){
        // Builds the SignInfoModel that newPrint8 and newPrint9 read. The fields are copied
        // directly, except totalNum, which is the piece count converted to text.
        SignInfoModel model = new SignInfoModel();
        model.signinEwbNo=data.getEwbNO();
        model.sender=data.getSendLinkMan();
        model.sendPhone=data.getSendPhone();
        model.flagType=data.getFlagType();
        model.ecName=data.getEcId();
        model.ecNamewidth=data.getEwbNO();
        model.dispatchSecondSiteName=data.getDispatchSecondSiteName();
        model.sendAddress=data.getSendAddress();
        model.consignee=data.getReceiveLinkMan();
        model.consignPhone=data.getReceivePhone();
        model.consignAddress=data.getReceiveAddress();
        model.remark=data.getRemark();
        model.payment=data.getFreightChange();
        model.tradeCharge=data.getCodCharge();
        // getPiece must be non-null because toString is called on it.
        model.totalNum=data.getPiece().toString();
        model.goodsName=data.getGoodsName();
        model.sendType=data.getPickGoodsModeName();
        model.weight=data.getWeight();
        model.capacity=data.getVol();
        model.packageType=data.getPackageType();
        model.receiptNo=data.getRewbNo();
        model.shippingMethod=data.getShippingmethod();
        model.routeCode=data.getRouteCode();
        model.standard=data.standard;
        // The same title and subtitle bean as in updateModel. newPrint8 and newPrint9 hand it to
        // printSetSignInfo when it is present.
        PrintSignBean printSignBean = new PrintSignBean();
        printSignBean.setSubTitle(data.getBottomTitle());
        printSignBean.setTitle(data.getTopTitle());
        printSignBean.setLineType(data.getBottomTitle().equals("") ? "1" : "2");
        printSignBean.setIsReverse(data.getIfTemuInverse());
        model.printSign = data.getTopTitle().equals("") ? null : printSignBean;
        // getEcId must be non-null for the String switch. Only the one listed value sets pddFlag
        // to "4", which selects the badge-and-barcode branch in newPrint8 and newPrint9. Any other
        // value leaves pddFlag as SignInfoModel sets it.
        switch (data.getEcId()) {
            case "2806":
                 model.pddFlag="4";
                 break;
        }
        return model;
    }

    //子件面单
    public void newPrintOne(OrderMainBean model, Context context, boolean cutter)throws Exception {
        //设置标签纸大小
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "750", "1");

        //画底单上面的框
        HPRTPrinterHelper.Box("130", "25", "530", "750", "2");
        // Together with the box from x 130 to 530, the vertical lines at x 260 and 390 make three
        // bands: recipient (130–260), sender (260–390) and other information (390–530). The
        // horizontal line at y 604 separates the rotated side headings, drawn near y 680, from the
        // field text, which starts at y 590.
        HPRTPrinterHelper.Line("260", "25", "260", "750", "2");
        HPRTPrinterHelper.Line("390", "25", "390", "750", "2");
        HPRTPrinterHelper.Line("130", "604", "530", "604", "2");

        //一维码
        HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE, HPRTPrinterHelper.code128, "1", "1", "80", "10", "370", true, "7", "0", "5", model.ewbNo);

        //中通快运官网
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "30", "580", 200, 4, "中通快运官网");
        // TEXT90 draws rotated text, so for these labels the x value moves across the bands and y
        // runs along the label. Both website lines are centered in a 200-unit span.
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "75", "595", 200, 4, "www.zto56.com");

/**************************** 收件人 **********************************/
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "137", "680", 43, 8, "收");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "180", "680", 43, 8, "件");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "223", "680", 43, 8, "人");
        // Name and phone share the same x value and differ only in y (590 versus 340). This puts
        // them side by side along the rotated line.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "150", "590",  "姓名：" + model.receiveCustomerName);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "150", "340", "电话：" + model.receiveCustomerSms);
        String receiveAddress = model.receiveCustomerAddress;
        // An empty address prints nothing. Addresses shorter than 20 characters take one line.
        // Longer ones are split into two lines of up to 20 characters, and anything past 40
        // characters is dropped. For example, 45 characters print as characters 0–19 and 20–39,
        // and the last 5 are lost.
        if(!"".equals(receiveAddress)){
            if(receiveAddress.length()<20){
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "190", "590", "地址：" + receiveAddress);
            }else{
                String receiveAddressLine1 = receiveAddress.substring(0,20);
                // Math.min keeps the end index in range for addresses of 20 to 39 characters. For
                // example, a 30-character address gives a second line of characters 20 to 29.
                String receiveAddressLine2 = receiveAddress.substring(20,Math.min(receiveAddress.length(),40));
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "190", "590", "地址：" + receiveAddressLine1);
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "220", "590", receiveAddressLine2);
            }
        }
/**************************** 寄件人 **********************************/
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "267", "680", 43, 8, "寄");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "310", "680", 43, 8, "件");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "353", "680", 43, 8, "人");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "277", "590", "姓名：" + model.sendCustomerName);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "277", "340", "电话：" + model.sendCustomerSms);
        String sendCustomerAddress = model.sendCustomerAddress;
        // The sender address follows the same 20/40 split as the recipient address, 30 units lower
        // in the sender band at x 317 and 347.
        if(!"".equals(sendCustomerAddress)){
            if(sendCustomerAddress.length()<20){
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "317", "590", "地址：" + sendCustomerAddress);
            }else{
                String sendAddressLine1 = sendCustomerAddress.substring(0,20);
                String sendAddressLine2 = sendCustomerAddress.substring(20,Math.min(sendCustomerAddress.length(),40));
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "317", "590", "地址：" + sendAddressLine1);
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "347", "590", sendAddressLine2);
            }
        }
/**************************** 其他信息 **********************************/
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "398","685", 32, 8, "其");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "430", "685", 32, 8, "他");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "462", "685", 32, 8, "信");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "494", "685", 32, 8, "息");
        // The other-information fields sit in pairs on rows x 405, 435 and 465, with y 590/540 for
        // the first column and 340/290 for the second. The send time is placed alone at x 540.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "405", "590",  "货物名称：" + model.goodName);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "405", "340", "包装类型：" + model.packageType);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "435", "540", "重量：" + model.weight + "kg");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "435", "290", "体积：" + model.vol + "m3");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "465", "540", "件数："  + model.piece);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "465", "340",  "派送方式：" + model.pickGoodsMode);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "540", "530",  "寄件时间：" + model.sendTime);

        // Form closes the page built since printAreaSize, and Print outputs it. Drawing calls made
        // after this point would belong to the next label.
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();
        // With cutter true, the thread sleeps for 5 seconds before the port is closed, so closing
        // never follows Print immediately. A failure in PortClose or disConnect is only logged and
        // does not reach the caller.
        if(cutter){
            try{
                //延时5s  关闭端口
                Thread.sleep(5000);

                try {
                    // PortClose runs before disConnect(0). If it throws, disConnect is skipped,
                    // because both calls are in the same try block.
                    HPRTPrinterHelper.PortClose();
                    PrintManager.getInstance().getiPrint().disConnect(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }catch (InterruptedException e){
                // If the sleep is interrupted, control jumps here and both the port close and the
                // disconnect are skipped.
                e.printStackTrace();
            }
        }
    }

    //子件尾联面单
    public void newPrintOneOfChildTwo(OrderMainBean model, Context context, boolean cutter)throws Exception {
        //设置标签纸大小
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "790", "1");

        //中通快运官网
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "15", "25", "中通快运官网");
        // Unlike newPrintOne, this tail label uses upright TEXT. The website lines sit in the
        // top-left corner, beside the barcode that starts at x 210.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "10", "55", "www.zto56.com");

        //一维码
        HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, model.ewbNo.length()>12?"1":"2", "1", "70", "210", "15", false, "7", "0", "5", model.ewbNo);
        // The waybill number is centered in a 340-unit span starting at x 210, just below the
        // barcode above it. The barcode itself uses a narrow bar width of "1" when ewbNo has more
        // than 12 characters, and "2" otherwise.
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT,"210","88",340,8,model.ewbNo);

        // Horizontal lines at y 115, 215, 315, 415 and 555 divide the label into the recipient,
        // sender, goods and other-information rows. The final row, below 555, carries site and
        // date text without a frame.
        HPRTPrinterHelper.Line("0", "115", "600", "115", "2");
        HPRTPrinterHelper.Line("0", "215", "600", "215", "2");
        HPRTPrinterHelper.Line("0", "315", "600", "315", "2");
        HPRTPrinterHelper.Line("0", "415", "600", "415", "2");
        HPRTPrinterHelper.Line("0", "555", "600", "555", "2");

        // The vertical line at x 70 separates the heading column from the field text, which starts
        // at x 75.
        HPRTPrinterHelper.Line("70", "115", " 70", "555", "2");

        // AutLine with a width of 50 wraps each four-character heading inside the narrow left
        // column.
        HPRTPrinterHelper.AutLine("10", "130", 50, 8, "收件信息");
        HPRTPrinterHelper.AutLine("10", "230", 50, 8, "寄件信息");
        HPRTPrinterHelper.AutLine("10", "330", 50, 8, "物品信息");
        HPRTPrinterHelper.AutLine("10", "465", 50, 8, "其他信息");
        // Names are cut to 6 characters, so an 8-character name prints its first 6. The phone
        // number is not trimmed. All of these fields must be non-null, because length() is called
        // on them.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "120", "收件人:" + (model.receiveCustomerName.length()>6?model.receiveCustomerName.substring(0,6):model.receiveCustomerName));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "120", "联系方式:" + model.receiveCustomerSms);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "150", "收件地址:");
        // Addresses are capped at 45 characters, then wrapped by AutLine within 370 units starting
        // at x 180.
        HPRTPrinterHelper.AutLine("180", "150", 370, 8, model.receiveCustomerAddress.length()>45?model.receiveCustomerAddress.substring(0,45):model.receiveCustomerAddress);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "225", "寄件人:" + (model.sendCustomerName.length()>6?model.sendCustomerName.substring(0,6):model.sendCustomerName));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "225", "联系方式:" + model.sendCustomerSms);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "255", "寄件地址:");
        HPRTPrinterHelper.AutLine("180", "255", 370, 8, model.sendCustomerAddress.length()>45?model.sendCustomerAddress.substring(0,45):model.sendCustomerAddress);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "330", "物品名称:");
        // Goods name and package type are cut to 6 characters and wrapped in cells 90 and 75 units
        // wide, so both fit between x 180 and 450.
        HPRTPrinterHelper.AutLine("180", "330", 90, 8, model.goodName.length()>6?model.goodName.substring(0,6):model.goodName);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "270", "330", "包装类型:");
        HPRTPrinterHelper.AutLine("375", "330", 75, 8, model.packageType.length()>6?model.packageType.substring(0,6):model.packageType);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "450", "330", "重量:" + model.weight);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "380", "结算重量:" + model.jsWeight);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "270", "380", "体积:" + model.vol);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "450", "380", "件数:" + model.piece);
        // Delivery mode and payment type are cut to 5 characters, and the shipping method is cut
        // to 6. Numeric fields such as freight and insured amount are printed as they are.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "420", "派送方式:" + (model.pickGoodsMode.length()>5?model.pickGoodsMode.substring(0,5):model.pickGoodsMode));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "455", "支付类型:" + (model.payMode.length()>5?model.payMode.substring(0,5):model.payMode));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "490", "回单号:" + model.rEwbNo);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "525", "运费:" + model.freightCharge);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "420", "送货方式:" + (model.shippingMethod.length()>6?model.shippingMethod.substring(0,6):model.shippingMethod));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "455", "保价金额:" + model.insuredAmount);
        // The VIP and fragile flags are printed as raw model values, with no mapping to text.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "490", "是否VIP:" + model.vipType + " 是否易碎:" + model.goodCategory);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "300", "525", "代收货款金额:" + model.codCharge);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "565", "寄件网点:" + model.sendSite);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "605", "网点联系方式:" + model.sitePhone);
        // The site address is cut to 15 characters, and the remark further down is cut to 30. Both
        // sit below the framed rows at y 565 to 725.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "645", "网点地址:" + (model.siteAddress.length()>15?model.siteAddress.substring(0,15):model.siteAddress));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "685", "寄件日期:" + model.sendTime);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", "75", "725", "备注:");
        HPRTPrinterHelper.AutLine("130", "725", 420, 8, model.remark.length()>30?model.remark.substring(0,30):model.remark);

        // Ends this label. The optional close below follows the same delay-then-close sequence as
        // newPrintOne.
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();
        if(cutter){
            try{
                //延时5s  关闭端口
                Thread.sleep(5000);
                try {
                    HPRTPrinterHelper.PortClose();
                    PrintManager.getInstance().getiPrint().disConnect(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }

    //子件增值服务面单，随后打印子件面单
    public void newPrintOneOfChild(OrderMainBean model, Context context, boolean cutter)throws Exception {
        //设置标签纸大小
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "750", "1");

        //画底单上面的框
        HPRTPrinterHelper.Box("130", "25", "530", "750", "2");

        // This label has the outer box and the y 604 separator, but no band lines. The value-added
        // fields therefore run across the whole box.
        HPRTPrinterHelper.Line("130", "604", "530", "604", "2");

        //一维码
        HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE, HPRTPrinterHelper.code128, "1", "1", "80", "10", "370", true, "7", "0", "5", model.ewbNo);

        //中通快运官网
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "30", "580", 200, 4, "中通快运官网");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "75", "595", 200, 4, "www.zto56.com");

/**************************** 增值服务信息 **********************************/
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "200","685", 43, 8, "增");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "243","685", 43, 8, "值");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "286","685", 43, 8, "服");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "329","685", 43, 8, "务");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "372","685", 43, 8, "信");
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT90, "415","685", 43, 8, "息");

        // The value-added fields step 40 units in x, from 160 to 400, all starting at y 550.
        // Appending "" turns a numeric amount into text.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "160", "550", "保价金额：" + model.insuredAmount + "");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "200", "550", "回单服务：" + model.rewbSevice);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "240", "550", "代收货款：" + model.codCharge + "");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "280", "550", "送货方式：" + model.shippingMethod);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "320", "550", "易碎品：" + model.goodCategory);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "360", "550", "运费：" + model.freightCharge);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "400", "550", "付款方式：" + model.payMode);

        // Remarks shorter than 18 characters take one line. Longer ones split at 18 and stop at
        // 36. For example, a 25-character remark prints characters 0–17 at x 440 and 18–24 at x
        // 470.
        String remark = model.remark;
        if(!"".equals(remark)){
            if(remark.length()<18){
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "440", "550", "备注：" + model.remark+"");
            }else{
                String remarks1 = remark.substring(0,18);
                String remarks2 = remark.substring(18,Math.min(remark.length(),36));
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "440", "550", "备注：" + remarks1+"");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "470", "480", remarks2);
            }
        }else{
            // An empty remark still prints the label on its own, so the row is never blank.
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT90, "8", "0", "440", "550", "备注：" + model.remark+"");
        }

        // The value-added label is finished and printed first.
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();

        // The main label is drawn next with the same cutter flag. Any delay and port close
        // therefore happen only after this second label.
        newPrintOne(model,context,cutter);
    }

    //子件面单
    public void newPrint7(OrderSub sub, Context context, boolean cutter)throws Exception{
        //设置标签纸大小
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "770", "1");
        //设置放大倍数  横向和纵向的放大倍数都为2
        HPRTPrinterHelper.SetMag("2","2");
        //设置加粗
        HPRTPrinterHelper.SetBold("2");
        //起始站点
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT,"120","25",300,8,sub.getSectionsCode());
        //取消加粗
        HPRTPrinterHelper.SetBold("0");
        //取消放大
        HPRTPrinterHelper.SetMag("1","1");
        //条码
        StringBuffer ewbNo = new StringBuffer(sub.taskNo);
        // The second insert uses the original length, which now points four characters before the
        // end of the longer buffer. For "123456789012", the first insert gives "1234  56789012",
        // and the second (at index 10) gives "1234  5678  9012". taskNo needs at least 8
        // characters.
        ewbNo.insert(sub.taskNo.length()-8,"  ");
        ewbNo.insert(sub.taskNo.length()-2,"  ");
        //是否直营
        PrintSignBean bean = sub.printSign;
        // A printSign with a line type takes over the badge and barcode area through printSetInfo.
        // Otherwise the pddFlag value chooses between the two badge layouts and the plain barcode.
        if (bean!=null&&bean.getLineType()!=null) {
            printSetInfo(sub,bean);
        }else{
            // pddFlag must be non-null because isEmpty is called on it. Values "1" and "2" share
            // this two-line badge layout, and only the second line of text differs.
            if (!sub.pddFlag.isEmpty()&&(sub.pddFlag.equals("1")||sub.pddFlag.equals("2"))) {
                //第二行文字横坐标
                int secondLineX;
                //条形码横坐标
                int barcodeX;
                //运单号文本横坐标
                int ewbX;
                // The badge box always spans y 72 to 160. Only its horizontal extent depends on
                // the length of taskNo.
                int boxTop=72,boxBottom=160;
                //线左边
                String left;
                String textX;
                //线右边
                String right;
                //条形码放大倍数
                int barcodeWidth;
                String badgeText;
                // Numbers longer than 20 characters get bar width 1 and a badge box shifted right
                // (x 40 to 150), so the wider number still fits. Shorter numbers use width 2 and a
                // box from x 10 to 90.
                if(sub.taskNo.length()>20){
                    ewbX=160;
                    secondLineX=50;
                    barcodeX=170;
                    right="150";
                    barcodeWidth=1;
                    left="40";
                    textX="50";
                }else{
                    barcodeX=120;
                    barcodeWidth=2;
                    right="90";
                    left="10";
                    textX="15";
                    ewbX=140;
                    secondLineX=15;
                }

                // For "1", the second line moves 10 units right compared with "2": 70 instead of
                // 50 for long numbers, 25 instead of 15 for short ones.
                if (sub.pddFlag.equals("1")) {
                    secondLineX=sub.taskNo.length()>20?70:25;
                    badgeText="跨境";
                }else{
                    badgeText="次日达";
                }
                HPRTPrinterHelper.Box(left,String.valueOf(boxTop),right,String.valueOf(boxBottom),"2");
                HPRTPrinterHelper.SetBold("1");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", textX, "75", "拼多多");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", String.valueOf(secondLineX), "115", badgeText);
                HPRTPrinterHelper.SetBold("0");
                // The barcode starts at barcodeX, just past the badge box's right edge, at the
                // same y 75 as the top badge text.
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(barcodeWidth), String.valueOf(1), "80", String.valueOf(barcodeX), "75", false, "7", "0", "5", sub.taskNo);
                //添加空格
                String ewb = sub.taskNo.substring(0,sub.taskNo.length()-8)+" "+sub.taskNo.substring(sub.taskNo.length()-8,sub.taskNo.length()-4)+" "+sub.taskNo.substring(sub.taskNo.length()-4,sub.taskNo.length());
                // The text under the barcode groups the last 8 characters as 4 plus 4. For
                // example, "123456789012" prints as "1234 5678 9012". Fewer than 8 characters
                // would make substring throw.
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", String.valueOf(ewbX), "160", ewb);
                HPRTPrinterHelper.SetBold("0");

            }else if(!sub.pddFlag.isEmpty()&&sub.pddFlag.equals("4")){//得物
                //纵坐标
                int boxTop=75,boxBottom=160;
                //横坐标
                String leftX;
                String middleX;
                //条形码放大倍数
                int barcodeWidth;
                // This badge shows one word in a single bold line of font "4" at y 105. Its box is
                // 3 units shorter than the two-line box above.
                String badgeText="得物";
                //条形码横坐标
                int barcodeX;
                //线的长度
                String right;
                //运单号文本横坐标
                int ewbX;
                // The 20-character threshold works as in the two-line branch. The box and barcode
                // sit 20 to 30 units further left here because the badge is narrower.
                if(sub.taskNo.length()>20) {
                    barcodeX=150;
                    leftX=("40");
                    right=("120");
                    middleX=("50");
                    ewbX=140;
                    barcodeWidth=1;
                }else{
                    barcodeX=120;
                    right=("90");
                    ewbX=130;
                    middleX=("15");
                    leftX=("10");
                    barcodeWidth=2;
                }
                HPRTPrinterHelper.Box(leftX,String.valueOf(boxTop),right,String.valueOf(boxBottom),"2");
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", middleX, "105", badgeText);
                HPRTPrinterHelper.SetBold("0");
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(barcodeWidth), String.valueOf(1), "80", String.valueOf(barcodeX), "75", false, "7", "0", "5", sub.taskNo);
                //添加空格
                String ewb = sub.taskNo.substring(0,sub.taskNo.length()-8)+" "+sub.taskNo.substring(sub.taskNo.length()-8,sub.taskNo.length()-4)+" "+sub.taskNo.substring(sub.taskNo.length()-4,sub.taskNo.length());
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", String.valueOf(ewbX), "160", ewb);
                HPRTPrinterHelper.SetBold("0");
            }else{//运单号
                // With no badge, taskNo values containing "ZY" get bar width 1 and start at x 80,
                // while all others get width 2 at x 50.
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, sub.taskNo.contains("ZY")?"1":"2", "1", "80", sub.taskNo.contains("ZY")?"80":"50", "75", false, "7", "8", "10", sub.taskNo);
                HPRTPrinterHelper.SetBold("1");
                // The spaced ewbNo built above is centered across a 670-unit span starting at x
                // -50. This centers it under the barcode at y 160.
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT,"-50","160",670,4,"" + ewbNo);
            }
        }
        //取消加粗
        HPRTPrinterHelper.SetBold("0");
        //矩形线
        HPRTPrinterHelper.Box("10","195","550","730","2");
        //|
        HPRTPrinterHelper.Box("145","195","145","312","2");
        // A Box whose two x values are equal draws a vertical line. Those at 145, 280 and 415
        // split the route row into four 135-unit cells, matching the 135 step of the route loop.
        HPRTPrinterHelper.Box("280","195","280","312","2");
        HPRTPrinterHelper.Box("415","195","415","312","2");
        //--
        HPRTPrinterHelper.Box("10","312","550","312","2");
        //---
        HPRTPrinterHelper.Box("10","430","550","430","2");
        //|
        HPRTPrinterHelper.Box("190","430","190","610","2");
        // Vertical lines at x 190 and 390 divide the middle block (y 430 to 610) into the
        // area/weight column, the QR column and the dispatch/count column.
        HPRTPrinterHelper.Box("390","430","390","610","2");
        //--
        HPRTPrinterHelper.Box("10","510","190","510","2");
        // These short horizontal lines divide the left and right columns into sub-cells for
        // weight/volume, product standard, item count and VIP flag. The full-width lines at y 610
        // and 650 start the footer rows.
        HPRTPrinterHelper.Box("10","570","190","570","2");
        HPRTPrinterHelper.Box("390","570","550","570","2");
        HPRTPrinterHelper.Box("390","530","550","530","2");
        HPRTPrinterHelper.Box("10","610","550","610","2");
        HPRTPrinterHelper.Box("10","650","550","650","2");
        HPRTPrinterHelper.Box("10","690","280","690","2");
        HPRTPrinterHelper.Box("280","610","280","730","2");
        //线路标识  最多4个
            int size=sub.getRouteInfoModels().size();
            if(sub.getRouteInfoModels().size()>4){
                size=4;
            }
            // For cell i, the number is centered from x i*135-10 and the site name from x
            // i*135+10. For example, i = 3 gives x 395 and 415. SetMag and SetBold are reset
            // inside the loop so that the site name is not enlarged.
            for (int i = 0; i < size; i++) {
                HPRTPrinterHelper.SetMag("2", "2");
                HPRTPrinterHelper.SetBold("1");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "" + ((i*135)-10), "260", 135, 8, sub.getRouteInfoModels().get(i).getNumBerid());
                HPRTPrinterHelper.SetMag("1", "1");
                HPRTPrinterHelper.SetBold("0");
                // Route site names of 6, 7 or 8 characters are cut to 2, 3 or 4 characters. Any
                // other length, including longer names, is printed in full.
                if (sub.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                    HPRTPrinterHelper.SetBold("2");
                    HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "" + ((i*135)+10), "210", 135, 4, sub.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2));
                    HPRTPrinterHelper.SetBold("0");
                } else if (sub.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                    HPRTPrinterHelper.SetBold("2");
                    HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "" + ((i*135)+10), "210", 135, 4, sub.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3));
                    HPRTPrinterHelper.SetBold("0");
                } else if(sub.getRouteInfoModels().get(i).getRouteSiteName().length()==8){
                    HPRTPrinterHelper.SetBold("2");
                    HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "" + ((i*135)+10), "210", 135, 4, sub.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4));
                    HPRTPrinterHelper.SetBold("0");
                }else{
                    HPRTPrinterHelper.SetBold("2");
                    HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "" + ((i*135)+10), "210", 135, 4, sub.getRouteInfoModels().get(i).getRouteSiteName());
                    HPRTPrinterHelper.SetBold("0");
                }
            }

            //省内
            if (sub.getIsProvinceIn().equals("1")) {
                HPRTPrinterHelper.SetMag("2", "2");
                HPRTPrinterHelper.SetBold("1");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "385", "220", 135, 4, "省内");
                HPRTPrinterHelper.SetMag("1", "1");
                HPRTPrinterHelper.SetBold("0");
                HPRTPrinterHelper.InverseLine("10", "195", "10", "312", "540");
            }
        //目的地与区域
        HPRTPrinterHelper.AutLine("20", "322", 520, 8, sub.address3);
        //特殊区域、拼多多次日达、直营反白时区域反白显示
        if(sub.getIsSpecialArea().equals("1")||!sub.pddFlag.isEmpty()&&sub.pddFlag.equals("2")||bean!=null&&bean.getIsReverse()!=null&&bean.getIsReverse().equals("1")){
            HPRTPrinterHelper.AutLine("20", "440", 140, 4, sub.address2);
            // The inversion covers the 176-unit area cell from y 433 to 507. It is drawn after the
            // text, so the text appears reversed out.
            HPRTPrinterHelper.InverseLine("13", "433", "13", "507", "176");
        }else{
            HPRTPrinterHelper.AutLine("20", "440", 140, 4, sub.address2);
        }
        // The dispatch site name wraps within 140 units in the right-hand column, starting at x
        // 400.
        HPRTPrinterHelper.AutLine("400", "440", 140, 4, sub.getDispatchSecondSiteName());

        //二维码
        String[] sections = sub.getSectionsCode().split("--");
        // The QR payload is a JSON object with keys k1 to k5. k1 to k3 hold the pieces of
        // sectionsCode split on "--".
        JSONObject json = new JSONObject();
        // One, two or three pieces fill k1 to k3, and blanks pad the rest. For example, "A--B"
        // gives k1 "A", k2 "B", k3 "". An empty sectionsCode splits to one empty piece. More than
        // three pieces leave k1 to k3 out of the object altogether.
        if (sections.length == 1) {
            json.put("k1", sections[0]);
            json.put("k2", "");
            json.put("k3", "");
        }
        if (sections.length == 2) {
            json.put("k1", sections[0]);
            json.put("k2", sections[1]);
            json.put("k3", "");
        }
        if (sections.length == 3) {
            json.put("k1", sections[0]);
            json.put("k2", sections[1]);
            json.put("k3", sections[2]);
        }
        // k4 and k5 are always set, so the QR code carries the task number and service type even
        // when the sections are left out.
        json.put("k4", sub.getTaskNo());
        json.put("k5", sub.getServiceType());
        // An empty qrCode means the JSON payload is encoded, behind a fixed prefix. updateModel
        // always sets qrCode to "", so labels built from Template5 always take this path. Any
        // other value is encoded as it is.
        if(sub.qrCode.equals("")){
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, "210", "440", "1", "4", "ZTOKY=" + json.toString());
        }else{
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, "210", "440", "1", "4",sub.qrCode);
        }
        //取消加粗
        HPRTPrinterHelper.SetBold("0");

        //重量体积
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "515", 180, 8, sub.weight);
        // Weight and volume are centered in the 180-unit left column, on rows y 515 and 540 of the
        // cell bounded by the y 510 and 570 lines.
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "540", 180, 8, sub.vol);

        //产品标准
        if("".equals(sub.standard)){
            // With no standard name, the service type uses the full 180-unit cell. Otherwise the
            // cell is split by a line at x 70: the standard takes 60 units and the service type
            // 120.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "580", 180, 8, sub.serviceType);
        }else{
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "580", 60, 8, sub.standard);
            HPRTPrinterHelper.Box("70", "570", "70","610", "2");
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "70", "580", 120, 8, sub.serviceType);
        }

        //货物数量
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "390", "535", 180, 4, sub.number);
        //VIP
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "390", "580", 180, 8, sub.vipFlag);

        //站点与时间
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "620", 270, 8,  sub.startSite);
        // The start site (with its P suffix from updateModel), the print person and the print date
        // fill the three left footer rows, each centered in 270 units.
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "660", 270, 8,  sub.getPrintPerson());
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "10", "700", 270, 8,  sub.getPrintDate());

        //易碎品
        if("1".equals(sub.goodsCategory)){
            // A goodsCategory of "1" adds a bracketed fragile marker in front of the package name.
            // Any other value, including null, prints the package name alone.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "280", "620", 270, 8,  "【易碎品】"+sub.packageName);
        }else{
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "280", "620", 270, 8,  sub.packageName);
        }
        //截取货物名
        if(sub.goodsName.length()>5){
            // The cut to 5 characters is written back into sub.goodsName, so the caller's object
            // keeps the shortened name after printing.
            sub.goodsName=sub.goodsName.substring(0,5);
        }
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "280", "675", 270, 8,  sub.goodsName);
        //取消加粗
        HPRTPrinterHelper.SetBold("0");

        // Ends the label. The optional 5-second delay and port close follow, as in newPrintOne.
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();
        if(cutter){
            try{
                //延时5秒钟后关闭端口
                Thread.sleep(5000);
                try {
                    HPRTPrinterHelper.PortClose();
                    PrintManager.getInstance().getiPrint().disConnect(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }



    //子件面单 带热敏面单  表格整体右移80
    public void newPrint7Left(OrderSub sub, Context context, boolean cutter) throws Exception {
        //设置标签纸大小
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "770", "1");
        //设置放大倍数  横向和纵向的放大倍数都为2
        HPRTPrinterHelper.SetMag("2", "2");
        //设置加粗
        HPRTPrinterHelper.SetBold("2");
        //起始站点
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "120", "25", 300, 8, sub.getSectionsCode());
        //取消加粗
        HPRTPrinterHelper.SetBold("0");
        //取消放大
        HPRTPrinterHelper.SetMag("1", "1");
        //条码
        StringBuffer ewbNo = new StringBuffer(sub.taskNo);
        // The number is spaced exactly as in newPrint7. For example, "123456789012" becomes "1234
        // 5678  9012".
        ewbNo.insert(sub.taskNo.length() - 8, "  ");
        ewbNo.insert(sub.taskNo.length() - 2, "  ");
        //是否直营
        PrintSignBean bean = sub.printSign;
        // The badge, barcode and number area above y 195 repeats newPrint7 without the shift. Only
        // the table below is moved right.
        if (bean != null && bean.getLineType() != null) {
            printSetInfo(sub, bean);
        } else {
            if (!sub.pddFlag.isEmpty() && (sub.pddFlag.equals("1") || sub.pddFlag.equals("2"))) {
                //第二行文字横坐标
                int secondLineX;
                //条形码横坐标
                int barcodeX;
                //运单号文本横坐标
                int ewbX;
                int boxTop = 72, boxBottom = 160;
                //线左边
                String left;
                String textX;
                //线右边
                String right;
                //条形码放大倍数
                int barcodeWidth;
                String badgeText;
                // The thresholds and coordinates match newPrint7's two-line badge branch exactly.
                if (sub.taskNo.length() > 20) {
                    ewbX = 160;
                    secondLineX = 50;
                    barcodeX = 170;
                    right = "150";
                    barcodeWidth = 1;
                    left = "40";
                    textX = "50";
                } else {
                    barcodeX = 120;
                    barcodeWidth = 2;
                    right = "90";
                    left = "10";
                    textX = "15";
                    ewbX = 140;
                    secondLineX = 15;
                }

                if (sub.pddFlag.equals("1")) {
                    secondLineX = sub.taskNo.length() > 20 ? 70 : 25;
                    badgeText = "跨境";
                } else {
                    badgeText = "次日达";
                }
                HPRTPrinterHelper.Box(left, String.valueOf(boxTop), right, String.valueOf(boxBottom), "2");
                HPRTPrinterHelper.SetBold("1");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", textX, "75", "拼多多");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", String.valueOf(secondLineX), "115", badgeText);
                HPRTPrinterHelper.SetBold("0");
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(barcodeWidth), String.valueOf(1), "80", String.valueOf(barcodeX), "75", false, "7", "0", "5", sub.taskNo);
                //添加空格
                String ewb = sub.taskNo.substring(0, sub.taskNo.length() - 8) + " " + sub.taskNo.substring(sub.taskNo.length() - 8, sub.taskNo.length() - 4) + " " + sub.taskNo.substring(sub.taskNo.length() - 4, sub.taskNo.length());
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", String.valueOf(ewbX), "160", ewb);
                HPRTPrinterHelper.SetBold("0");

            } else if (!sub.pddFlag.isEmpty() && sub.pddFlag.equals("4")) {//得物
                //纵坐标
                int boxTop = 75, boxBottom = 160;
                //横坐标
                String leftX;
                String middleX;
                //条形码放大倍数
                int barcodeWidth;
                String badgeText = "得物";
                //条形码横坐标
                int barcodeX;
                //线的长度
                String right;
                //运单号文本横坐标
                int ewbX;
                // This single-badge branch also matches newPrint7, with no horizontal offset.
                if (sub.taskNo.length() > 20) {
                    barcodeX = 150;
                    leftX = ("40");
                    right = ("120");
                    middleX = ("50");
                    ewbX = 140;
                    barcodeWidth = 1;
                } else {
                    barcodeX = 120;
                    right = ("90");
                    ewbX = 130;
                    middleX = ("15");
                    leftX = ("10");
                    barcodeWidth = 2;
                }
                HPRTPrinterHelper.Box(leftX, String.valueOf(boxTop), right, String.valueOf(boxBottom), "2");
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", middleX, "105", badgeText);
                HPRTPrinterHelper.SetBold("0");
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(barcodeWidth), String.valueOf(1), "80", String.valueOf(barcodeX), "75", false, "7", "0", "5", sub.taskNo);
                //添加空格
                String ewb = sub.taskNo.substring(0, sub.taskNo.length() - 8) + " " + sub.taskNo.substring(sub.taskNo.length() - 8, sub.taskNo.length() - 4) + " " + sub.taskNo.substring(sub.taskNo.length() - 4, sub.taskNo.length());
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", String.valueOf(ewbX), "160", ewb);
                HPRTPrinterHelper.SetBold("0");
            } else {//运单号
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, sub.taskNo.contains("ZY") ? "1" : "2", "1", "80", sub.taskNo.contains("ZY") ? "80" : "50", "75", false, "7", "8", "10", sub.taskNo);
                HPRTPrinterHelper.SetBold("1");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, "-50", "160", 670, 4, "" + ewbNo);
            }
        }
        //取消加粗
        HPRTPrinterHelper.SetBold("0");
        //矩形线
        HPRTPrinterHelper.Box(addStrings("10"), "195", addStrings("490"), "730", "2");
        //|
        HPRTPrinterHelper.Box(addStrings("120"), "195", addStrings("120"), "312", "2");
        // After the +80 shift, the route cells run from x 90 to 200, 320, 440 and 570. The first
        // cell is 110 units wide and the last 130, while the loop below steps by 120.
        HPRTPrinterHelper.Box(addStrings("240"), "195", addStrings("240"), "312", "2");
        HPRTPrinterHelper.Box(addStrings("360"), "195", addStrings("360"), "312", "2");
        //--
        HPRTPrinterHelper.Box(addStrings("10"), "312", addStrings("490"), "312", "2");
        //---
        HPRTPrinterHelper.Box(addStrings("10"), "430", addStrings("490"), "430", "2");
        //|
        HPRTPrinterHelper.Box(addStrings("170"), "430", addStrings("170"), "610", "2");
        // The middle block's column dividers land at x 250 and 430 after the shift.
        HPRTPrinterHelper.Box(addStrings("350"), "430", addStrings("350"), "610", "2");
        //--
        HPRTPrinterHelper.Box(addStrings("10"), "510", addStrings("170"), "510", "2");
        HPRTPrinterHelper.Box(addStrings("10"), "570", addStrings("170"), "570", "2");
        HPRTPrinterHelper.Box(addStrings("350"), "570", addStrings("490"), "570", "2");
        HPRTPrinterHelper.Box(addStrings("350"), "530", addStrings("490"), "530", "2");
        HPRTPrinterHelper.Box(addStrings("10"), "610", addStrings("490"), "610", "2");
        HPRTPrinterHelper.Box(addStrings("10"), "650", addStrings("490"), "650", "2");
        HPRTPrinterHelper.Box(addStrings("10"), "690", addStrings("250"), "690", "2");
        HPRTPrinterHelper.Box(addStrings("250"), "610", addStrings("250"), "730", "2");
        //线路标识  最多4个
        int size = sub.getRouteInfoModels().size();
        if (sub.getRouteInfoModels().size() > 4) {
            size = 4;
        }
        for (int i = 0; i < size; i++) {
            HPRTPrinterHelper.SetMag("2", "2");
            HPRTPrinterHelper.SetBold("1");
            // The loop builds the unshifted x and then shifts it. For i = 0, the number starts at
            // "-10", which addStrings turns into "70". For i = 3, the site name starts at 370 + 80
            // = 450.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings(("" + ((i * 120) - 10))), "260", 120, 8, sub.getRouteInfoModels().get(i).getNumBerid());
            HPRTPrinterHelper.SetMag("1", "1");
            HPRTPrinterHelper.SetBold("0");
            if (sub.getRouteInfoModels().get(i).getRouteSiteName().length() == 6) {
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings(("" + ((i * 120) + 10))), "210", 120, 4, sub.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 2));
                HPRTPrinterHelper.SetBold("0");
            } else if (sub.getRouteInfoModels().get(i).getRouteSiteName().length() == 7) {
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings(("" + ((i * 120) + 10))), "210", 120, 4, sub.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 3));
                HPRTPrinterHelper.SetBold("0");
            } else if (sub.getRouteInfoModels().get(i).getRouteSiteName().length() >= 8) {
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings(("" + ((i * 120) + 10))), "210", 120, 4, sub.getRouteInfoModels().get(i).getRouteSiteName().substring(0, 4));
                HPRTPrinterHelper.SetBold("0");
            } else {
                HPRTPrinterHelper.SetBold("2");
                HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings(("" + ((i * 120) + 10))), "210", 120, 4, sub.getRouteInfoModels().get(i).getRouteSiteName());
                HPRTPrinterHelper.SetBold("0");
            }
        }

        //省内
        if (sub.getIsProvinceIn().equals("1")) {
            // isProvinceIn must be non-null. The inverted route row starts at x 90 and spans 480
            // units, which ends at the table's right edge of 570.
            HPRTPrinterHelper.SetMag("2", "2");
            HPRTPrinterHelper.SetBold("1");
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("330"), "220", 135, 4, "省内");
            HPRTPrinterHelper.SetMag("1", "1");
            HPRTPrinterHelper.SetBold("0");
            HPRTPrinterHelper.InverseLine(addStrings("10"), "195", addStrings("10"), "312", "480");
        }
        //目的地与区域
        HPRTPrinterHelper.AutLine(addStrings("20"), "322", 460, 8, sub.address3);
        //特殊区域、拼多多次日达、直营反白时区域反白显示
        if (sub.getIsSpecialArea().equals("1") || !sub.pddFlag.isEmpty() && sub.pddFlag.equals("2") || bean != null && bean.getIsReverse() != null && bean.getIsReverse().equals("1")) {
            HPRTPrinterHelper.AutLine(addStrings("20"), "440", 150, 4, sub.address2);
            HPRTPrinterHelper.InverseLine(addStrings("13"), "433", addStrings("13"), "507", "156");
        } else {
            HPRTPrinterHelper.AutLine(addStrings("20"), "440", 150, 4, sub.address2);
        }
        HPRTPrinterHelper.AutLine(addStrings("360"), "440", 130, 4, sub.getDispatchSecondSiteName());

        //二维码
        String[] sections = sub.getSectionsCode().split("--");
        // The QR payload is built exactly as in newPrint7. Only its position changes, to x 270.
        JSONObject json = new JSONObject();
        if (sections.length == 1) {
            json.put("k1", sections[0]);
            json.put("k2", "");
            json.put("k3", "");
        }
        if (sections.length == 2) {
            json.put("k1", sections[0]);
            json.put("k2", sections[1]);
            json.put("k3", "");
        }
        if (sections.length == 3) {
            json.put("k1", sections[0]);
            json.put("k2", sections[1]);
            json.put("k3", sections[2]);
        }
        json.put("k4", sub.getTaskNo());
        json.put("k5", sub.getServiceType());
        if (sub.qrCode.equals("")) {
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, addStrings("190"), "440", "1", "4", "ZTOKY=" + json.toString());
        } else {
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, addStrings("190"), "440", "1", "4", sub.qrCode);
        }
        //取消加粗
        HPRTPrinterHelper.SetBold("0");

        //重量体积
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "515", 160, 8, sub.weight);
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "540", 160, 8, sub.vol);

        //产品标准
        if ("".equals(sub.standard)) {
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "580", 160, 8, sub.serviceType);
        } else {
            // The product standard cell is split more narrowly than in newPrint7: 53 units for the
            // standard and 106 for the service type. The divider is at x 150.
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "580", 53, 8, sub.standard);
            HPRTPrinterHelper.Box(addStrings("70"), "570", addStrings("70"), "610", "2");
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("70"), "580", 106, 8, sub.serviceType);
        }

        //货物数量
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("350"), "535", 160, 4, sub.number);
        //VIP
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("350"), "580", 160, 8, sub.vipFlag);

        //站点与时间
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "620", 240, 8, sub.startSite);
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "660", 240, 8, sub.getPrintPerson());
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("10"), "700", 240, 8, sub.getPrintDate());

        //易碎品
        if ("1".equals(sub.goodsCategory)) {
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("250"), "620", 240, 8, "【易碎品】" + sub.packageName);
        } else {
            HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("250"), "620", 240, 8, sub.packageName);
        }
        //截取货物名
        if (sub.goodsName.length() > 5) {
            // As in newPrint7, the cut name is written back into sub.goodsName.
            sub.goodsName = sub.goodsName.substring(0, 5);
        }
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT, addStrings("250"), "675", 240, 8, sub.goodsName);
        //取消加粗
        HPRTPrinterHelper.SetBold("0");

        //左侧竖向条码
        HPRTPrinterHelper.Barcode(HPRTPrinterHelper.VBARCODE, HPRTPrinterHelper.code128, "2", "1", "80", "0", "730", false, "7", "0", "5", sub.taskNo);


        // The vertical code128 barcode drawn just above sits at x 0, in the strip left of the
        // table, which now starts at x 90. The page is then closed and printed.
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();
        if (cutter) {
            try {
                //延时5秒钟后关闭端口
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


    //横坐标右移80
    public String addStrings(String str){
        // Parses the coordinate and adds 80. For example, "10" becomes "90" and "-10" becomes
        // "70". Input that is not an integer makes Integer.parseInt throw NumberFormatException,
        // which propagates to the caller.
        return String.valueOf(Integer.parseInt(str)+80);
    }

    //签收联，随后打印留存联
    public void newPrint8(SignInfoModel m, Context context, boolean closePort) throws Exception {
        // The page height of 762 is shared with newPrint9, so the sign slip and the retained copy
        // come out the same size.
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "762", "1");
        //横线
        HPRTPrinterHelper.Line("0", "120", "640", "120", "2");
        HPRTPrinterHelper.Line("0", "240", "420", "240", "2");
        HPRTPrinterHelper.Line("0", "390", "640", "390", "2");
        HPRTPrinterHelper.Line("420", "190", "640", "190", "2");
        HPRTPrinterHelper.Line("420", "250", "640", "250", "2");
        HPRTPrinterHelper.Line("420", "320", "640", "320", "2");
        //竖线1
        HPRTPrinterHelper.Line("420", "120", "420", "390", "2");
        // flagType must be non-null. Any value other than "0" prints the VIP marker in the
        // top-left corner.
        if(!m.flagType.equals("0")){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "20", "80", "VIP");
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "220", "10", "签收联");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "190", "45", "代收："+m.tradeCharge+"元");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "160", "80", m.signinEwbNo);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT,"6","0","450","30",m.ecName);
        // The inverse band is drawn only when ecName has text. An empty ecName leaves no dark
        // block at x 440.
        if(m.ecName.length()>0) {
            HPRTPrinterHelper.InverseLine("440", "20", "560", "20", "45");
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "130", "托运人:" + m.sender);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "160", "电话:" + m.sendPhone);
        // Sender addresses of up to 15 characters take one line. Longer ones print characters 0–14
        // and then up to characters 15–29 on a second line indented to x 55. Anything past 30
        // characters is dropped.
        String sendAddress = m.sendAddress;
        if(sendAddress.length()<=15){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "190", "地址:" + sendAddress);
        }else{
           HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "190", "地址:" + sendAddress.substring(0,15));
            // For example, a 20-character address gets characters 15–19 on the second line, and a
            // 35-character one gets 15–29.
            String sendAddressLine2 = sendAddress.length()<=30?sendAddress.substring(15):sendAddress.substring(15,30);
           HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "55", "215",sendAddressLine2);
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "430", "140", m.sendType);
        //送货方式
        HPRTPrinterHelper.AutLine("430", "195", 100, 8, m.shippingMethod.length()>8?m.shippingMethod.substring(0,8):m.shippingMethod);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "250", "收货人:" + m.consignee);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "280", "电话:" + m.consignPhone);
        // Recipient addresses allow up to three 15-character lines, capped at 45 characters. For
        // example, a 40-character address prints 0–14, 15–29 and 30–39 at y 310, 335 and 360.
        String consignAddress = m.consignAddress;
        if(consignAddress.length()<=15){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "310", "地址:"+consignAddress);
        }else if(consignAddress.length()<=30){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "310", "地址:"+consignAddress.substring(0,15));
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "55", "335",consignAddress.substring(15));
        }else{
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "310", "地址:"+consignAddress.substring(0,15));
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "55", "335",consignAddress.substring(15,30));
            String consignAddressLine3 = consignAddress.length()<=45?consignAddress.substring(30):consignAddress.substring(30,45);
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "55", "360",consignAddressLine3);
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "430", "265", m.totalNum + "件");
        //回单号
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "430", "345", m.receiptNo);
        //直营面单
        PrintSignBean bean = m.printSign;
        // Same precedence as in newPrint7: a bean with a line type, then pddFlag "4", then the
        // plain barcode. All three place the barcode's top at y 400.
        if(bean!=null&&bean.getLineType()!=null){
            printSetSignInfo(bean,m.signinEwbNo,true);
        }else if(!m.pddFlag.isEmpty()&&m.pddFlag.equals("4")){//得物
            HPRTPrinterHelper.Box("20", "400", "110", "500", "2");
            HPRTPrinterHelper.SetBold("1");
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "35", "435", "得物");
            HPRTPrinterHelper.SetBold("0");
            // Beside the badge box, which spans x 20 to 110, the barcode starts at x 140.
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, "2", "2", "100", "140", "400", false, "0", "0", "0", m.signinEwbNo);
        }else{
            // Numbers containing "ZY" get bar width 2, and all others width 3. With no badge, the
            // barcode starts further left, at x 120.
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, m.signinEwbNo.contains("ZY")?"2":"3", "2", "100", "120","400", false, "0", "0", "0", m.signinEwbNo);
        }
        // Package types of 14 characters or more are cut to 14. A string of exactly 14 characters
        // prints unchanged.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "120", "510", "包装类型：" + (m.packageType.length()>=14?m.packageType.substring(0,14):m.packageType));
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "120", "550", "结算重量：" + m.weight + "kg/ " + m.capacity + "m3");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "120", "590", "到付金额：" + m.payment);
        //派件网点
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "360", "590", m.dispatchSecondSiteName);
        //签名
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "120", "640", "收件人签名：");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "400", "640", "年  月  日");
        // The inverse band at y 630 sits behind the signature prompt row.
        HPRTPrinterHelper.InverseLine("110", "630", "260", "630", "45");
        HPRTPrinterHelper.SetBold("1");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "20", "0", "120", "690", "签收前请查验货物,您的签名意味着货物已正常签收.");
        HPRTPrinterHelper.SetBold("0");
        // The timestamp comes from DateUtil at print time, not from the model. The same label can
        // therefore print a different time on a reprint.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "20", "720", DateUtil.getDateTime(new Date())+"(P)");
        //线路号
        HPRTPrinterHelper.Box("350","710","560","750","2");
        // An empty route code shows the placeholder text in the 220-unit cell framed by the box at
        // x 350 to 560. getRouteCode must be non-null.
        HPRTPrinterHelper.AutCenter(HPRTPrinterHelper.TEXT,"350","720",220,8,m.getRouteCode().equals("")?"暂无":m.routeCode);
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();
        // The retained copy is printed right after this slip, with the same closePort flag. The
        // port is therefore closed, if at all, only after both pages.
        newPrint9(m,context,closePort);

    }

    //留存联
    public void newPrint9(SignInfoModel m, Context context, boolean closePort) throws Exception {
        // The page size is the same as the sign slip. The header lines are placed 10 to 30 units
        // lower, because there are no framing lines here.
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "762", "1");
        if(!m.flagType.equals("0")){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "20", "110", "VIP");
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "220", "20", "留存联");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "190", "70", "代收："+m.tradeCharge+"元");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "160", "110", m.signinEwbNo);

        //获取项目图片
        ApplicationInfo appInfo = context.getApplicationInfo();
        // The drawable is looked up by name at runtime. If it is missing, getIdentifier returns 0,
        // openRawResource throws Resources.NotFoundException, and that exception leaves this
        // method before anything is printed.
        int resID = context.getResources().getIdentifier("ztoky_pda_print_info","drawable", appInfo.packageName);
        // 获得图片的字节流
        InputStream myStream = context.getResources().openRawResource(resID);
        // The bitmap is decoded before the stream is closed. If decoding throws, close is skipped,
        // because no finally block guards it.
        Bitmap bitmap =  new BitmapDrawable(myStream).getBitmap();
        myStream.close();

        // The image is drawn at x 400, y 30. The two caption lines at y 195 and 220 sit below it
        // in the same column.
        HPRTPrinterHelper.Expanded("400","30",bitmap,0);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT,"6","0","420","195","中通快运");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT,"6","0","420","220","官方微信");

        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "210", "托运人:" + m.sender);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "240", "电话:" + m.sendPhone);
        String sendAddress = m.sendAddress;
        // Here lines hold 19 characters, up to 38 in total, rather than 15. For example, a
        // 25-character sender address prints characters 0–18 and then 19–24 at x 55.
        if(sendAddress.length()<=19){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "270", "地址:" + sendAddress);
        }else{
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "270", "地址:" + sendAddress.substring(0,19));
            String sendAddressLine2 = sendAddress.length()<=38?sendAddress.substring(19):sendAddress.substring(19,38);
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "55", "295",sendAddressLine2);
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "320", "收货人:" + m.consignee);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "350", "电话:" + m.consignPhone);
        String consignAddress = m.consignAddress;
        if(consignAddress.length()<=19){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "380", "地址:"+consignAddress);
        }else{
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "0", "380", "地址:" + consignAddress.substring(0,19));
            String consignAddressLine2 = consignAddress.length()<=38?consignAddress.substring(19):consignAddress.substring(19,38);
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "55", "405",consignAddressLine2);
        }
        // Remarks of 19 characters or more are cut to 19. Shorter ones, including an empty remark,
        // print in full after the label.
        if(m.remark.length()>=19){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "35", "455", "备注:"+m.remark.substring(0,19));
        }else{
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "35", "455", "备注:"+m.remark);
        }
        //直营面单
        PrintSignBean bean = m.printSign;
        // Passing false moves the badge and barcode down to the y 480 block, which matches the two
        // other barcode branches below.
        if(bean!=null&&bean.getLineType()!=null){
            printSetSignInfo(bean,m.signinEwbNo,false);
        }else {
            if (!m.pddFlag.isEmpty() && m.pddFlag.equals("4")) {//得物
                HPRTPrinterHelper.Box("20", "480", "110", "580", "2");
                HPRTPrinterHelper.SetBold("1");
                HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", "35", "510", "得物");
                HPRTPrinterHelper.SetBold("0");
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, "2", "2", "100", "140", "480", false, "0", "0", "0", m.signinEwbNo);
            } else {
                HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, m.signinEwbNo.contains("ZY") ? "2" : "3", "2", "90", "120", "480", false, "0", "0", "0", m.signinEwbNo);
            }
        }
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "170", "590", "件数：" + m.totalNum);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "120", "620", "物品名称：" + m.goodsName);
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "120", "650", "到付金额：" + m.payment);
        HPRTPrinterHelper.SetBold("1");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "20", "0", "120", "690", "签收前请查验货物,您的签名意味着货物已正常签收.");
        HPRTPrinterHelper.SetBold("0");
        // The timestamp is taken again at this moment, so it can differ slightly from the one
        // printed on the sign slip.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "6", "0", "240", "720",DateUtil.getDateTime(new Date())+"(P)");
        HPRTPrinterHelper.Form();
        HPRTPrinterHelper.Print();

        // Only this last page of the slip pair performs the delay and close. newPrint8 relies on
        // that by handing its flag down to this method.
        if(closePort){
            try{
                //延时5秒钟后关闭端口
                Thread.sleep(5000);
                try {
                    HPRTPrinterHelper.PortClose();
                    PrintManager.getInstance().getiPrint().disConnect(0);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }


    //直营面单标识与条码
    private  void printSetInfo(OrderSub sub,PrintSignBean bean) throws Exception{
        //true  两行 false 一行
        Boolean isDouble=bean.getLineType().equals("2");
        //副标题横坐标
        int subTitleX;
        //条形码横坐标
        int barcodeX;
        //运单号文本横坐标
        int ewbX=140;
        //线右边
        String right;
        //条形码放大倍数
        int barcodeWidth;
        //标题横坐标
        String leftX;
        //线左边
        String left;
        // The caller guarantees that getLineType is non-null. isDouble is true only for "2". Task
        // numbers longer than 20 characters get bar width 1 and a box from x 40. For the barcode
        // and text positions, isDouble then chooses 170/160 or 150/140.
        if(sub.taskNo.length()>20){
            barcodeX = isDouble?170:150;
            if(isDouble){
                ewbX=160;
            }
            right = isDouble?"150":"120";
            subTitleX=50;
            left="40";
            leftX="50";
            barcodeWidth=1;
        }else{
            // For shorter numbers, only the number's text position depends on the line count: x
            // 140 for two lines and 130 for one. The barcode stays at x 120.
            barcodeX=120;
            if(!isDouble){
                ewbX=130;
            }
            left="10";
            right="90";
            subTitleX=15;
            leftX="13";
            barcodeWidth=2;
        }

        String subTitle;
        // Subtitles of two characters move right to 70 or 25, and one-character subtitles to 85 or
        // 40, so that short text sits nearer the middle of the box. Longer subtitles keep 50 or
        // 15.
        if(isDouble){
            subTitle = bean.getSubTitle();
            if(subTitle.length()==2){
                subTitleX=sub.taskNo.length()>20?70:25;
            }else if(subTitle.length()==1){
                subTitleX=sub.taskNo.length()>20?85:40;
            }
        }else{
            subTitle = "";
        }
        // The two-line box starts at y 72 and the single-line box at y 75. Both end at y 160.
        HPRTPrinterHelper.Box(left,isDouble?"72":"75",right,"160","2");
        HPRTPrinterHelper.SetBold(isDouble?"1":"2");
        // Two-line titles use font "8" at y 85, with normal bold. Single-line titles use font "4"
        // at y 105, with heavier bold.
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, isDouble?"8":"4", "0",leftX,isDouble?"85":"105", bean.getTitle());
        if(isDouble){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0", String.valueOf(subTitleX), "120", subTitle);
        }
        HPRTPrinterHelper.SetBold("0");
        HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, String.valueOf(barcodeWidth), String.valueOf(1), "80", String.valueOf(barcodeX), "75", false, "7", "0", "5", sub.taskNo);
        //添加空格
        String ewb = sub.taskNo.substring(0, sub.taskNo.length() - 8) + " " + sub.taskNo.substring(sub.taskNo.length() - 8, sub.taskNo.length() - 4) + " " + sub.taskNo.substring(sub.taskNo.length() - 4, sub.taskNo.length());
        // The text below the barcode groups the last 8 characters into two blocks of 4. For
        // example, "123456789012" prints as "1234 5678 9012". taskNo needs at least 8 characters.
        HPRTPrinterHelper.SetBold("2");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "4", "0", String.valueOf(ewbX), "160", ewb);
        HPRTPrinterHelper.SetBold("0");

    }



    //签收联/留存联 直营标识与条码，signSlip 为 true 时用签收联坐标
    private  void printSetSignInfo(PrintSignBean bean,String ewbNo,boolean signSlip) throws Exception{
        // Null fields default to a single line and empty text, so this method does not depend on
        // updateSignModel having set every value.
        Boolean isDouble = false;
        if(bean.getLineType()!=null&&bean.getLineType().equals("2")){
            isDouble=true;
        }
        String title="";
        if(bean.getTitle()==null){
            title="";
        }else{
            title= bean.getTitle();
        }
        String subTitle="";
        if(bean.getSubTitle()!=null){
            subTitle= bean.getSubTitle();
        }
        // When signSlip is true, the sign-slip positions are used. When it is false, every y is 80
        // lower for the retained copy. This matches the other barcode branches: y 400 in newPrint8
        // and y 480 in newPrint9.
        String boxTop=signSlip?"400":"480";
        String boxBottom=signSlip?"500":"580";
        String titleY=signSlip?"435":"515";
        String doubleTitleY=signSlip?"415":"495";
        String subTitleY=signSlip?"455":"535";

        // The box is fixed from x 20 to 110. getLeft shifts the title and subtitle inside it
        // according to their trimmed length.
        HPRTPrinterHelper.Box(String.valueOf(20),boxTop, "110",boxBottom, "2");
        HPRTPrinterHelper.SetBold("1");
        HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, isDouble?"8":"4", "0",  getLeft(title,20,isDouble),isDouble ?doubleTitleY:titleY, title);
        if(isDouble){
            HPRTPrinterHelper.Text(HPRTPrinterHelper.TEXT, "8", "0",  getLeft(subTitle,20,isDouble),subTitleY, subTitle);
        }
        HPRTPrinterHelper.SetBold("0");
        // The barcode starts at the box's top y, so it lines up with the badge in both the slip
        // and the retained-copy position.
        HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128,"2", "2", "100", "140",boxTop, false, "0", "0", "0", ewbNo);
    }


    //按文字长度计算横坐标
    public String  getLeft(String code,int x,boolean isDouble){
        int offset;
        String trim = code.trim();
        // Only the trimmed length selects the offset. The caller still prints the untrimmed text.
        // code must be non-null, which printSetSignInfo guarantees.
        switch (trim.length()){
            case 1:
                offset=isDouble?30:20;
                break;
            case 2:
                offset=isDouble?20:12;
                break;
            default:
                offset=8;
        }
        // The offset is added to the base x. For example, a two-character title on one line with x
        // = 20 gives "32", a one-character title on two lines gives "50", and three or more
        // characters give "28".
        return String.valueOf(offset+x);
    }



}

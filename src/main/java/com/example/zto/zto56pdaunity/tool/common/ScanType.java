/*
 * Maps numeric scan-kind codes to Chinese display labels, and maps a Chinese item-type choice from
 * a form to the code string "0", "1" or "2". Both lookups are static and keep no state.
 */
package com.example.zto.zto56pdaunity.tool.common;

public class ScanType {
    public static final int None = 0;
    public static final int ReceiveScan = 1;
    public static final int SendScan = 2;
    public static final int ArriveScan = 3;
    public static final int DispatchScan = 4;
    public static final int NormalSignScan = 5;
    public static final int NormalSignScanPhone = 10;
    public static final int SignElectronicScan = 11;//电子签章
    public static final int ProblemScan = 7;
    public static final int DetainScan = 8;
    public static final int TransitScan = 9;


    //返回扫描类型的汉字
    public static String getSanTypeString(int scanType) {
        // The result starts as the unknown-type label with the code appended. Any code without a
        // case below, such as 6, None, NormalSignScanPhone or SignElectronicScan, therefore
        // returns a string such as "未知的类型10".
        String result = "未知的类型" + scanType;
        switch (scanType) {
            case ReceiveScan: {
                result = "收件扫描";
                break;
            }
            case SendScan: {
                result = "发件扫描";
                break;
            }
            case ArriveScan: {
                result = "到件扫描";
                break;
            }
            case DispatchScan: {
                result = "派件扫描";
                break;
            }
            case NormalSignScan: {
                result = "签收扫描";
                break;
            }
            case ProblemScan: {
                result = "问题件扫描";
                break;
            }
            case DetainScan: {
                result = "留仓件扫描";
                break;
            }
            case TransitScan: {
                result = "转单扫描";
                break;
            }


        }
        return result;

    }

    //获取表单中类型的字符
    public static String getItemType(String type) {
        // Defaults to the goods code. Because the equals calls are made on the literal, a null or
        // unmatched type also returns "1".
        String itemType = "1"; //1为物品
        if ("物品".equals(type)) {
            itemType = "1";
        } else if ("文件".equals(type)) {
            itemType = "0";// 0为文件
        } else if ("混合件".equals(type)) {
            itemType = "2";//2为混合件
        }

        return itemType;

    }
}

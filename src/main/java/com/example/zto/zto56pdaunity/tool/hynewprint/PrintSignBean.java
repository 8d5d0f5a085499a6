package com.example.zto.zto56pdaunity.tool.hynewprint;

/**
 * The badge beside the barcode of a direct-run label: title, subtitle, lineType ("1" title only,
 * "2" title and subtitle) and isReverse ("1" inverts the destination cell).
 */
public class PrintSignBean {
    private String title;
    private String subTitle;
    private String lineType;
    private String isReverse;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }
}

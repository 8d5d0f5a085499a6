/*
 * Holds a dictionary entry as an id and a name, plus isSelect, which the pickers set to 1 on the
 * entry whose name matches the field's current text and to 0 elsewhere.
 */
package com.example.zto.zto56pdaunity.station.activity.business.billing.gis;

/**
 * One entry of a dictionary (QUERY_QUICK_BILLING_DATA), and whether it is the ticked one.
 */
public class ChildrenType {
    private long dictId;
    private String dictName = "";
    private int isSelect;

    public long getDictId() {
        return dictId;
    }

    public void setDictId(long dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}

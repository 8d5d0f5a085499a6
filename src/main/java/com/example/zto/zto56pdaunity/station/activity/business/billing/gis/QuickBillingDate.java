package com.example.zto.zto56pdaunity.station.activity.business.billing.gis;

import java.util.ArrayList;
import java.util.List;

/**
 * One dictionary of QUERY_QUICK_BILLING_DATA: its type code and its entries.
 */
public class QuickBillingDate {
    private String typeCode = "";
    private List<ChildrenType> children = new ArrayList<>();

    public String getTypeCode() {
        return typeCode;
    }

    public List<ChildrenType> getChildren() {
        return children;
    }
}

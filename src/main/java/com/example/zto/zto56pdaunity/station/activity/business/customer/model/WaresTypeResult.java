/*
 * Holds one picker option: an id and a name, fixed at construction, and a tick flag, which is the
 * only value that can change. The id is a boxed Long, so it may be null and unboxing it would then
 * throw.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.model;

/**
 * An option of a picker list, and whether it is the ticked one (isSelect 1).
 */
public class WaresTypeResult {
    private Long waresTypeId;
    private String waresTypeName;
    private int isSelect;

    public WaresTypeResult(Long waresTypeId, String waresTypeName, int isSelect) {
        this.waresTypeId = waresTypeId;
        this.waresTypeName = waresTypeName;
        this.isSelect = isSelect;
    }

    public Long getWaresTypeId() {
        return waresTypeId;
    }

    public String getWaresTypeName() {
        return waresTypeName;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}

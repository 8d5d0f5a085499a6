/*
 * Read-only pair of a slip type's numeric id and display name, exposed through getters only; both
 * start null.
 */
package com.example.zto.zto56pdaunity.station.model.results;

/**
 * An abnormal-sign type (SLIP_TYPE_LIST).
 */
public class SignOperationSlipType {
    private Long slipTypeId;
    private String slipTypeName;

    public Long getSlipTypeId() {
        return slipTypeId;
    }

    public String getSlipTypeName() {
        return slipTypeName;
    }
}

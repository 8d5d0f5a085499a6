/*
 * Reuses ReachScanActivity unchanged, overriding only scanType() to return ScanType.DispatchScan.
 */
package com.example.zto.zto56pdaunity.station.activity.business;

import com.example.zto.zto56pdaunity.tool.common.ScanType;

/**
 * 派件扫描: as ReachScanActivity, recording dispatch scans.
 */
public class DeliveryScanActivity extends ReachScanActivity {
    @Override
    protected int scanType() {
        return ScanType.DispatchScan;
    }
}

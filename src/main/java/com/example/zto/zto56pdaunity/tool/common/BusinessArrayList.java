package com.example.zto.zto56pdaunity.tool.common;

import com.example.zto.zto56pdaunity.station.model.results.PdaEmployee;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loading team in memory, shared by the team screen and the loading checks.
 */
public class BusinessArrayList {
    public static List<PdaEmployee> pdaEmployees = new ArrayList<>();

    /** One entry per employee number; a later entry replaces an earlier one. */
    public static List<PdaEmployee> removeDuplicateUser(List<PdaEmployee> employees) {
        Map<String, PdaEmployee> byNumber = new LinkedHashMap<>();
        for (PdaEmployee employee : employees) {
            byNumber.put(employee.getEmployeeNo(), employee);
        }
        return new ArrayList<>(byNumber.values());
    }
}

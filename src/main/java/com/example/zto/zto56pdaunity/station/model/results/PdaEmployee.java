/*
 * Plain data holder for one site employee: an id, a number and a name, each starting as an empty
 * string rather than null, plus a choose flag that is false until set. BusinessArrayList keeps one
 * entry per employeeNo, so the number acts as the employee's key there.
 */
package com.example.zto.zto56pdaunity.station.model.results;

/**
 * An employee of the site (table pdaEmployee) and, in the team list, whether he is chosen.
 */
public class PdaEmployee {
    private String employeeId = "";
    private String employeeNo = "";
    private String employeeName = "";
    private boolean choose;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

/*
 * Pairs a route site name with its number string to form one entry of an order's route list.
 */
package com.example.zto.zto56pdaunity.tool.hynewprint;

/*
 * 要打印的订单的副信息即分拣码编码
 */
public class RouteInfoModels {

    private String routeSiteName;
    private String numBerid;

    /**
     * Leaves both fields null, unlike the empty-string defaults of the other print beans, so
     * setters must fill them before use.
     */
    public RouteInfoModels() {

    }

    public RouteInfoModels(String routeSiteName, String numBerid) {
        this.routeSiteName = routeSiteName;
        this.numBerid = numBerid;
    }

    public String getRouteSiteName() {
        return routeSiteName;
    }

    public void setRouteSiteName(String routeSiteName) {
        this.routeSiteName = routeSiteName;
    }

    public String getNumBerid() {
        return numBerid;
    }

    public void setNumBerid(String numBerid) {
        this.numBerid = numBerid;
    }
}

/*
 * A plain bean for one goods classify of a customer: its id, the name shown by
 * MyRecyclerViewAdapter, and the id of the customer it belongs to. Both ids are primitive longs,
 * so they read 0 until set.
 */
package com.example.zto.zto56pdaunity.station.activity.business.customer.model;

/**
 * 客户物品分类 (a goods classify of a customer; also the JSON of the "CustomerGoodInfoModel" extra).
 */
public class CustomerGoodInfoModel {
    private long goodsClassifyId;
    private String goodsClassifyName;
    private long appCustomerId;

    public long getGoodsClassifyId() {
        return goodsClassifyId;
    }

    public void setGoodsClassifyId(long goodsClassifyId) {
        this.goodsClassifyId = goodsClassifyId;
    }

    public String getGoodsClassifyName() {
        return goodsClassifyName;
    }

    public void setGoodsClassifyName(String goodsClassifyName) {
        this.goodsClassifyName = goodsClassifyName;
    }

    public long getAppCustomerId() {
        return appCustomerId;
    }

    public void setAppCustomerId(long appCustomerId) {
        this.appCustomerId = appCustomerId;
    }
}

package com.we.base.qrcode.params;

public class QrCodeRuleParam extends QrCodeParam {
    /**
     * 版权方
     */
    private String copyright;
    /**
     * 产品标识
     */
    private String productMark;
    /**
     * 对象类型
     */
    private int objectType;
    /**
     * 对象id
     */
    private long objectId;

    public String getCopyright() {
        return copyright;
    }

    public String getProductMark() {
        return productMark;
    }

    /**
     * These are primitive fields, so an unset objectType or objectId reads as 0, never null.
     */
    public int getObjectType() {
        return objectType;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setProductMark(String productMark) {
        this.productMark = productMark;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }
}

// Stand-in for Huawei's in-app purchase service (not on any registry here): a product; there is no catalogue here, so it has no price.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String productId;
    private final int priceType;

    public ProductInfo(String productId, int priceType) {
        this.productId = productId;
        this.priceType = priceType;
    }

    public String getPrice() {
        return null;
    }

    @Override
    public String toString() {
        return "ProductInfo{productId=" + productId + ", priceType=" + priceType + "}";
    }
}

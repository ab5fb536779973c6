// Stand-in for Xiaomi's game-center SDK (no registry serves it): holds the order that miUniPay is given.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    public String cpOrderId;
    public String productCode;
    public int count;

    public void setCpOrderId (String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode (String productCode) {
        this.productCode = productCode;
    }

    public void setCount (int count) {
        this.count = count;
    }
}

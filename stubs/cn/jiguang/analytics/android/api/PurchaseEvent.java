/* Stand-in for JAnalytics' PurchaseEvent: keeps the values it is given. */
package cn.jiguang.analytics.android.api;

public class PurchaseEvent extends Event {

    private String goodsId;
    private String goodsName;
    private double price;
    private boolean success;
    private Currency currency;
    private String goodsType;
    private int goodsCount;

    public PurchaseEvent() {
    }

    public PurchaseEvent(String goodsId, String goodsName, double price, boolean success,
                         Currency currency, String goodsType, int goodsCount) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.price = price;
        this.success = success;
        this.currency = currency;
        this.goodsType = goodsType;
        this.goodsCount = goodsCount;
    }

    public PurchaseEvent setPurchaseGoodsid(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsname(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public PurchaseEvent setPurchasePrice(double price) {
        this.price = price;
        return this;
    }

    public PurchaseEvent setPurchaseSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public PurchaseEvent setPurchaseCurrency(Currency currency) {
        this.currency = currency;
        return this;
    }

    public PurchaseEvent setPurchaseGoodstype(String goodsType) {
        this.goodsType = goodsType;
        return this;
    }

    public PurchaseEvent setPurchaseGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
        return this;
    }
}

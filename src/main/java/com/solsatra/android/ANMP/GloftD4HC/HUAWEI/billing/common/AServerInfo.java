package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.BillingInfo;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.ContentInfo;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.InAppBilling;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab.ShopInfo;

/**
 * What the game's server offers: the shop's items and, for the item being bought
 * (InAppBilling.currentItemId), the billing chosen to pay for it.
 */
public class AServerInfo {
    private final ShopInfo shopInfo;
    private String billingType;

    public AServerInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setBillingMethod(String type) {
        billingType = type;
    }

    public String getItemAttribute(String id, String key) {
        ContentInfo content = shopInfo.getContent(id);
        return content == null ? null : content.getAttribute(key);
    }

    public String getContentId() {
        return InAppBilling.currentItemId;
    }

    public String getPrice() {
        BillingInfo billing = getBilling();
        return billing == null ? null : billing.getAttribute("price");
    }

    public String getTrackingUrl() {
        BillingInfo billing = getBilling();
        return billing == null ? null : billing.getStatUrl();
    }

    private BillingInfo getBilling() {
        ContentInfo content = shopInfo.getContent(getContentId());
        return content == null ? null : content.getBilling(billingType);
    }
}

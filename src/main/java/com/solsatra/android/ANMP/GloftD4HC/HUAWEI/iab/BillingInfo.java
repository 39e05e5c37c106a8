package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import java.util.HashMap;

/**
 * One way to pay for an item (its type, e.g. "chukong"): its server URLs and its values (price,
 * currency, ...).
 */
public final class BillingInfo {
    private String type, statUrl;
    /**
     * Package-private and read directly within the package; they have no getters.
     */
    String orderUrl, checkValidUrl, notifyUrl;
    private final HashMap<String, String> attributes = new HashMap<String, String>();

    public String getType() { return type; }
    public void setType(String value) { type = value; }
    public String getStatUrl() { return statUrl; }
    public void setStatUrl(String value) { statUrl = value; }
    public void setOrderUrl(String value) { orderUrl = value; }
    public void setCheckValidUrl(String value) { checkValidUrl = value; }
    public void setNotifyUrl(String value) { notifyUrl = value; }

    public void setAttribute(String name, String value) {
        // A second value under the same name replaces the first; unknown names read as null.
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}

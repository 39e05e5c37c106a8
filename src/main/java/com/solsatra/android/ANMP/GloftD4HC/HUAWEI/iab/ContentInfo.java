package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One item of the shop: its attributes (name, ...) and the billings it can be paid with.
 */
public final class ContentInfo {
    private String id;
    String type, billingTypePref, trackingUid;
    private final HashMap<String, String> attributes = new HashMap<String, String>();
    private final ArrayList<BillingInfo> billings = new ArrayList<BillingInfo>();

    public String getId() { return id; }
    public void setId(String value) { id = value; }
    public void setType(String value) { type = value; }
    public void setBillingTypePref(String value) { billingTypePref = value; }
    public void setTrackingUid(String value) { trackingUid = value; }

    public void setAttribute(String name, String value) {
        // A second value for the same name replaces the first.
        attributes.put(name, value);
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public void addBilling(BillingInfo billing) {
        billings.add(billing);
    }

    /** The billing of this type, or null when the item has none. */
    public BillingInfo getBilling(String type) {
        // Billings are searched in the order they were added, so with two of the same type the
        // first one wins.
        for (BillingInfo billing : billings) {
            // A billing whose getType() is null throws here. A null type argument matches no
            // billing and gives null.
            if (billing.getType().equals(type)) {
                return billing;
            }
        }
        return null;
    }
}

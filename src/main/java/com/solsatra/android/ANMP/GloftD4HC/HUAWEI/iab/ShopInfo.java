/*
 * Holds one shop as read from the shop XML: header strings filled in one setter call at a time,
 * and the items appended through addContent in the order given. Nothing is checked or required, so
 * any header field never set stays null, and getContent finds items by a linear scan of that list.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import java.util.ArrayList;

/**
 * The shop description read from the server's shop XML: its header and the items it sells.
 */
public final class ShopInfo {
    String country, operator, product, language;
    String countryId, operatorId, productId, platformId, languageId;
    String promoDescription, promoEndTime, serverTime, extraInfo;
    private final ArrayList<ContentInfo> contents = new ArrayList<ContentInfo>();

    public void setCountry(String value) { country = value; }
    public void setOperator(String value) { operator = value; }
    public void setProduct(String value) { product = value; }
    public void setLanguage(String value) { language = value; }
    public void setCountryId(String value) { countryId = value; }
    public void setOperatorId(String value) { operatorId = value; }
    public void setProductId(String value) { productId = value; }
    public void setPlatformId(String value) { platformId = value; }
    public void setLanguageId(String value) { languageId = value; }
    public void setPromoDescription(String value) { promoDescription = value; }
    public void setPromoEndTime(String value) { promoEndTime = value; }
    public void setServerTime(String value) { serverTime = value; }
    public void setExtraInfo(String value) { extraInfo = value; }

    public void addContent(ContentInfo content) {
        contents.add(content);
    }

    /** The item with this id, or null when the shop does not sell it. */
    public ContentInfo getContent(String id) {
        for (ContentInfo content : contents) {
            // The first item added with a matching id is returned, so a duplicate id added later
            // is never reachable.
            if (content.getId().equals(id)) {
                return content;
            }
        }
        return null;
    }
}

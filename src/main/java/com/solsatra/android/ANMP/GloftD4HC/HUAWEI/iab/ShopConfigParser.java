/*
 * A SAX handler that turns a shop XML document into a ShopInfo holding ContentInfo entries, each
 * carrying BillingInfo entries. Three flags track whether parsing is inside shop_info,
 * content_list or a content's billing_list. startElement creates the current object from the
 * element's attributes, and endElement stores the gathered text into it. Text between tags builds
 * up in text while collecting is set. After parsing, getShopInfo returns the result, or null when
 * no shop_info element was seen.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import java.util.Locale;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class ShopConfigParser extends DefaultHandler
{
  /**
   * collecting is set by every start tag and cleared by every end tag, so text appearing after a
   * closing tag is dropped.
   */
  boolean collecting = false;
  boolean ready = false;
  String text = null;
  String attributeName = null;
  /**
   * These are the objects being filled; endElement adds them to their parent on the closing
   * billing and content tags.
   */
  public ContentInfo currentContent = null;
  public BillingInfo currentBilling = null;
  private ShopInfo shopInfo = null;
  private boolean inShopInfo = false;
  private boolean inContentList = false;
  private boolean inBillingList = false;
  
  public final ShopInfo getShopInfo()
  {
    return shopInfo;
  }
  
  @Override
  public final void characters(char[] ch, int start, int length)
  {
    // SAX may deliver one element's text in several calls, so the pieces are appended rather than
    // assigned.
    if (collecting) {
      text += new String(ch, start, length);
    }
  }
  
  @Override
  public final void endElement(String uri, String localName, String qName)
  {
    collecting = false;
    // Trimmed before any branch, so every stored value loses its surrounding whitespace and
    // newlines.
    text = text.trim();
    // The shop_info branch is tested first, so no content or billing handling happens while inside
    // it.
    if (inShopInfo)
    {
      if (localName.equals("country")) {
        shopInfo.setCountry(text.trim());
      } else if (localName.equals("operator")) {
        shopInfo.setOperator(text.trim());
      } else if (localName.equals("product")) {
        shopInfo.setProduct(text.trim());
      } else if (localName.equals("language")) {
        shopInfo.setLanguage(text.trim());
      } else if (localName.equals("shop_info")) {
        inShopInfo = false;
      } else if (localName.equals("promo_description")) {
        shopInfo.setPromoDescription(text.trim());
      } else if (localName.equals("promo_endtime")) {
        shopInfo.setPromoEndTime(text.trim());
      } else if (localName.equals("server_time")) {
        shopInfo.setServerTime(text.trim());
      } else if (localName.equals(InAppBilling.getData(0, 122))) {
        shopInfo.setExtraInfo(text.trim());
      }
    }
    else if (inContentList)
    {
      if (inBillingList)
      {
        // A closing billing tag hands the finished BillingInfo to the current content; the check
        // below keeps it from also being stored as an attribute.
        if (localName.equals("billing")) {
          currentContent.addBilling(currentBilling);
        } else if (localName.equals("url_stat")) {
          currentBilling.setStatUrl(text.trim());
        } else if (localName.equals("url_order")) {
          currentBilling.setOrderUrl(text.trim());
        } else if (localName.equals("url_check_valid")) {
          currentBilling.setCheckValidUrl(text.trim());
        } else if (localName.equals("url_notify")) {
          currentBilling.setNotifyUrl(text.trim());
        } else if (localName.equals("billing_list")) {
          inBillingList = false;
        }
        // Every other child of a billing, including the url_ elements already set above, is also
        // stored as a named attribute; billing_list is excluded because its flag was just cleared.
        if (inBillingList && !localName.equals("billing"))
        {
          // For example, a value of "6RMB" is stored as "6" followed by the yuan character; this
          // applies to any billing child, not only prices.
          if (text.trim().contains("RMB"))
          {
            // Show RMB prices with the yuan character instead of the prefix
            String price = text.trim().replace("RMB", "") + "\u5143";
            currentBilling.setAttribute(localName, price);
          }
          else
          {
            currentBilling.setAttribute(localName, text.trim());
          }
          if (localName.equals("currency"))
          {
            String locale = Locale.getDefault().toString() + "@currency=" + text.trim();
            currentBilling.setAttribute("locale", locale);
          }
        }
      }
      else if (localName.equals("content"))
      {
        // Only these content ids are added to the shop
        String id = currentContent.getId();
        // Returning early also skips the reset of text at the end of this method.
        if (!id.equals("10061") && !id.equals("10057") && !id.equals("10059")) {
          return;
        }
        shopInfo.addContent(currentContent);
      }
      else if (localName.equals("attribute"))
      {
        // The tracking uid is replaced by a fixed product id per content id
        if (attributeName.trim().equals("tracking_uid"))
        {
          // Only ids 10057 to 10067 in steps of two get a fixed string; any other content keeps
          // the parsed text.
          if (currentContent.getId().equals("10057")) {
            text = "com.solsatra.dungeonhunter4.android_spiritstones1";
          } else if (currentContent.getId().equals("10059")) {
            text = "com.solsatra.dungeonhunter4.android_spiritstones2";
          } else if (currentContent.getId().equals("10061")) {
            text = "com.solsatra.dungeonhunter4.android_spiritstones3";
          } else if (currentContent.getId().equals("10063")) {
            text = "com.solsatra.dungeonhunter4.android_spiritstones4";
          } else if (currentContent.getId().equals("10065")) {
            text = "com.solsatra.dungeonhunter4.android_spiritstones5";
          } else if (currentContent.getId().equals("10067")) {
            text = "com.solsatra.dungeonhunter4.android_spiritstones6";
          }
        }
        // attributeName was captured from the opening attribute tag and is cleared once its value
        // is stored.
        currentContent.setAttribute(attributeName, text.trim());
        attributeName = null;
      }
      else if (localName.equals("billing_type_pref"))
      {
        // The element's text is ignored; the preference is always set to the same fixed value.
        currentContent.setBillingTypePref("chukong_aliypay");
      }
      else if (localName.equals("tracking_uid"))
      {
        // A tracking_uid sent as its own element is stored as read, without the mapping applied to
        // tracking_uid attributes.
        currentContent.setTrackingUid(text.trim());
      }
      else if (localName.equals("content_list"))
      {
        inContentList = false;
      }
    }
    // Reset so that the next element's text starts empty.
    text = "";
  }
  
  @Override
  public final void startElement(String uri, String localName, String qName, Attributes attributes)
  {
    // A start tag that arrives while still collecting, as with a nested element, drops the
    // parent's text gathered so far.
    if (collecting) {
      text = "";
    }
    collecting = true;
    String value;
    // shop_info and content_list are checked before their flags, so a new shop_info always starts
    // a fresh ShopInfo.
    if (localName.equals("shop_info"))
    {
      shopInfo = new ShopInfo();
      inShopInfo = true;
    }
    else if (inShopInfo)
    {
      if (localName.equals("country"))
      {
        // Each of these elements carries its id in an attribute, while its text is saved later in
        // endElement.
        value = attributes.getValue("id");
        shopInfo.setCountryId(value);
      }
      else if (localName.equals("operator"))
      {
        value = attributes.getValue("id");
        shopInfo.setOperatorId(value);
      }
      else if (localName.equals("product"))
      {
        value = attributes.getValue("id");
        shopInfo.setProductId(value);
      }
      else if (localName.equals("platform"))
      {
        value = attributes.getValue("id");
        shopInfo.setPlatformId(value);
      }
      else if (localName.equals("language"))
      {
        value = attributes.getValue("id");
        shopInfo.setLanguageId(value);
      }
    }
    else if (localName.equals("content_list"))
    {
      inContentList = true;
    }
    else if (inContentList)
    {
      if (inBillingList)
      {
        if (localName.equals("billing"))
        {
          // Only the type attribute is read here; the billing's children are handled in
          // endElement.
          currentBilling = new BillingInfo();
          value = attributes.getValue("type");
          currentBilling.setType(value);
        }
      }
      else if (localName.equals("content"))
      {
        currentContent = new ContentInfo();
        value = attributes.getValue("id");
        currentContent.setId(value);
        value = attributes.getValue("type");
        currentContent.setType(value);
      }
      else if (localName.equals("attribute"))
      {
        // The name is remembered until the matching end tag, where the text becomes this
        // attribute's value.
        attributeName = attributes.getValue("name");
      }
      else if (localName.equals("billing_list"))
      {
        inBillingList = true;
      }
    }
  }
}

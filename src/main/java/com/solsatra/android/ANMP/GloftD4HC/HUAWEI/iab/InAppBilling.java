package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.iab;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.Game;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.R;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.SSLSocketFactoryEx;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.billing.common.AServerInfo;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.apache.http.client.methods.HttpGet;
import org.xml.sax.InputSource;

/**
 * The game's billing: the shop read from the game's server and the item being bought.
 */
public class InAppBilling {
    /** The shop as the server describes it; billingData and billingInfo name the same object. */
    public static AServerInfo billingData = null;
    public static AServerInfo billingInfo = null;
    /** The item being bought ("10057", ...). */
    public static String currentItemId = null;
    /** Ids of the purchase, sent with its result. */
    public static String transactionId = null;
    public static String clientId = null;
    public static String accountId = null;
    /** The operations that buy an item and restore the items bought before (as in the result Bundle). */
    static final int OPERATION_PURCHASE = 2, OPERATION_RESTORE = 8;
    private static Context context = null;

    /**
     * Called by the engine (through Game.initInAppBilling): reads the shop from the game's server
     * and makes billing ready.
     */
    public static void init(Game game) {
        context = game;
        // The shop is read over the network on the calling thread. loadShop never returns null, so
        // a failure gives an empty shop.
        billingData = new AServerInfo(loadShop(game.getString(R.string.iab_shop_url)));
        billingInfo = billingData;
        // The constructor registers the helper as the single instance. It must exist before the
        // restore below runs.
        new GLOFTHelper(billingData);
        // Posted, so the restore starts after init returns and then waits another second
        // (handleOperations).
        new Handler(Looper.getMainLooper()).post(new OperationRunner(OPERATION_RESTORE));
    }

    /** Called by the engine to buy one item of the shop: the purchase runs on the UI thread. */
    public static void buyItem(String itemId) {
        // Set before the post so that the purchase on the UI thread reads this id. A second call
        // before it runs replaces it.
        currentItemId = itemId;
        new Handler(Looper.getMainLooper()).post(new OperationRunner(OPERATION_PURCHASE));
    }

    /** A purchase goes by the SIM's route; a restore asks the server for the items bought before, a moment after billing starts. */
    static void handleOperations(int operation) {
        if (operation == OPERATION_PURCHASE) {
            GLOFTHelper.GetInstance().purchase();
        } else if (operation == OPERATION_RESTORE) {
            // The restore waits 1000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRestoreTask(GLOFTHelper.GetInstance()), 1000);
        }
    }

    /** The server's shop XML as parsed by ShopConfigParser; an empty shop when it can't be had. */
    private static ShopInfo loadShop(String url) {
        ShopInfo shop = null;
        InputStream in = null;
        try {
            in = SSLSocketFactoryEx.getNewHttpClient().execute(new HttpGet(url)).getEntity().getContent();
            // in stays null when the request fails before a body is had, so the finally block
            // skips the close.
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            ShopConfigParser parser = new ShopConfigParser();
            factory.newSAXParser().parse(new InputSource(in), parser);
            shop = parser.getShopInfo();
        } catch (Exception e) {
            // A failure does not stop init; an empty shop follows.
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        // A parser that yields null also gives an empty shop.
        return shop != null ? shop : new ShopInfo();
    }

    public static boolean IsInternetAvaliable() {
        // context is set by init, so calling this before init throws.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The game's hidden string table. It holds no entries here: every lookup finds none, and what
     * depends on it ends on its failure path.
     */
    public static String lookupString(int table, int index) {
        return null;
    }

    public static String getData(int table, int index) {
        return null;
    }
}

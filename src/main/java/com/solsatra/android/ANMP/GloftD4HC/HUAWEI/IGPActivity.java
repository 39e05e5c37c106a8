/*
 * Shows a web promotion page full screen in a WebView. If Game.instance is null it goes straight
 * back to Game. Otherwise it reads the display size, sets up the WebView and picks a language
 * index. It builds the page URL from urlTemplate by filling in the language code, game code,
 * country, encrypted device id, maker and model, OS release, game version and screen height. Back
 * goes back through the web history while IGPWebViewClient reports there is a page to return to;
 * after that, closeIGP returns to Game. startIGP builds the same URL for the static webView and
 * layout, so onCreate must have created them first.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Device;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.Encrypter;
import com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils.SUtils;

import java.util.Locale;

public class IGPActivity extends Activity
{
    private Display display;
    /**
     * Created in onCreate. The static startIGP and onKeyUp use it afterwards.
     */
    public static WebView webView;
    public static boolean isOpen = false;
    public static boolean canGoBack = false;
    public static int language = 0;
    public static boolean hasFocus = false;
    /**
     * These defaults hold until onCreate reads the real display size.
     */
    static int screenWidth = 480;
    static int screenHeight = 800;
    public static String urlTemplate = "http://ads.example/redir/android/index.php?from=GAME_CODE&lg=LANGUAGE&udid=UDIDPHONE&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&ver=GAME_VERSION&country=COUNTRY_DETECTED&height=DEVICE_HEIGHT";
    public static String loadedUrl = "";
    public static String signalBackUrl = "http://signal-back.example";
    public static String gameInfoUrl = "http://ads.example/redir/android/index.php?page=gameinformation";
    public static String redirectUrl = "http://ads.example/redir/?from=";
    public static int[] languageLabelIds = { 2131100140, 2131100141, 2131100142, 2131100143, 2131100144, 2131100145, 2131100146, 2131100147, 2131100148 };
    public static RelativeLayout layout;
    /**
     * The language index selects the code that fills the LANGUAGE placeholder.
     */
    public static String languageCodes[] = { "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR" };

    public IGPActivity() {
        // Registers this activity with SUtils when it is constructed, before onCreate runs.
        SUtils.setContext(this);
    }

    private void openLink(String url) {
        // When nothing handles the vnd.youtube: link, the id is reopened as a YouTube web URL.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // MATCH_DEFAULT_ONLY counts only activities that accept default-category view intents,
        // which are the ones startActivity can resolve.
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
        {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
        }
        startActivity(intent);
    }

    public static native void nativeInit();

    /**
     * Builds the promotion page URL for the given language and game code and shows it in the web view.
     */
    private static void startIGP(int languageIndex, String gameCode)
    {
        hasFocus = true;
        language = languageIndex;

        String udid = Device.getDeviceId();
        if (udid == null)
            udid = "APP_EMU_001";
        String country = Locale.getDefault().getCountry();
        String deviceDetails = Build.MANUFACTURER + "_" + Build.MODEL;
        String firmwareDetails = android.os.Build.VERSION.RELEASE;

        udid = Encrypter.crypt(udid);
        // languageIndex must be 0 to 8. There is no bound check here, so an out-of-range value
        // throws ArrayIndexOutOfBoundsException.
        loadedUrl = urlTemplate.replace("LANGUAGE", languageCodes[language]);
        loadedUrl = loadedUrl.replace("GAME_CODE", gameCode);
        loadedUrl = loadedUrl.replace("COUNTRY_DETECTED", country);
        loadedUrl = loadedUrl.replace("UDIDPHONE", udid);
        loadedUrl = loadedUrl.replace("DEVICE_ANDROID", deviceDetails);
        loadedUrl = loadedUrl.replace("FIRMWARE_ANDROID", firmwareDetails);
        loadedUrl = loadedUrl.replace("GAME_VERSION", "1.3.0");
        loadedUrl = loadedUrl.replace("DEVICE_HEIGHT", "" + screenHeight);
        // Removes spaces anywhere in the URL, including inside Build values. For example, "Maker"
        // and "Model 5" become "Maker_Model5".
        loadedUrl = loadedUrl.replaceAll(" ", "");
        loadedUrl = loadedUrl + "&enc=1";
        webView.loadUrl(loadedUrl);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        // layout must already exist, set by onCreate; otherwise this throws NullPointerException.
        layout.addView(webView, params);

        webView.requestFocus();
    }

    /**
     * Clears isOpen, starts Game and finishes. Any exception is swallowed. For example, when
     * onCreate calls this before any layout exists, removeView on the null layout throws after
     * Game has already been started, and that throw is caught.
     */
    public final void closeIGP() {
        try {
            isOpen = false;
            Intent intent = new Intent(this, Game.class);
            startActivity(intent);
            finish();
            layout.removeView(webView);
        } catch (Exception e) {
        }
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without a Game instance, the page is never built and control returns straight to Game.
        if (Game.instance == null) {
            closeIGP();
            return;

        }
        // Clearing FLAG_FORCE_NOT_FULLSCREEN keeps the page fullscreen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The string "window" is the value of Context.WINDOW_SERVICE.
        this.display = ((WindowManager)getSystemService("window")).getDefaultDisplay();
        screenHeight = this.display.getHeight();
        screenWidth = this.display.getWidth();
        layout = new RelativeLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new IGPWebViewClient(this));
        webView.setVerticalScrollBarEnabled(false);
        setContentView(layout);
        Intent myIntent = getIntent();
        int languageIndex;
        // If extras exist but have no "language" key, getInt returns 0.
        if (myIntent.getExtras() != null)
            languageIndex = myIntent.getExtras().getInt("language");
        else
            languageIndex = language;
        // Any out-of-range index falls back to 0, which is "EN".
        if ((languageIndex < 0) || (languageIndex >= languageCodes.length))
            languageIndex = 0;

        hasFocus = true;
        language = languageIndex;

        String udid = Device.getDeviceId();
        String device_udid = udid != null ? udid : "APP_EMU_001";
        String country_detected = Locale.getDefault().getCountry();
        String device_android = Build.MANUFACTURER + "_" + Build.MODEL;
        String firmware_android = Build.VERSION.RELEASE;

        device_udid = Encrypter.crypt(device_udid);
        // This uses the same placeholder substitution as startIGP, with the game code fixed to
        // "D4HC".
        String new_url = urlTemplate.replace("LANGUAGE", languageCodes[language]);
        new_url = new_url.replace("GAME_CODE", "D4HC");
        new_url = new_url.replace("COUNTRY_DETECTED", country_detected);
        new_url = new_url.replace("UDIDPHONE", device_udid);
        new_url = new_url.replace("DEVICE_ANDROID", device_android);
        new_url = new_url.replace("FIRMWARE_ANDROID", firmware_android);
        new_url = new_url.replace("GAME_VERSION", "1.3.0");
        new_url = new_url.replace("DEVICE_HEIGHT", "" + screenHeight);
        new_url = new_url.replaceAll(" ", "");
        new_url = new_url + "&enc=1";
        loadedUrl = new_url;
        webView.loadUrl(loadedUrl);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
        layout.addView(webView, params);
        webView.requestFocus();
        isOpen = true;
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // startTracking on Menu lets a long press reach onKeyLongPress. Any other key reports not
        // handled.
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            event.startTracking();
            return true;
        }
        return false;
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        // A long press of Menu reports not handled. Every other key reports handled.
        if (keyCode == KeyEvent.KEYCODE_MENU)
        {
            return false;
        }
        return true;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // canGoBack reflects the last finished page. While it is true, Back moves back in the web
        // history instead of closing the page.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (canGoBack) {
                webView.goBack();
                return false;
            }
            closeIGP();
            return false;
        }
        return true;
    }

    protected void onPause()
    {
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
    }

    protected void onStart()
    {
        super.onStart();

    }

    protected void onStop()
    {
        super.onStop();

    }

    public void onWindowFocusChanged(boolean windowHasFocus)
    {
        // hasFocus follows the window focus; startIGP and onCreate also set it to true.
        hasFocus = windowHasFocus;
    }

    /**
     * The page's web client: after each page it records whether the WebView can go back, so that
     * Back goes back a page while there is one and closes the page otherwise.
     */
    static final class IGPWebViewClient extends WebViewClient
    {
        final IGPActivity activity;

        IGPWebViewClient(IGPActivity activity)
        {
            this.activity = activity;
        }

        public void onPageFinished(WebView view, String url)
        {
            // This field is static, so the value from the most recent page finish holds for every
            // reader.
            IGPActivity.canGoBack = view.canGoBack();
        }
    }
}

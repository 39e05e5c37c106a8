/*
 * Shows a full-screen GLSurfaceView drawn by GraphicChooserRenderer, which is given the display's
 * width and height. rendererReady is set as soon as that view becomes the content. launchGame
 * starts Game with the "Graphics" extra set to 0 and closes this activity.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

public class GraphicChooser extends Activity
{
    private android.opengl.GLSurfaceView glView;
    static final int REQUEST_CODE = 10;
    public static boolean rendererReady = false;
    public static String status = "";

    public final void launchGame(int useShaders)
    {
        Intent intent = new Intent(this, Game.class);
        intent.putExtra("Graphics", 0);
        startActivity(intent);
        // Finishing here means Back from Game does not return to this screen.
        finish();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d("Graphic Chooser", "onCreate: create view and renderer.");
        Display display = getWindowManager().getDefaultDisplay();
        int newWidth = display.getWidth();
        int newHeight = display.getHeight();
        this.glView = new android.opengl.GLSurfaceView(this);
        this.glView.setRenderer(new GraphicChooserRenderer(this, newWidth, newHeight));
        setContentView(this.glView);
        // This is set right after the view is attached. The renderer runs on the GL thread, so it
        // may not have drawn a frame yet.
        rendererReady = true;
    }

    protected void onDestroy() {
        super.onDestroy();
        Log.d("Graphic Chooser", "onDestroy: Bye bye.");
    }

    protected void onResume() {
        super.onResume();
        Log.d("Graphic Chooser", "onResume: purely for testing purpose.");
    }
}

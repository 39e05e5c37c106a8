/*
 * Bridges Java and a native GL library: the static view fields start at 16x16 with zero depth,
 * samples and flags, and setViewSettings overwrites all five together. createView builds the GL
 * view on the shared Game instance, and setCurrentContext later forwards to that view, so
 * createView must run first. The keyboard methods read and change the single Keyboard stored in
 * GL2JNIView.Renderer.keyboard, and each returns a neutral value or does nothing while it is null.
 * The native declarations are the calls into the native side.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.view.ViewParent;

import java.io.DataInputStream;
import java.io.File;

public class GL2JNILib {
    public static int viewWidth = 16;
    public static int viewHeight = 16;
    public static int viewDepth = 0;
    public static int viewSamples = 0;
    public static int viewFlags = 0;

    public static void createView() {
        // Game.instance is used without a null check, so calling this before the activity instance
        // exists throws; any previous glView is replaced and becomes the content view.
        Game.instance.glView = new GL2JNIView(Game.instance.getApplication(), false);
        Game.instance.setContentView(Game.instance.glView);
    }

    static String resourcePath;

    public static void setResourcePath(String path) {
        resourcePath = path;
    }

    public static byte[] getResource(String name) {
        DataInputStream dataInputStream;
        byte[] data = null;
        try {
            // Only one leading dot is removed, so "./data/a.bin" becomes "/data/a.bin", an
            // absolute classpath path; left as is, getResourceAsStream would resolve it relative
            // to this class's package.
            if (name.startsWith("."))
                name = name.substring(1);
            dataInputStream = new DataInputStream(GL2JNILib.class.getResourceAsStream(name));
            // The buffer is sized from available(), so the whole resource must be reported as
            // available at once; an IOException or a missing resource leaves the result null.
            data = new byte[dataInputStream.available()];
            dataInputStream.readFully(data);
            dataInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static Keyboard getKeyboard() {
        return GL2JNIView.Renderer.keyboard;
    }

    public static int isKeyboardRequired() {
        // Flags go back as 1 or 0 rather than boolean, and a missing keyboard counts as 0.
        return GL2JNIView.Renderer.keyboard != null && GL2JNIView.Renderer.keyboard.required ? 1 : 0;
    }

    public static int isReturnkeyboard() {
        return GL2JNIView.Renderer.keyboard != null && GL2JNIView.Renderer.keyboard.returnKey ? 1 : 0;
    }

    public static byte[] getKeyboardText() {
        // With no keyboard the result is a single zero byte; otherwise it is the trimmed text in
        // the platform charset with no trailing zero, so "  hi " gives just the two bytes of "hi".
        byte[] empty = new byte[]{0};
        if (GL2JNIView.Renderer.keyboard == null) {
            return empty;
        }
        return GL2JNIView.Renderer.keyboard.text.trim().getBytes();
    }

    public static void setKeyboard(int showKeyboard, String text, int inputType, int x, int y, int w, int h) {
        if (GL2JNIView.Renderer.keyboard != null) {
            if (showKeyboard != 0) {
                boolean secure;

                Keyboard keyboard = GL2JNIView.Renderer.keyboard;

                // mode 2 requests secure input
                if (showKeyboard == 2) {
                    secure = true;
                } else {
                    secure = false;
                }

                // inputType and returnKey are only reset when the keyboard was not already
                // required, so a repeat request while it stays required keeps the first inputType
                // and only updates the rectangle and secure flag.
                if (!keyboard.required) {
                    keyboard.required = true;
                    keyboard.returnKey = false;
                    keyboard.inputType = inputType;
                }

                keyboard.left = x;
                keyboard.top = y;
                // right and bottom hold the width and height exactly as passed, not edge
                // coordinates computed from x and y.
                keyboard.right = w;
                keyboard.bottom = h;
                keyboard.secure = secure;

                // Unlike createView, this checks Game.instance, so the keyboard state is still
                // updated when no activity exists and only message 2 is skipped.
                if (Game.instance != null) {
                    Game.instance.handler.sendEmptyMessage(2);
                }

                // lastText is given the same starting text as the keyboard: the caller's text when
                // prefilling is on, otherwise an empty string.
                if (Game.prefillKeyboardText) {
                    keyboard.setText(text);
                    keyboard.lastText = new String(text);
                } else {
                    keyboard.setText(new String(""));
                    keyboard.lastText = new String("");
                }
            } else {
                // A showKeyboard of zero takes this branch; any nonzero value shows the keyboard.
                GL2JNIView.Renderer.keyboard.hide();
            }
        }
    }

    public static void setKeyboardText(String text) {
        if (GL2JNIView.Renderer.keyboard != null)
            GL2JNIView.Renderer.keyboard.setText(text);
    }

    public static void setViewSettings(int width, int height, int depth, int samples, int flags) {
        viewWidth = width;
        viewHeight = height;
        viewDepth = depth;
        viewSamples = samples;
        viewFlags = flags;
    }

    private static void ensurePathExists(String path) {
        // The boolean from mkdirs is ignored, so a failure to create the directories is not
        // reported to the caller.
        try {
            (new File(path)).mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setupPaths() {
    }

    public static boolean setCurrentContext(int index) {

        // Returns whatever the view's makeCurrent reports for that context index.
        return Game.instance.glView.makeCurrent(index);
    }

    public static void enableAccelerometer(boolean enable, float f) {
        Game.instance.setSensorEnabled(enable);
    }

    /**
     * These are bound at run time; calling any of them before the native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void init();

    public static native void resize(int w, int h);

    public static native void step();

    public static native void pause();

    public static native void resume();

    public static native void touchEvent(int event, int id, int x, int y);

    public static native boolean processTouchpadAsPointer(int hasTouchpadAsPointer, ViewParent parent, boolean type);

    public static native void nativeStartWalking(int deviceId, int x, int y);

    public static native void nativeStopWalking(int deviceId);

    public static native void destroy();

    public static native void stateChanged(boolean isResume);

    public static native void setPaths(String extStorage0, String extStorage1, String extStorage2);

    public static native void getViewSettings();

    public static native void initGL();

    public static native void accelerometerEvent(float x, float y, float z);

    public static native void GamepadKeyEvent(String s0, String s1, int i, boolean flag);

    public static native void AnalogicStickEvent(String s0, String s1, int i, float f, float f1);

    public static native void RemoveDevice(String str);

    /* Keyboard */
    public static native void keyboardKeyPressed(char c, int i);

    public static native void keyboardFullStringPass(String str, int flag);

    public static native void onKeyboardFinish(String str, int i);

    public static native void nativeOnKeyUp(int i);

    public static native void nativeOnKeyDown(int i);

    public static native void nativeDisableHardKeySimulation();

    public static native void orientationChanged(int orientation);

    public static native void setNumExtraContext(int num);

    public static native int getNumExtraContext();

    public static native void addIGPGems(int gemsNum, String id);

    public static native void selectMoreFreeGamesEvent(String status, String id);

    public static native boolean nativeToggleHUD(boolean hudVisible);

    public static native void nativeShortcutToScreens(String str);
}

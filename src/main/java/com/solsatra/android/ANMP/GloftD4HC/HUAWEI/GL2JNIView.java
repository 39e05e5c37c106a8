/*
 * Hosts the game's GL surface. It wires up a config chooser, context and window-surface factories
 * and a renderer, then passes frames, resizes and touches to native code through GL2JNILib.
 * ConfigChooser asks native code for the color, depth, stencil and coverage sizes it wants and
 * picks a matching EGL config. ContextFactory creates the main context plus shared extra contexts,
 * storing their handles on the view so makeCurrent can bind them, while WindowSurfaceFactory keeps
 * eglSurface and initialized in step with the window surface. onTouchEvent routes each MotionEvent
 * either to the Xperia stick helpers or to GL2JNILib.touchEvent, optionally also to nativeOnTouch,
 * and uses two TouchZone slots when Game asks for them.
 */
package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Display;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.StringTokenizer;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * GL surface view that sets up the EGL config, renderer and EGL factories, and turns MotionEvents
 * into native touch calls, either raw or through two TouchZone slots.
 */
class GL2JNIView extends GLSurfaceView
{

    /**
     * Exposes xperiaSlideoutEnabled as an int, 1 when set and 0 otherwise.
     */
    public static int GetXperiaSlideout()
    {
        if(xperiaSlideoutEnabled)
            return 1;
        else
            return 0;
    }

    /**
     * Native touch sink used only when useNativeTouch is set. The calls in onTouchEvent pass 0 for
     * a release, 1 for a press and 2 for a move, with coordinates truncated to int and the
     * MotionEvent pointer id.
     */
    public static native void nativeOnTouch(int action, int x, int y, int pointerId);

    /**
     * The flag parameter is never read here. The setup order matters: the factories and config
     * chooser must be set before setRenderer, because setRenderer starts rendering with whatever
     * is configured at that moment.
     */
    public GL2JNIView(Context context, boolean flag)
    {
        super(context);
        // The EGL handles start empty and are filled only when the factories below run, so
        // makeCurrent returns false until then.
        egl = null;
        eglDisplay = null;
        eglSurface = null;
        eglContexts = null;
        eglSurfaces = null;
        initialized = false;
        secondPointerDown = false;
        // Zone 0 (primary) and zone 1 (secondary) map to the two native touch slots that
        // onTouchEvent sends to GL2JNILib.touchEvent.
        primaryTouchZone = new TouchZone(this, 0.0F, 0.0F);
        secondaryTouchZone = new TouchZone(this, 0.0F, 0.0F);
        // Stored statically because recreateSurface reads this context to build its Renderer, so
        // constructing another view replaces it for every instance.
        GL2JNIView.context = context;
        setPreserveEGLContextOnPause(true);
        setContextFactory(new ContextFactory(this));
        setWindowSurfaceFactory(new WindowSurfaceFactory(this));
        renderer = new Renderer(context, this);
        setEglConfigChooser(new ConfigChooser());
        setRenderer(renderer);
    }

    /**
     * Drains pending EGL errors and returns true when none was pending, false when one or more
     * were found; eglErrorCount caps the drain loop at 100 errors so a display that keeps
     * reporting errors cannot keep the loop running.
     */
    static boolean checkEglError(String s, EGL10 egl)
    {
        boolean flag;
        if(eglErrorCount == 0)
        {
            flag = true;
            while(egl.eglGetError() != EGL10.EGL_SUCCESS)
            {
                if(++eglErrorCount > 100)
                    return true;
                flag = false;
            }
        } else
        {
            flag = true;
        }
        eglErrorCount = 0;
        return flag;
    }

    /**
     * Rebuilds the same factory, renderer and config-chooser chain as the constructor. When
     * translucent is set, it first switches the holder to the translucent format.
     */
    private void recreateSurface(boolean translucent)
    {
        if(translucent)
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setContextFactory(new ContextFactory(this));
        setWindowSurfaceFactory(new WindowSurfaceFactory(this));
        renderer = new Renderer(context, this);
        setEglConfigChooser(new ConfigChooser());
        setRenderer(renderer);
    }

    /**
     * A negative i releases the current context and surfaces; otherwise extra context i is bound
     * with its own pbuffer as both draw and read surface. Any exception gives false, for example
     * an index at or past the count from getNumExtraContext, or a call while egl or the arrays are
     * still null before createContext or again after destroyContext.
     */
    public final boolean makeCurrent(int i)
    {
        boolean flag;
        try
        {
            if(i < 0)
            {
                flag = egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            } else
            {
                flag = egl.eglMakeCurrent(eglDisplay, eglSurfaces[i], eglSurfaces[i], eglContexts[i]);
                // The check only drains the error queue; flag still holds eglMakeCurrent's own
                // result.
                checkEglError((new StringBuilder("setCurrentContext(")).append(i).append(")").toString(), egl);
            }
        }
        catch(Exception exception)
        {
            flag = false;
        }
        return flag;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    /**
     * Always returns true, so the view consumes every touch event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        // lastTouchTime changes only on the final ACTION_UP, not on pointer lifts or moves.
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            Game.lastTouchTime = System.currentTimeMillis();
        // The stick path needs both a touchpad source and Game.motionEventSupported; a touchpad
        // event without that flag falls to the else branch and is forwarded raw further down.
        if(InputDevice.SOURCE_TOUCHPAD == motionevent.getSource() && Game.motionEventSupported)
        {
            int action = motionevent.getAction();
            int count = motionevent.getPointerCount();
            // getAction() is compared unmasked, so only the first-finger down, moves and the final
            // up reach the sticks; pointer down and up events carry an index in the high bits and
            // match none of these. Every pointer goes to both sticks, and an exception for one
            // pointer is swallowed so the rest are still delivered.
            if(action == MotionEvent.ACTION_DOWN)
            {
                for(int index = 0; index < count; index++)
                {
                    int pointerId = motionevent.getPointerId(index);
                    try
                    {
                        XperiaStickHelper.STICK_MOVE.onTouchDown(pointerId, motionevent.getX(index), motionevent.getY(index));
                        XperiaStickHelper.STICK_ATTACK.onTouchDown(pointerId, motionevent.getX(index), motionevent.getY(index));
                    }
                    catch(Exception exception)
                    {
                    }
                }
            }
            if(action == MotionEvent.ACTION_MOVE)
            {
                for(int index = 0; index < count; index++)
                {
                    int pointerId = motionevent.getPointerId(index);
                    try
                    {
                        XperiaStickHelper.STICK_MOVE.onTouchMove(pointerId, motionevent.getX(index), motionevent.getY(index));
                        XperiaStickHelper.STICK_ATTACK.onTouchMove(pointerId, motionevent.getX(index), motionevent.getY(index));
                    }
                    catch(Exception exception1)
                    {
                    }
                }
            }
            if(action == MotionEvent.ACTION_UP)
            {
                for(int index = 0; index < count; index++)
                {
                    int pointerId = motionevent.getPointerId(index);
                    try
                    {
                        // On the final up both sticks are released for each pointer still in the
                        // event, passing only its x coordinate.
                        XperiaStickHelper stickMove = XperiaStickHelper.STICK_MOVE;
                        float moveX = motionevent.getX(index);
                        motionevent.getY(index);
                        stickMove.release(moveX);
                        XperiaStickHelper stickAttack = XperiaStickHelper.STICK_ATTACK;
                        float attackX = motionevent.getX(index);
                        motionevent.getY(index);
                        stickAttack.release(attackX);
                    }
                    catch(Exception exception2)
                    {
                    }
                }
            }
        } else
        {
            // nativeOnTouch gets its own copy of the event in addition to the GL2JNILib.touchEvent
            // dispatch below, which runs either way.
            if(useNativeTouch)
            {
                int key = motionevent.getAction();
                int action = key & MotionEvent.ACTION_MASK;
                int count = motionevent.getPointerCount();
                // Example: a second finger landing gives getAction() 0x105, ACTION_POINTER_DOWN
                // (5) with index 1 in bits 8 to 15; masking yields 5 and (0x105 & 0xff00) >> 8
                // yields index 1.
                int index = (key & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // The final up reports every pointer still in the event as released, while
                // ACTION_DOWN reports only the first pointer with id 0; later fingers arrive
                // through ACTION_POINTER_DOWN.
                if(key == MotionEvent.ACTION_UP)
                    for(int i = 0; i < count; i++)
                    {
                        int id = motionevent.getPointerId(i);
                        nativeOnTouch(0, (int)motionevent.getX(i), (int)motionevent.getY(i), id);
                    }

                if(key == MotionEvent.ACTION_DOWN)
                    nativeOnTouch(1, (int)motionevent.getX(0), (int)motionevent.getY(0), 0);
                if(key == MotionEvent.ACTION_MOVE)
                    for(int i = 0; i < count; i++)
                    {
                        int id = motionevent.getPointerId(i);
                        nativeOnTouch(2, (int)motionevent.getX(i), (int)motionevent.getY(i), id);
                    }

                if(action == MotionEvent.ACTION_POINTER_UP)
                {
                    int id = motionevent.getPointerId(index);
                    nativeOnTouch(0, (int)motionevent.getX(index), (int)motionevent.getY(index), id);
                }
                if(action == MotionEvent.ACTION_POINTER_DOWN)
                {
                    int id = motionevent.getPointerId(index);
                    nativeOnTouch(1, (int)motionevent.getX(index), (int)motionevent.getY(index), id);
                }
            }
            // The same decoding is repeated for the GL2JNILib dispatch. pointer_index <= 1 below
            // only filters pointer up and down events, since down, up and move always carry index
            // 0, and it keeps the dispatch to the two slots 0 and 1.
            int action_int = motionevent.getAction();
            int action_int_value = action_int & MotionEvent.ACTION_MASK;
            int pointer_count = motionevent.getPointerCount();
            int pointer_index = (action_int & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if(action_int == MotionEvent.ACTION_UP && pointer_index <= 1)
            {
                // With touch zones, lifting the last finger releases both slots at the first
                // pointer's position and clears both zones and secondPointerDown, so the next
                // ACTION_DOWN starts with no zone active.
                if(Game.isNeedUsedTouchZone())
                {
                    float motionX0 = motionevent.getX(0);
                    float motionY0 = motionevent.getY(0);
                    GL2JNILib.touchEvent(0, (int)motionX0, (int)motionY0, 0);
                    GL2JNILib.touchEvent(0, (int)motionX0, (int)motionY0, 1);
                    primaryTouchZone.active = false;
                    primaryTouchZone.reset();
                    secondaryTouchZone.active = false;
                    secondaryTouchZone.reset();
                    secondPointerDown = false;
                } else
                {
                    GL2JNILib.touchEvent(0, (int)motionevent.getX(0), (int)motionevent.getY(0), 0);
                    GL2JNILib.touchEvent(0, (int)motionevent.getX(0), (int)motionevent.getY(0), 1);
                }
            }
            // Touchpad events reaching here pass the raw getAction() value rather than the 0, 1
            // and 2 codes used below, with the primary pointer's coordinates repeated for each
            // pointer id.
            if(InputDevice.SOURCE_TOUCHPAD == motionevent.getSource())
            {
                int sourceX = (int)motionevent.getX();
                int sourceY = (int)motionevent.getY();
                for(int index = 0; index < pointer_count; index++)
                {
                    GL2JNILib.touchEvent(motionevent.getAction(), sourceX, sourceY, motionevent.getPointerId(index));
                }

            } else
            {
                if(action_int == MotionEvent.ACTION_MOVE && pointer_index <= 1)
                {
                    // Each moving pointer is matched to a zone by position, not by pointer id: the
                    // active secondary zone is tried first, then the active primary.
                    if(Game.isNeedUsedTouchZone())
                    {
                        for(int index = 0; index < pointer_count; index++)
                        {
                            int pointerId = motionevent.getPointerId(index);
                            int x = (int)motionevent.getX(index);
                            int y = (int)motionevent.getY(index);
                            if(secondaryTouchZone.active && secondaryTouchZone.contains(x, y))
                            {
                                secondaryTouchZone.moveTo(x, y);
                                GL2JNILib.touchEvent(2, x, y, 1);
                            } else
                            if(primaryTouchZone.active && primaryTouchZone.contains(x, y))
                            {
                                primaryTouchZone.moveTo(x, y);
                                GL2JNILib.touchEvent(2, x, y, 0);
                            } else
                            if(Game.isNeedInvertTouchZone())
                            {
                                primaryTouchZone.moveTo(x, y);
                                GL2JNILib.touchEvent(1, x, y, 0);
                                GL2JNILib.touchEvent(2, x, y, 0);
                            } else
                            if(primaryTouchZone.active && !secondaryTouchZone.active || !primaryTouchZone.active && secondaryTouchZone.active)
                            {
                                GL2JNILib.touchEvent(0, x, y, 0);
                                primaryTouchZone.active = false;
                                primaryTouchZone.reset();
                                GL2JNILib.touchEvent(1, x, y, 1);
                                secondaryTouchZone.active = true;
                                secondaryTouchZone.moveTo(x, y);
                            }
                        }

                    } else
                    {
                        // Without zones, each pointer's move is sent under its own pointer id.
                        for(int index = 0; index < pointer_count; index++)
                        {
                            int pointerId = motionevent.getPointerId(index);
                            GL2JNILib.touchEvent(2, (int)motionevent.getX(index), (int)motionevent.getY(index), pointerId);
                        }

                    }
                }
                if(action_int_value == MotionEvent.ACTION_POINTER_UP && pointer_index <= 1)
                {
                    // The lifted pointer releases the active zone that contains it, primary first;
                    // if neither contains it, no release is sent and both zones keep their state.
                    if(Game.isNeedUsedTouchZone())
                    {
                        float x_pointer_index6 = motionevent.getX(pointer_index);
                        float y_pointer_index6 = motionevent.getY(pointer_index);
                        if(primaryTouchZone.active && primaryTouchZone.contains(x_pointer_index6, y_pointer_index6))
                        {
                            GL2JNILib.touchEvent(0, (int)x_pointer_index6, (int)y_pointer_index6, 0);
                            primaryTouchZone.active = false;
                            primaryTouchZone.reset();
                        } else
                        if(secondaryTouchZone.active && secondaryTouchZone.contains(x_pointer_index6, y_pointer_index6))
                        {
                            GL2JNILib.touchEvent(0, (int)x_pointer_index6, (int)y_pointer_index6, 1);
                            secondaryTouchZone.active = false;
                            secondaryTouchZone.reset();
                        }
                    } else
                    {
                        // Without zones the release uses pointer_index, the pointer's position
                        // within this event, as the slot rather than its pointer id.
                        GL2JNILib.touchEvent(0, (int)motionevent.getX(pointer_index), (int)motionevent.getY(pointer_index), pointer_index);
                    }
                }
                if(action_int == MotionEvent.ACTION_DOWN && pointer_index <= 1)
                {
                    // The first finger always takes slot 0; with zones the primary zone is also
                    // activated and moved to it.
                    if(Game.isNeedUsedTouchZone())
                    {
                        float x_pointer_index0 = motionevent.getX(0);
                        float y_pointer_index0 = motionevent.getY(0);
                        primaryTouchZone.active = true;
                        primaryTouchZone.moveTo(x_pointer_index0, y_pointer_index0);
                        GL2JNILib.touchEvent(1, (int)x_pointer_index0, (int)y_pointer_index0, 0);
                    } else
                    {
                        GL2JNILib.touchEvent(1, (int)motionevent.getX(0), (int)motionevent.getY(0), 0);
                    }
                }
                if(action_int_value == MotionEvent.ACTION_POINTER_DOWN && pointer_index <= 1)
                {
                    if(Game.isNeedUsedTouchZone())
                    {
                        float x_pointer_index5 = motionevent.getX(pointer_index);
                        float y_pointer_index5 = motionevent.getY(pointer_index);
                        // In invert mode the coordinates come from the other pointer. A new finger
                        // at index 0 takes index 1's position and sets secondPointerDown; a new
                        // finger at index 1 takes index 0's position only if secondPointerDown was
                        // set, and clears it.
                        if(Game.isNeedInvertTouchZone())
                        {
                            if(pointer_index == 0)
                            {
                                secondPointerDown = true;
                                x_pointer_index5 = motionevent.getX(1);
                                y_pointer_index5 = motionevent.getY(1);
                            }
                            if(secondPointerDown && pointer_index == 1)
                            {
                                secondPointerDown = false;
                                x_pointer_index5 = motionevent.getX(0);
                                y_pointer_index5 = motionevent.getY(0);
                            }
                        }
                        // The position fills the first inactive zone, primary before secondary;
                        // when both are active the press is dropped.
                        if(!primaryTouchZone.active)
                        {
                            primaryTouchZone.active = true;
                            primaryTouchZone.moveTo(x_pointer_index5, y_pointer_index5);
                            GL2JNILib.touchEvent(1, (int)x_pointer_index5, (int)y_pointer_index5, 0);
                        } else
                        if(!secondaryTouchZone.active)
                        {
                            secondaryTouchZone.active = true;
                            secondaryTouchZone.moveTo(x_pointer_index5, y_pointer_index5);
                            GL2JNILib.touchEvent(1, (int)x_pointer_index5, (int)y_pointer_index5, 1);
                        }
                    } else
                    {
                        // Without zones the press, like the release, uses pointer_index as the
                        // slot.
                        GL2JNILib.touchEvent(1, (int)motionevent.getX(pointer_index), (int)motionevent.getY(pointer_index), pointer_index);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Set before any other check, so it is raised even for a focus change skipped below.
        if(IGPFreemiumActivity.launched)
            igpFocusPending = true;
        // Game.keyFlagAndroid12 makes this method ignore one focus change: the flag is cleared and
        // neither the superclass nor the native pause and resume calls see that event.
        if(Game.keyFlagAndroid12)
        {
            Game.keyFlagAndroid12 = false;
        } else
        {
            hasWindowFocus = hasFocus;
            super.onWindowFocusChanged(hasFocus);
            // On gaining focus native code resumes first; pending IGP and welcome launches run
            // only if Game.resumed was set, and clearing it limits them to the first focus gain
            // after it was set.
            if(hasFocus)
            {
                GL2JNILib.resume();
                if(Game.resumed)
                {
                    if(Game.igpLaunched)
                    {
                        Game.igpLaunched = false;
                        Game.launchIGP(Game.igpLanguage);
                    }
                    if(Game.welcomeLaunched)
                        Game.launchWelcomeScreen(Game.welcomeScreenArg);
                }
                Game.resumed = false;
            }
            // Once the game is ready, gamePaused follows focus: gaining focus while paused resumes
            // native code, losing it while running pauses it, and a repeated event in the same
            // direction does nothing.
            if(Game.instance.gameReady)
                if(hasFocus && Game.instance.gamePaused)
                {
                    Game.instance.gamePaused = false;
                    GL2JNILib.resume();
                } else
                if(!hasFocus && !Game.instance.gamePaused)
                {
                    Game.instance.gamePaused = true;
                    GL2JNILib.pause();
                }
        }
    }

    /**
     * False while GL2JNILib.step() runs in onDrawFrame and true after it returns; it starts false
     * before the first frame.
     */
    public static boolean rendering;
    private static final boolean debug = false;
    private static String logTag = "GL2JNIView";
    /**
     * coverageBuffers and coverageSamples are the attribute keys selectConfig multiplies into a
     * config's coverage; depthEncodingNV with depthEncodingNonlinearNV forms the extra pair in
     * depthConfigSpec; es2RenderableBit is the renderable-type value in both specs.
     */
    static int coverageBuffers = 12512;
    static int coverageSamples = 12513;
    static int depthEncodingNV = 12514;
    static int depthEncodingNonlinearNV = 12515;
    static int es2RenderableBit = 4;
    public static Context context = null;
    /**
     * useNativeTouch adds the nativeOnTouch dispatch in onTouchEvent.
     */
    static boolean useNativeTouch = false;
    static boolean forceLandscape = false;
    static boolean xperiaSlideoutEnabled = false;
    public static float axisX = 0.0F;
    public static float axisY = 0.0F;
    public static float axisZ = 0.0F;
    public static float axisW = 0.0F;
    /**
     * Attribute key that createContext pairs with the value 2 for the main context and every extra
     * context.
     */
    static int contextClientVersion = 12440;
    /**
     * A 1x1 pbuffer.
     */
    static int pbufferSurfaceAttribs[] = {
        EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE
    };
    /**
     * Shared by all checkEglError callers, which reset it to 0 on every return except the capped
     * one.
     */
    private static int eglErrorCount = 0;
    /**
     * Holds the last focus value that was not skipped through Game.keyFlagAndroid12.
     */
    public static boolean hasWindowFocus = true;
    public static boolean igpFocusPending = false;
    /**
     * Set by ContextFactory.createContext for makeCurrent; eglContexts and eglSurfaces are
     * parallel, so index i pairs a context with its pbuffer.
     */
    EGL10 egl;
    EGLDisplay eglDisplay;
    EGLSurface eglSurface;
    EGLContext eglContexts[];
    EGLSurface eglSurfaces[];
    /**
     * True only while WindowSurfaceFactory holds a window surface other than EGL_NO_SURFACE.
     */
    boolean initialized;
    /**
     * Invert-mode marker used by the pointer-down coordinate swap and cleared when the last finger
     * lifts.
     */
    boolean secondPointerDown;
    TouchZone primaryTouchZone;
    TouchZone secondaryTouchZone;
    protected Renderer renderer;

    /**
     * Bridges render callbacks to GL2JNILib: each frame runs one native step, surface changes
     * become resize calls and onResume tells native code the state changed.
     */
    public static class Renderer
        implements GameRenderer
    {

        /**
         * Reads only the display size; view stays null and the static context, activeView and
         * keyboard are left untouched.
         */
        public Renderer()
        {
            view = null;
            Display display = Game.instance.getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }

        /**
         * Stores the display size, context, view and a new Keyboard in static fields, so the last
         * Renderer built by the view constructor or recreateSurface supplies activeView and
         * keyboard to all readers.
         */
        public Renderer(Context context, GL2JNIView view)
        {
            this.view = null;
            Renderer.context = context;
            Display display = Game.instance.getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
            this.view = view;
            activeView = view;
            keyboard = new Keyboard(context, view);
        }

        private static void onSurfaceLost()
        {
        }

        @Override
        public final void onDrawFrame()
        {
            GL2JNIView.rendering = false;
            GL2JNILib.step();
            GL2JNIView.rendering = true;
        }

        /**
         * Example: a 720x1280 portrait surface takes the else branch and calls resize(1280, 720),
         * the same call a 1280x720 surface makes; a square surface passes its sides unchanged.
         */
        @Override
        public final void onSurfaceChanged(int width, int height)
        {
            // always pass the larger side first
            if(width>height)
                GL2JNILib.resize(width, height);
            else
                GL2JNILib.resize(height, width);
        }

        @Override
        public final Keyboard getKeyboard()
        {
            return keyboard;
        }

        @Override
        public final void onResume()
        {
            // Native code learns of the resume before Game refreshes its phone info.
            GL2JNILib.stateChanged(true);
            Game.GetPhoneInfo();
        }

        public static int screenWidth;
        public static int screenHeight;
        public static Context context = null;
        public static GL2JNIView activeView = null;
        public static Keyboard keyboard = null;
        public GL2JNIView view;

    }

    /**
     * Chooses the EGL config from sizes native code reports: the color size, minimum depth and
     * stencil, and a wanted coverage count. chooseConfig fills these fields, lists the candidates
     * from EGL, and selectConfig filters them.
     */
    private static class ConfigChooser
        implements EglConfigChooser
    {

        ConfigChooser()
        {
        }

        /**
         * Reads into the shared one-element attribValue buffer, so each value must be taken before
         * the next query; a failed query yields 0.
         */
        private int getConfigAttrib(EGL10 egl, EGLDisplay egldisplay, EGLConfig eglconfig, int attribute, int defaultValue)
        {
            if(egl.eglGetConfigAttrib(egldisplay, eglconfig, attribute, attribValue))
                return attribValue[0];
            else
                return 0;
        }

        /**
         * Keeps configs with at least the minimum depth and stencil and exactly the wanted red,
         * green, blue and alpha sizes, then ranks only those by coverage.
         */
        private EGLConfig selectConfig(EGL10 egl, EGLDisplay egldisplay, EGLConfig configs[], boolean coverageSupported)
        {
            EGLConfig matches[] = new EGLConfig[configs.length];
            int count = 0;
            for(EGLConfig eglconfig : configs)
            {
                int depth = getConfigAttrib(egl, egldisplay, eglconfig, EGL10.EGL_DEPTH_SIZE, 0);
                int stencil = getConfigAttrib(egl, egldisplay, eglconfig, EGL10.EGL_STENCIL_SIZE, 0);
                if(depth >= minDepthSize && stencil >= minStencilSize)
                {
                    int red = getConfigAttrib(egl, egldisplay, eglconfig, EGL10.EGL_RED_SIZE, 0);
                    int green = getConfigAttrib(egl, egldisplay, eglconfig, EGL10.EGL_GREEN_SIZE, 0);
                    int blue = getConfigAttrib(egl, egldisplay, eglconfig, EGL10.EGL_BLUE_SIZE, 0);
                    int alpha = getConfigAttrib(egl, egldisplay, eglconfig, EGL10.EGL_ALPHA_SIZE, 0);
                    if(red == redSize && green == greenSize && blue == blueSize && alpha == alphaSize)
                        matches[count++] = eglconfig;
                }
            }

            // Null tells chooseConfig to retry with a lower depth minimum.
            if(count == 0)
                return null;
            // pick the exact coverage match, else the closest non-zero coverage, else the first match
            EGLConfig best = matches[0];
            int bestDiff = 0x7fffffff;
            for(int i = 0; i < count; i++)
            {
                EGLConfig candidate = matches[i];
                int coverage;
                if(coverageSupported)
                {
                    int buffers = getConfigAttrib(egl, egldisplay, candidate, GL2JNIView.coverageBuffers, 0);
                    coverage = getConfigAttrib(egl, egldisplay, candidate, GL2JNIView.coverageSamples, 0) * buffers;
                } else
                {
                    coverage = 0;
                }
                if(requiredCoverage == coverage)
                    return candidate;
                // Example: requiredCoverage 4 with coverages 0, 2 and 8 in that order; 0 is
                // skipped, 2 becomes best with difference 2, 8 differs by 4 and is not taken, so
                // the second config is returned. Without the coverage extension every coverage is
                // 0, which returns the first match when 0 is wanted and otherwise the first match
                // by default.
                if(coverage > 0 && Math.abs(coverage - requiredCoverage) < bestDiff)
                {
                    bestDiff = Math.abs(coverage - requiredCoverage);
                    best = candidate;
                }
            }
            return best;
        }

        /**
         * Queries every key in configAttribKeys for each config, with configAttribNames matched by
         * index; a failed read drains the error queue so later checkEglError calls do not see it.
         */
        private void logConfigs(EGL10 egl, EGLDisplay egldisplay, EGLConfig configs[])
        {
            for(EGLConfig eglconfig : configs)
            {
                int value[] = new int[1];
                for(int k = 0; k < configAttribKeys.length; k++)
                {
                    int key = configAttribKeys[k];
                    String name = configAttribNames[k];
                    // on failure, drain pending errors until EGL_SUCCESS
                    if(!egl.eglGetConfigAttrib(egldisplay, eglconfig, key, value))
                        while(egl.eglGetError() != EGL10.EGL_SUCCESS) ;
                }
            }

        }

        /**
         * Same attribute walk as logConfigs for a single config.
         */
        private static void printConfig(EGL10 egl, EGLDisplay egldisplay, EGLConfig eglconfig)
        {
            int value[] = new int[1];
            for(int i = 0; i < configAttribKeys.length; i++)
            {
                int key = configAttribKeys[i];
                String name = configAttribNames[i];
                // on failure, drain pending errors until EGL_SUCCESS
                if(!egl.eglGetConfigAttrib(egldisplay, eglconfig, key, value))
                    while(egl.eglGetError() != EGL10.EGL_SUCCESS) ;
            }
        }

        @Override
        public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egldisplay)
        {
            // The native calls come first because every GL2JNILib view field read below is taken
            // after them.
            GL2JNILib.initGL();
            GL2JNILib.getViewSettings();
            // Coverage queries are made only when the extension list contains
            // EGL_NV_coverage_sample.
            StringTokenizer stringtokenizer = new StringTokenizer(egl10.eglQueryString(egldisplay, EGL10.EGL_EXTENSIONS));
            boolean coverageSupported = false;
            while(stringtokenizer.hasMoreTokens())
                if(stringtokenizer.nextToken().equals("EGL_NV_coverage_sample"))
                    coverageSupported = true;

            GL2JNIView.checkEglError("chooseConfig (init)", egl10);
            // GL2JNILib.viewWidth selects the color sizes: 24 gives 8/8/8 with no alpha, 32 gives
            // 8/8/8/8, and any other value gives 5/6/5 with no alpha.
            switch(GL2JNILib.viewWidth)
            {
            case 24:
                redSize = 8;
                greenSize = 8;
                blueSize = 8;
                alphaSize = 0;
                break;

            case 32:
                redSize = 8;
                greenSize = 8;
                blueSize = 8;
                alphaSize = 8;
                break;

            default:
                redSize = 5;
                greenSize = 6;
                blueSize = 5;
                alphaSize = 0;
                break;
            }
            // viewHeight, viewDepth and viewSamples become the depth minimum, stencil minimum and
            // wanted coverage; viewFlags equal to 1 asks for depthConfigSpec.
            minDepthSize = GL2JNILib.viewHeight;
            minStencilSize = GL2JNILib.viewDepth;
            requiredCoverage = GL2JNILib.viewSamples;
            int useDepthSpec;
            if(GL2JNILib.viewFlags == 1)
                useDepthSpec = 1;
            else
                useDepthSpec = 0;
            int numConfigs[] = new int[1];
            // A null config array with size 0 only counts the matches; the list is fetched in a
            // second call once an array of that size exists.
            egl10.eglChooseConfig(egldisplay, depthConfigSpec, null, 0, numConfigs);
            GL2JNIView.checkEglError("chooseConfig (get)", egl10);
            int configCount = numConfigs[0];
            // The plain spec is used when depthConfigSpec matches nothing or was not asked for,
            // and useDepthSpec is cleared so the fetch below uses the same spec that was counted.
            if(configCount <= 0 || useDepthSpec == 0)
            {
                egl10.eglChooseConfig(egldisplay, fallbackConfigSpec, null, 0, numConfigs);
                GL2JNIView.checkEglError("chooseConfig (get)", egl10);
                configCount = numConfigs[0];
                useDepthSpec = 0;
            }
            if(configCount <= 0)
                throw new IllegalArgumentException("No configs match configSpec");
            EGLConfig configs[] = new EGLConfig[configCount];
            if(useDepthSpec != 0)
                egl10.eglChooseConfig(egldisplay, depthConfigSpec, configs, configCount, numConfigs);
            else
                egl10.eglChooseConfig(egldisplay, fallbackConfigSpec, configs, configCount, numConfigs);
            GL2JNIView.checkEglError("chooseConfig (list)", egl10);
            // The depth minimum is then forced to 24 whatever viewHeight held, and lowered to 16
            // if no candidate passes; GL2JNILib.viewHeight is updated to match. If both passes
            // fail, null is returned.
            GL2JNILib.viewHeight = 24;
            minDepthSize = 24;
            EGLConfig eglconfig = selectConfig(egl10, egldisplay, configs, coverageSupported);
            if(eglconfig == null)
            {
                GL2JNILib.viewHeight = 16;
                minDepthSize = 16;
                eglconfig = selectConfig(egl10, egldisplay, configs, coverageSupported);
            }
            GL2JNIView.checkEglError("chooseConfig (end)", egl10);
            return eglconfig;
        }

        /**
         * Needs at least 4 bits per color channel and the es2RenderableBit renderable type;
         * depthConfigSpec adds one more attribute pair to fallbackConfigSpec.
         */
        private static int depthConfigSpec[] = {
            EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, GL2JNIView.es2RenderableBit, GL2JNIView.depthEncodingNV, GL2JNIView.depthEncodingNonlinearNV, 
            EGL10.EGL_NONE
        };
        private static int fallbackConfigSpec[] = {
            EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, GL2JNIView.es2RenderableBit, EGL10.EGL_NONE
        };
        /**
         * configAttribNames is read at the same index as these keys, so both arrays must keep the
         * same order and length.
         */
        private static final int configAttribKeys[] = {
            12321, 12322, 12323, 12324, 12325, 12326, 12327, 12328, 12329, 12330, 
            12331, 12332, 12333, 12334, 12335, 12336, 12337, 12338, 12339, 12340, 
            12343, 12342, 12341, 12345, 12346, 12347, 12348, 12349, 
            12350, 12351, 12352, 12354, GL2JNIView.coverageBuffers, GL2JNIView.coverageSamples
        };
        private static final String configAttribNames[] = {
            "EGL_ALPHA_SIZE", "EGL_BLUE_SIZE", "EGL_GREEN_SIZE", "EGL_RED_SIZE", "EGL_DEPTH_SIZE", "EGL_STENCIL_SIZE", "EGL_CONFIG_CAVEAT", "EGL_CONFIG_ID", "EGL_LEVEL", "EGL_MAX_PBUFFER_HEIGHT", 
            "EGL_MAX_PBUFFER_PIXELS", "EGL_MAX_PBUFFER_WIDTH", "EGL_NATIVE_RENDERABLE", "EGL_NATIVE_VISUAL_ID", "EGL_NATIVE_VISUAL_TYPE", "EGL_PRESERVED_RESOURCES", "EGL_SAMPLES", "EGL_SAMPLE_BUFFERS", "EGL_SURFACE_TYPE", "EGL_TRANSPARENT_TYPE", 
            "EGL_TRANSPARENT_RED_VALUE", "EGL_TRANSPARENT_GREEN_VALUE", "EGL_TRANSPARENT_BLUE_VALUE", "EGL_BIND_TO_TEXTURE_RGB", "EGL_BIND_TO_TEXTURE_RGBA", "EGL_MIN_SWAP_INTERVAL", "EGL_MAX_SWAP_INTERVAL", "EGL_LUMINANCE_SIZE", "EGL_ALPHA_MASK_SIZE", "EGL_COLOR_BUFFER_TYPE", 
            "EGL_RENDERABLE_TYPE", "EGL_CONFORMANT", "EGL_COVERAGE_BUFFERS_NV", "EGL_COVERAGE_SAMPLES_NV"
        };
        /**
         * Set on each chooseConfig call before selectConfig reads them.
         */
        protected int redSize;
        protected int greenSize;
        protected int blueSize;
        protected int alphaSize;
        protected int minDepthSize;
        protected int minStencilSize;
        protected int requiredCoverage;
        private int attribValue[] = new int[1];
    }

    /**
     * Creates the GLES 2 context that the engine draws with and, sharing its objects, the extra
     * contexts (each with a 1x1 pbuffer) that native code binds through makeCurrent.
     */
    private static final class ContextFactory
        implements EGLContextFactory
    {

        ContextFactory(GL2JNIView view)
        {
            this.view = view;
        }

        @Override
        public EGLContext createContext(EGL10 egl10, EGLDisplay egldisplay, EGLConfig eglconfig)
        {
            // The same attribute list is used for the main context and every extra context.
            int attribs[] = {
                contextClientVersion, 2, EGL10.EGL_NONE
            };
            EGLContext mainContext = egl10.eglCreateContext(egldisplay, eglconfig, EGL10.EGL_NO_CONTEXT, attribs);
            checkEglError("createContext", egl10);
            // Native code sets how many extra contexts to make; with 0 the arrays are empty and
            // makeCurrent fails for any non-negative index.
            int count = GL2JNILib.getNumExtraContext();
            view.eglContexts = new EGLContext[count];
            view.eglSurfaces = new EGLSurface[count];
            for(int i = 0; i < count; i++)
            {
                // Each extra context shares objects with mainContext, so objects made on one
                // context can be used on the others; each gets its own 1x1 pbuffer so it can be
                // made current without the window surface.
                view.eglContexts[i] = egl10.eglCreateContext(egldisplay, eglconfig, mainContext, attribs);
                view.eglSurfaces[i] = egl10.eglCreatePbufferSurface(egldisplay, eglconfig, pbufferSurfaceAttribs);
            }
            checkEglError("createContext (extra)", egl10);
            // egl and the display are stored last, after all the extra contexts exist.
            view.egl = egl10;
            view.eglDisplay = egldisplay;
            return mainContext;
        }

        @Override
        public void destroyContext(EGL10 egl10, EGLDisplay egldisplay, EGLContext eglcontext)
        {
            // The extra contexts and their pbuffers go before the main context they share with;
            // nulling the arrays makes later makeCurrent calls fail instead of binding destroyed
            // handles.
            if(view.eglContexts != null)
            {
                for(int i = 0; i < view.eglContexts.length; i++)
                {
                    egl10.eglDestroySurface(egldisplay, view.eglSurfaces[i]);
                    egl10.eglDestroyContext(egldisplay, view.eglContexts[i]);
                }
            }
            view.eglContexts = null;
            view.eglSurfaces = null;
            egl10.eglDestroyContext(egldisplay, eglcontext);
        }

        private final GL2JNIView view;
    }

    /**
     * Creates and destroys the window surface that the engine draws into.
     */
    private static final class WindowSurfaceFactory
        implements EGLWindowSurfaceFactory
    {

        WindowSurfaceFactory(GL2JNIView view)
        {
            this.view = view;
        }

        @Override
        public EGLSurface createWindowSurface(EGL10 egl10, EGLDisplay egldisplay, EGLConfig eglconfig, Object nativeWindow)
        {
            // No attribute list is passed, so the window surface uses EGL defaults.
            view.eglSurface = egl10.eglCreateWindowSurface(egldisplay, eglconfig, nativeWindow, null);
            view.initialized = view.eglSurface != null && view.eglSurface != EGL10.EGL_NO_SURFACE;
            return view.eglSurface;
        }

        @Override
        public void destroySurface(EGL10 egl10, EGLDisplay egldisplay, EGLSurface eglsurface)
        {
            // initialized and eglSurface are cleared before the surface is destroyed, so no reader
            // sees a surface that is being torn down as ready.
            view.initialized = false;
            view.eglSurface = null;
            egl10.eglDestroySurface(egldisplay, eglsurface);
        }

        private final GL2JNIView view;
    }
}

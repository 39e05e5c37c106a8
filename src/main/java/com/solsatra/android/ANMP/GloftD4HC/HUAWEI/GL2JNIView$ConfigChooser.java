package com.solsatra.android.ANMP.GloftD4HC.HUAWEI;

import java.util.StringTokenizer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses an EGL config from the native view settings. It prefers an exact RGBA match with the
 * required depth and stencil, then the closest non-zero coverage sample count.
 */
class GL2JNIView$ConfigChooser
    implements EglConfigChooser
{

    private GL2JNIView$ConfigChooser()
    {
    }

    GL2JNIView$ConfigChooser(byte marker)
    {
        this();
    }

    private int getConfigAttrib(EGL10 egl, EGLDisplay egldisplay, EGLConfig eglconfig, int attribute, int defaultValue)
    {
        // The defaultValue parameter is ignored, and 0 is returned when the query fails. The
        // shared attribValue buffer means this method is not reentrant.
        if(egl.eglGetConfigAttrib(egldisplay, eglconfig, attribute, attribValue))
            return attribValue[0];
        else
            return 0;
    }

    /**
     * Returns null when no config has exactly the requested RGBA sizes and at least the minimum
     * depth and stencil. If coverage is off, or no config has non-zero coverage, the result is the
     * first match.
     */
    private EGLConfig selectConfig(EGL10 egl, EGLDisplay egldisplay, EGLConfig aeglconfig[], boolean flag)
    {
        EGLConfig matches[] = new EGLConfig[aeglconfig.length];
        int count = 0;
        for(EGLConfig eglconfig : aeglconfig)
        {
            int depth = getConfigAttrib(egl, egldisplay, eglconfig, 12325, 0);
            int stencil = getConfigAttrib(egl, egldisplay, eglconfig, 12326, 0);
            if(depth >= minDepthSize && stencil >= minStencilSize)
            {
                int red = getConfigAttrib(egl, egldisplay, eglconfig, 12324, 0);
                int green = getConfigAttrib(egl, egldisplay, eglconfig, 12323, 0);
                int blue = getConfigAttrib(egl, egldisplay, eglconfig, 12322, 0);
                int alpha = getConfigAttrib(egl, egldisplay, eglconfig, 12321, 0);
                if(red == redSize && green == greenSize && blue == blueSize && alpha == alphaSize)
                    matches[count++] = eglconfig;
            }
        }

        if(count == 0)
            return null;
        // pick the exact coverage match, else the closest non-zero coverage, else the first match
        EGLConfig best = matches[0];
        int bestDiff = 0x7fffffff;
        for(int i = 0; i < count; i++)
        {
            EGLConfig candidate = matches[i];
            int coverage;
            if(flag)
            {
                int buffers = getConfigAttrib(egl, egldisplay, candidate, GL2JNIView.coverageBuffers, 0);
                coverage = getConfigAttrib(egl, egldisplay, candidate, GL2JNIView.coverageSamples, 0) * buffers;
            } else
            {
                coverage = 0;
            }
            if(requiredCoverage == coverage)
                return candidate;
            // For example, with requiredCoverage 4, candidates with coverage 2 and 8 give diffs of
            // 2 and 4, so the candidate with 2 wins.
            if(coverage > 0 && Math.abs(coverage - requiredCoverage) < bestDiff)
            {
                bestDiff = Math.abs(coverage - requiredCoverage);
                best = candidate;
            }
        }
        return best;
    }

    /**
     * The name in each loop is read but not used. In effect, this only queries every attribute and
     * clears errors from failed queries.
     */
    private void logConfigs(EGL10 egl, EGLDisplay egldisplay, EGLConfig aeglconfig[])
    {
        for(EGLConfig eglconfig : aeglconfig)
        {
            int value[] = new int[1];
            for(int k = 0; k < configAttribKeys.length; k++)
            {
                int key = configAttribKeys[k];
                String name = configAttribNames[k];
                // on failure, drain pending errors until EGL_SUCCESS
                if(!egl.eglGetConfigAttrib(egldisplay, eglconfig, key, value))
                    while(egl.eglGetError() != 12288) ;
            }
        }

    }

    private static void printConfig(EGL10 egl, EGLDisplay egldisplay, EGLConfig eglconfig)
    {
        int value[] = new int[1];
        for(int i = 0; i < configAttribKeys.length; i++)
        {
            int key = configAttribKeys[i];
            String name = configAttribNames[i];
            // on failure, drain pending errors until EGL_SUCCESS
            if(!egl.eglGetConfigAttrib(egldisplay, eglconfig, key, value))
                while(egl.eglGetError() != 12288) ;
        }
    }

    @Override
    public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egldisplay)
    {
        // The native view settings must be loaded before the fields below are read.
        GL2JNILib.initGL();
        GL2JNILib.getViewSettings();
        // 12373 is EGL_EXTENSIONS
        StringTokenizer stringtokenizer = new StringTokenizer(egl10.eglQueryString(egldisplay, 12373));
        boolean flag = false;
        while(stringtokenizer.hasMoreTokens())
            if(stringtokenizer.nextToken().equals("EGL_NV_coverage_sample"))
                flag = true;

        GL2JNIView.checkEglError("chooseConfig (init)", egl10);
        // viewWidth is used here as a color depth: 24 gives RGB888, 32 gives RGBA8888, and any
        // other value gives RGB565.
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
        minDepthSize = GL2JNILib.viewHeight;
        minStencilSize = GL2JNILib.viewDepth;
        requiredCoverage = GL2JNILib.viewSamples;
        int i;
        if(GL2JNILib.viewFlags == 1)
            i = 1;
        else
            i = 0;
        int numConfigs[] = new int[1];
        // The first call, with no output array, only counts the matching configs.
        egl10.eglChooseConfig(egldisplay, depthConfigSpec, null, 0, numConfigs);
        GL2JNIView.checkEglError("chooseConfig (get)", egl10);
        int j = numConfigs[0];
        // The depthConfigSpec list is used only when viewFlags is 1 and it yields at least one
        // config. Otherwise the fallback list is used.
        if(j <= 0 || i == 0)
        {
            egl10.eglChooseConfig(egldisplay, fallbackConfigSpec, null, 0, numConfigs);
            GL2JNIView.checkEglError("chooseConfig (get)", egl10);
            j = numConfigs[0];
            i = 0;
        }
        if(j <= 0)
            throw new IllegalArgumentException("No configs match configSpec");
        EGLConfig aeglconfig[] = new EGLConfig[j];
        if(i != 0)
            egl10.eglChooseConfig(egldisplay, depthConfigSpec, aeglconfig, j, numConfigs);
        else
            egl10.eglChooseConfig(egldisplay, fallbackConfigSpec, aeglconfig, j, numConfigs);
        GL2JNIView.checkEglError("chooseConfig (list)", egl10);
        // The native depth setting is overwritten. The code tries a 24-bit depth first and falls
        // back to 16 bits, writing back to native whichever was tried last.
        GL2JNILib.viewHeight = 24;
        minDepthSize = 24;
        EGLConfig eglconfig = selectConfig(egl10, egldisplay, aeglconfig, flag);
        if(eglconfig == null)
        {
            GL2JNILib.viewHeight = 16;
            minDepthSize = 16;
            eglconfig = selectConfig(egl10, egldisplay, aeglconfig, flag);
        }
        // Can return null if even a 16-bit depth finds no match.
        GL2JNIView.checkEglError("chooseConfig (end)", egl10);
        return eglconfig;
    }

    private static int depthConfigSpec[] = {
        12324, 4, 12323, 4, 12322, 4, 12352, GL2JNIView.es2RenderableBit, GL2JNIView.renderableFlagY, GL2JNIView.renderableFlagZ, 
        12344
    };
    private static int fallbackConfigSpec[] = {
        12324, 4, 12323, 4, 12322, 4, 12352, GL2JNIView.es2RenderableBit, 12344
    };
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
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int minDepthSize;
    protected int minStencilSize;
    protected int requiredCoverage;
    private int attribValue[] = new int[1];
}

// Stand-in for the host game's GL state cache: no OpenGL here; keeps each state the renderer sets.
package net.minecraft.client.renderer;

public class GlStateManager
{
    public static int alphaFunc;
    public static float alphaRef;
    public static boolean fogEnabled;
    public static boolean lightingEnabled;
    public static boolean cullEnabled;
    public static boolean blendEnabled;
    public static boolean depthMask;
    public static boolean texture2DEnabled;
    public static int[] blendFunc = new int[4];

    public static void alphaFunc(final int func, final float ref) {
        alphaFunc = func;
        alphaRef = ref;
    }

    public static void disableFog() {
        fogEnabled = false;
    }

    public static void enableFog() {
        fogEnabled = true;
    }

    public static void disableLighting() {
        lightingEnabled = false;
    }

    public static void enableLighting() {
        lightingEnabled = true;
    }

    public static void disableCull() {
        cullEnabled = false;
    }

    public static void disableBlend() {
        blendEnabled = false;
    }

    public static void enableBlend() {
        blendEnabled = true;
    }

    public static void depthMask(final boolean flag) {
        depthMask = flag;
    }

    /**
     * Stores a new array on every call; the real manager keeps the factors in its blend state and
     * calls OpenGL only when they change.
     */
    public static void tryBlendFuncSeparate(final int srcFactor, final int dstFactor, final int srcFactorAlpha, final int dstFactorAlpha) {
        blendFunc = new int[] { srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha };
    }

    public static void enableTexture2D() {
        texture2DEnabled = true;
    }
}

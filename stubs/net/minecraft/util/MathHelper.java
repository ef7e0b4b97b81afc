// Stand-in for the host game's math helpers that the renderer calls.
package net.minecraft.util;

public class MathHelper
{
    public static int floor_double(final double value) {
        return (int) Math.floor(value);
    }

    public static double func_181162_h(final double value) {
        final double fraction = value - Math.floor(value);
        return fraction < 1.0 ? fraction : 0.0;
    }
}

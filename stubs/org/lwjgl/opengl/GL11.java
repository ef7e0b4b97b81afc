// Stand-in for LWJGL's GL11: no OpenGL here; keeps each texture parameter set, keyed by target and name.
package org.lwjgl.opengl;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GL11
{
    public static final Map<List<Integer>, Float> texParameters = new LinkedHashMap<List<Integer>, Float>();

    public static void glTexParameterf(final int target, final int pname, final float param) {
        texParameters.put(Arrays.asList(target, pname), param);
    }
}

// Stand-in for the host game's vertex buffer: keeps each vertex as x, y, z, u, v, red, green, blue, alpha.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class WorldRenderer
{
    public int mode;
    public List<double[]> vertices = new ArrayList<double[]>();
    private double[] vertex = new double[9];

    /**
     * Ignores the format and accepts a nested begin; the real buffer uses the format's layout and
     * throws while already building.
     */
    public void begin(final int glMode, final VertexFormat format) {
        this.mode = glMode;
        this.vertices = new ArrayList<double[]>();
    }

    public WorldRenderer pos(final double x, final double y, final double z) {
        this.vertex[0] = x;
        this.vertex[1] = y;
        this.vertex[2] = z;
        return this;
    }

    public WorldRenderer tex(final double u, final double v) {
        this.vertex[3] = u;
        this.vertex[4] = v;
        return this;
    }

    public WorldRenderer color(final float red, final float green, final float blue, final float alpha) {
        this.vertex[5] = red;
        this.vertex[6] = green;
        this.vertex[7] = blue;
        this.vertex[8] = alpha;
        return this;
    }

    public void endVertex() {
        this.vertices.add(this.vertex);
        this.vertex = new double[9];
    }
}

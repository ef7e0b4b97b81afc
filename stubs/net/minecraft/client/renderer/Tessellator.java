// Stand-in for the host game's tessellator: nothing reaches OpenGL; each batch drawn is kept in drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator
{
    private static final Tessellator instance = new Tessellator();
    public final List<WorldRenderer> drawn = new ArrayList<WorldRenderer>();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    public static Tessellator getInstance() {
        return instance;
    }

    public WorldRenderer getWorldRenderer() {
        return this.worldRenderer;
    }

    public void draw() {
        final WorldRenderer batch = new WorldRenderer();
        batch.mode = this.worldRenderer.mode;
        batch.vertices = this.worldRenderer.vertices;
        this.drawn.add(batch);
    }
}

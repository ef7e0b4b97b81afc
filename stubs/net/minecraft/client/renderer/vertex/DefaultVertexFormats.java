// Stand-in for the host game's vertex formats: the one the renderer names.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
    public static final VertexFormat POSITION_TEX_COLOR = new VertexFormat();
}

// Stand-in for the host game's vertex format type: carries no layout.
package net.minecraft.client.renderer.vertex;

public class VertexFormat
{
}

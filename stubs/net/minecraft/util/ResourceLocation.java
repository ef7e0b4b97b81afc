// Stand-in for the host game's resource location: holds the path it is given; nothing is loaded.
package net.minecraft.util;

public class ResourceLocation
{
    private final String path;

    public ResourceLocation(final String path) {
        this.path = path;
    }
}

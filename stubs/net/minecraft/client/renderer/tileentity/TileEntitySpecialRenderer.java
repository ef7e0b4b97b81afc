// Stand-in for the host game's tile-entity renderer base: keeps the texture location last bound.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T>
{
    public ResourceLocation boundTexture;

    public abstract void renderTileEntityAt(final T tileEntity, final double x, final double y, final double z, final float partialTicks, final int destroyStage);

    public boolean func_181055_a() {
        return false;
    }

    protected void bindTexture(final ResourceLocation location) {
        this.boundTexture = location;
    }
}

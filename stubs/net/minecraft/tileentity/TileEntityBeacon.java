// Stand-in for the host game's beacon: its world, beam strength and segments are given by whoever creates it.
package net.minecraft.tileentity;

import java.util.List;

import net.minecraft.world.World;

public class TileEntityBeacon
{
    private final World world;
    private final float beamStrength;
    private final List<BeamSegment> segments;

    public TileEntityBeacon(final World world, final float beamStrength, final List<BeamSegment> segments) {
        this.world = world;
        this.beamStrength = beamStrength;
        this.segments = segments;
    }

    /**
     * Returns the fixed constructor value; the real beacon computes it from its completion state
     * and elapsed world time.
     */
    public float shouldBeamRender() {
        return this.beamStrength;
    }

    public List<BeamSegment> getBeamSegments() {
        return this.segments;
    }

    public World getWorld() {
        return this.world;
    }

    public static class BeamSegment
    {
        private final float[] colors;
        private final int height;

        public BeamSegment(final float red, final float green, final float blue, final int height) {
            this.colors = new float[] { red, green, blue };
            this.height = height;
        }

        public float[] getColors() {
            return this.colors;
        }

        public int getHeight() {
            return this.height;
        }
    }
}

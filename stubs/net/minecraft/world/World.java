// Stand-in for the host game's world: its total time is given by whoever creates it.
package net.minecraft.world;

public class World
{
    private final long totalWorldTime;

    public World(final long totalWorldTime) {
        this.totalWorldTime = totalWorldTime;
    }

    public long getTotalWorldTime() {
        return this.totalWorldTime;
    }
}

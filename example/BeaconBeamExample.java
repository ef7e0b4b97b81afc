/*
 * Builds a beacon at world time 1200 with full strength and two beam segments, renders it once at
 * (1, 2, 3), then prints what the recording classes kept: each drawn batch with its mode and
 * vertices, each texture parameter, and whether a texture was bound.
 */
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityBeaconRenderer;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class BeaconBeamExample
{
    public static void main(final String[] args) {
        final World world = new World(1200L);
        final TileEntityBeacon beacon = new TileEntityBeacon(world, 1.0f, Arrays.asList(
                new TileEntityBeacon.BeamSegment(1.0f, 1.0f, 1.0f, 2),
                new TileEntityBeacon.BeamSegment(0.2f, 0.4f, 1.0f, 3)));
        final TileEntityBeaconRenderer renderer = new TileEntityBeaconRenderer();
        System.out.println("func_181055_a: " + renderer.func_181055_a());
        renderer.renderTileEntityAt(beacon, 1.0, 2.0, 3.0, 0.5f, 0);
        // drawn collects batches from every render in the process; only one render runs here, so
        // it holds just this beacon's batches.
        for (final WorldRenderer batch : Tessellator.getInstance().drawn) {
            System.out.println("batch: mode " + batch.mode + ", " + batch.vertices.size() + " vertices");
            for (final double[] vertex : batch.vertices) {
                // Each vertex array is laid out as x, y, z, u, v, red, green, blue, alpha, which
                // the format string prints in that order.
                System.out.printf("  pos (%.3f, %.3f, %.3f) tex (%.3f, %.3f) color (%.3f, %.3f, %.3f, %.3f)%n",
                        vertex[0], vertex[1], vertex[2], vertex[3], vertex[4], vertex[5], vertex[6], vertex[7], vertex[8]);
            }
        }
        // Each key is a [target, parameter name] pair, so a parameter set twice on the same target
        // shows once, with its last value.
        for (final Map.Entry<List<Integer>, Float> parameter : GL11.texParameters.entrySet()) {
            System.out.println("texture parameter " + parameter.getKey() + " = " + parameter.getValue());
        }
        System.out.println("texture bound: " + (renderer.boundTexture != null));
    }
}

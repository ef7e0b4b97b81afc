/*
 * Checks the beacon renderer by rendering beacons into the recording Tessellator, GL11 and
 * GlStateManager classes and then inspecting what they kept. Those classes hold static state that
 * every test shares, so clearHost resets it before each test. Each test builds its beacon through
 * the beacon helper, choosing the world time and strength. It then reads the batches back from
 * drawn, using vSpan for the range of texture v coordinates.
 */
package net.minecraft.client.renderer.tileentity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class TileEntityBeaconRendererTest
{
    /**
     * Equals OpenGL's GL_QUADS value and is compared with the mode each batch records.
     */
    private static final int GL_QUADS = 7;
    private static final double EPSILON = 1.0E-9;
    private static final double X = 10.0;
    private static final double Y = 64.0;
    private static final double Z = -5.0;

    /**
     * Reached through the Tessellator singleton, so it keeps batches across renders and tests
     * until cleared.
     */
    private final List<WorldRenderer> drawn = Tessellator.getInstance().drawn;

    @Before
    public void clearHost() {
        this.drawn.clear();
        GL11.texParameters.clear();
        // Fog and depth mask start false so the first test can show that the renderer turns them
        // back on.
        GlStateManager.fogEnabled = false;
        GlStateManager.depthMask = false;
    }

    /**
     * Segment heights 2 and 3 make the first segment span y 0 to 2 above the beacon and the second
     * span y 2 to 5.
     */
    private static TileEntityBeacon beacon(final long time, final float strength) {
        return new TileEntityBeacon(new World(time), strength, Arrays.asList(
                new TileEntityBeacon.BeamSegment(1.0f, 0.5f, 0.25f, 2),
                new TileEntityBeacon.BeamSegment(0.0f, 0.75f, 1.0f, 3)));
    }

    /**
     * Returns {min, max} of vertex[4], the v texture coordinate; an empty batch gives {MAX_VALUE,
     * -MAX_VALUE}.
     */
    private static double[] vSpan(final WorldRenderer batch) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (final double[] vertex : batch.vertices) {
            min = Math.min(min, vertex[4]);
            max = Math.max(max, vertex[4]);
        }
        return new double[] { min, max };
    }

    @Test
    public void drawsBeamAndGlowPerSegmentStackedUpward() {
        final TileEntityBeaconRenderer renderer = new TileEntityBeaconRenderer();
        final TileEntityBeacon beacon = beacon(1234L, 0.5f);
        renderer.renderTileEntityAt(beacon, X, Y, Z, 0.3f, 0);
        // Two segments, each drawn as a beam batch then a glow batch, give four batches; even
        // indices are beams.
        assertEquals(4, this.drawn.size());
        final int[] bottoms = { 0, 2 };
        for (int i = 0; i < 4; ++i) {
            final WorldRenderer batch = this.drawn.get(i);
            final TileEntityBeacon.BeamSegment segment = beacon.getBeamSegments().get(i / 2);
            final boolean beam = i % 2 == 0;
            final int bottom = bottoms[i / 2];
            final int top = bottom + segment.getHeight();
            assertEquals(GL_QUADS, batch.mode);
            // Sixteen vertices make four quads, one per side.
            assertEquals(16, batch.vertices.size());
            for (final double[] vertex : batch.vertices) {
                final double dx = vertex[0] - X - 0.5;
                final double dz = vertex[2] - Z - 0.5;
                if (beam) {
                    // Beam corners lie on a circle of radius 0.2 around the block centre (x + 0.5,
                    // z + 0.5), so a turned square still passes.
                    assertEquals(0.2, Math.sqrt(dx * dx + dz * dz), EPSILON);
                } else {
                    // Glow corners form an axis-aligned square with half-width 0.3.
                    assertEquals(0.3, Math.abs(dx), EPSILON);
                    assertEquals(0.3, Math.abs(dz), EPSILON);
                }
                assertTrue(Math.abs(vertex[1] - Y - bottom) < EPSILON || Math.abs(vertex[1] - Y - top) < EPSILON);
                assertEquals(segment.getColors()[0], vertex[5], EPSILON);
                assertEquals(segment.getColors()[1], vertex[6], EPSILON);
                assertEquals(segment.getColors()[2], vertex[7], EPSILON);
                assertEquals(beam ? 1.0 : 0.125, vertex[8], EPSILON);
            }
            final double[] span = vSpan(batch);
            assertTrue(span[0] >= -1.0 && span[0] < 0.0);
            // Expected v span is height × 0.5, multiplied by 2.5 for beams: the first segment
            // gives 2 × 0.5 × 2.5 = 2.5 for its beam and 1.0 for its glow.
            assertEquals(segment.getHeight() * 0.5 * (beam ? 2.5 : 1.0), span[1] - span[0], EPSILON);
        }
        assertNotNull(renderer.boundTexture);
        // 10497 is OpenGL's GL_REPEAT; the LinkedHashMap keeps the two values in the order they
        // were set.
        assertEquals(Arrays.asList(10497.0f, 10497.0f), new ArrayList<Float>(GL11.texParameters.values()));
        assertTrue(GlStateManager.fogEnabled);
        assertTrue(GlStateManager.depthMask);
    }

    @Test
    public void beamTurnsAndScrollsWithWorldTime() {
        final TileEntityBeaconRenderer renderer = new TileEntityBeaconRenderer();
        renderer.renderTileEntityAt(beacon(100L, 1.0f), X, Y, Z, 0.0f, 0);
        renderer.renderTileEntityAt(beacon(103L, 1.0f), X, Y, Z, 0.0f, 0);
        final WorldRenderer firstBeam = this.drawn.get(0);
        // Index 4 is the second render's first beam, because drawn still holds the first render's
        // four batches.
        final WorldRenderer laterBeam = this.drawn.get(4);
        // A changed first x shows that the beam turned, and a changed lowest v shows that its
        // texture scrolled, over three ticks of world time.
        assertNotEquals(firstBeam.vertices.get(0)[0], laterBeam.vertices.get(0)[0], EPSILON);
        assertNotEquals(vSpan(firstBeam)[0], vSpan(laterBeam)[0], EPSILON);
    }

    @Test
    public void drawsNothingWithoutBeamStrength() {
        final TileEntityBeaconRenderer renderer = new TileEntityBeaconRenderer();
        // Zero strength must draw no batch and bind no texture.
        renderer.renderTileEntityAt(beacon(1234L, 0.0f), X, Y, Z, 0.3f, 0);
        assertTrue(this.drawn.isEmpty());
        assertNull(renderer.boundTexture);
    }

    @Test
    public void rendersWhateverItsDistance() {
        // Expects true, while the base class returns false.
        assertTrue(new TileEntityBeaconRenderer().func_181055_a());
    }
}

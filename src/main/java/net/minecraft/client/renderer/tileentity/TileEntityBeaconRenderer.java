/*
 * Draws a beacon's beam as a stack of colored, scrolling, textured columns, one for each beam
 * segment the beacon reports. A static initializer first fills an integer table that later serves
 * as GL arguments, indices and sizes. It then decrypts the texture path into a one-entry string
 * table and builds the beam texture location from it. Every render call reads these shared arrays.
 * For each segment the renderer draws a rotating inner column with blending off, then a
 * translucent square glow around it, and the segments stack upward by their heights.
 */
package net.minecraft.client.renderer.tileentity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.tileentity.TileEntityBeacon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileEntityBeaconRenderer extends TileEntitySpecialRenderer<TileEntityBeacon>
{
    /**
     * Sized by initStringTable from constants[5], which is 1, so it holds a single entry: the
     * decrypted path that beaconBeam is built from.
     */
    private static String[] stringTable;
    /**
     * Bound before each segment is drawn; it is set in the static block from stringTable, so it
     * depends on both tables already being filled.
     */
    private static final ResourceLocation beaconBeam;
    /**
     * Filled once by initConstants and read by every other method, including decryptDes, so it
     * must exist before any of them runs.
     */
    private static int[] constants;
    
    // Decodes a Base64 DES ciphertext with a key derived from the MD5 of the given key string.
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The MD5 digest of the UTF-8 key is cut to the length held in constants[10], and
            // those bytes are used directly as the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), TileEntityBeaconRenderer.constants[10]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // constants[7] is 2, which is the JCE value of Cipher.DECRYPT_MODE.
            cipher.init(TileEntityBeaconRenderer.constants[7], keySpec);
            // The Base64 text is turned into ciphertext bytes, decrypted, and read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure here, such as bad Base64, a wrong key or bad padding, is printed and
            // becomes a null result instead of an exception.
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Serves as the segment loop's stop test, so the loop runs while index is below the segment
     * count.
     */
    private static boolean isAtLeast(final int value, final int limit) {
        return value >= limit;
    }
    
    /**
     * Three-way compare; because NaN is neither greater nor equal, any NaN operand yields -1.
     */
    private static int compareFloats(final float first, final float second) {
        return (first > second) ? 1 : ((first == second) ? 0 : -1);
    }
    
    /**
     * Combined with compareFloats, this is true exactly when the first float is greater than the
     * second, so a NaN beam strength skips drawing.
     */
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    @Override
    public boolean func_181055_a() {
        // constants[5] is 1, so this always returns true.
        return TileEntityBeaconRenderer.constants[5] != 0;
    }
    
    @Override
    public void renderTileEntityAt(final TileEntityBeacon beacon, final double x, final double y, final double z, final float partialTicks, final int destroyStage) {
        // The strength scales how far the texture stretches along each column; only values above
        // zero draw anything.
        final float beamStrength = beacon.shouldBeamRender();
        // The alpha test is set on every call, even when no beam is drawn.
        GlStateManager.alphaFunc(TileEntityBeaconRenderer.constants[1], 0.1f);
        if (isPositive(compareFloats(beamStrength, 0.0f))) {
            final Tessellator tessellator = Tessellator.getInstance();
            final WorldRenderer worldRenderer = tessellator.getWorldRenderer();
            // Fog stays off for the whole segment loop and is switched back on only after it,
            // inside the same branch.
            GlStateManager.disableFog();
            final List<TileEntityBeacon.BeamSegment> segments = beacon.getBeamSegments();
            // segmentY is the running bottom of the current segment relative to y. Example:
            // heights 3 then 5 from start s give the spans s..s+3 and s+3..s+8.
            int segmentY = TileEntityBeaconRenderer.constants[0];
            int index = TileEntityBeaconRenderer.constants[0];
            while (!isAtLeast(index, segments.size())) {
                final TileEntityBeacon.BeamSegment segment = segments.get(index);
                final int segmentTop = segmentY + segment.getHeight();
                this.bindTexture(TileEntityBeaconRenderer.beaconBeam);
                GL11.glTexParameterf(TileEntityBeaconRenderer.constants[2], TileEntityBeaconRenderer.constants[3], 10497.0f);
                GL11.glTexParameterf(TileEntityBeaconRenderer.constants[2], TileEntityBeaconRenderer.constants[4], 10497.0f);
                // Inner pass: with culling off both sides of each face show, blending is off, and
                // depth writes are on because constants[5] is 1.
                GlStateManager.disableLighting();
                GlStateManager.disableCull();
                GlStateManager.disableBlend();
                GlStateManager.depthMask(TileEntityBeaconRenderer.constants[5] != 0);
                GlStateManager.tryBlendFuncSeparate(TileEntityBeaconRenderer.constants[6], TileEntityBeaconRenderer.constants[5], TileEntityBeaconRenderer.constants[5], TileEntityBeaconRenderer.constants[0]);
                // World ticks plus the frame fraction, so both the scroll and the rotation move
                // smoothly between ticks.
                final double time = (double) beacon.getWorld().getTotalWorldTime() + partialTicks;
                // Example: at time 10 this passes -2 - floor(-1) = -1 to MathHelper.func_181162_h.
                final double textureOffset = MathHelper.func_181162_h(-time * 0.2 - MathHelper.floor_double(-time * 0.1));
                // The color array is read at constants[0], constants[5] (1) and constants[7] (2).
                final float red = segment.getColors()[TileEntityBeaconRenderer.constants[0]];
                final float green = segment.getColors()[TileEntityBeaconRenderer.constants[5]];
                final float blue = segment.getColors()[TileEntityBeaconRenderer.constants[7]];
                // The angle is time × -0.0375 radians; time 100 gives -3.75.
                final double angle = time * 0.025 * -1.5;
                // Four corners sit at radius 0.2 around the block center (0.5, 0.5), at the angle
                // plus 3π/4, π/4, 5π/4 and 7π/4, forming a square that turns with time.
                final double x1 = 0.5 + Math.cos(angle + 2.356194490192345) * 0.2;
                final double z1 = 0.5 + Math.sin(angle + 2.356194490192345) * 0.2;
                final double x2 = 0.5 + Math.cos(angle + 0.7853981633974483) * 0.2;
                final double z2 = 0.5 + Math.sin(angle + 0.7853981633974483) * 0.2;
                final double x3 = 0.5 + Math.cos(angle + 3.9269908169872414) * 0.2;
                final double z3 = 0.5 + Math.sin(angle + 3.9269908169872414) * 0.2;
                final double x4 = 0.5 + Math.cos(angle + 5.497787143782138) * 0.2;
                final double z4 = 0.5 + Math.sin(angle + 5.497787143782138) * 0.2;
                final double vMin = -1.0 + textureOffset;
                // Example: with height 4 and strength 1, v spans 10 units over 4 blocks, so the
                // texture repeats 2.5 times per block.
                final double vMax = segment.getHeight() * beamStrength * 2.5 + vMin;
                // The sixteen vertices make four quads, one per side of the turning square,
                // pairing corners 1–2, 4–3, 2–4 and 3–1. Each quad runs u from 1 to 0 across its
                // face.
                worldRenderer.begin(TileEntityBeaconRenderer.constants[8], DefaultVertexFormats.POSITION_TEX_COLOR);
                worldRenderer.pos(x + x1, y + segmentTop, z + z1).tex(1.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x1, y + segmentY, z + z1).tex(1.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x2, y + segmentY, z + z2).tex(0.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x2, y + segmentTop, z + z2).tex(0.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x4, y + segmentTop, z + z4).tex(1.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x4, y + segmentY, z + z4).tex(1.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x3, y + segmentY, z + z3).tex(0.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x3, y + segmentTop, z + z3).tex(0.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x2, y + segmentTop, z + z2).tex(1.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x2, y + segmentY, z + z2).tex(1.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x4, y + segmentY, z + z4).tex(0.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x4, y + segmentTop, z + z4).tex(0.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x3, y + segmentTop, z + z3).tex(1.0, vMax).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x3, y + segmentY, z + z3).tex(1.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x1, y + segmentY, z + z1).tex(0.0, vMin).color(red, green, blue, 1.0f).endVertex();
                worldRenderer.pos(x + x1, y + segmentTop, z + z1).tex(0.0, vMax).color(red, green, blue, 1.0f).endVertex();
                tessellator.draw();
                // Glow pass: blending is switched on with a different destination factor,
                // constants[9], and depth writes follow constants[0] != 0.
                GlStateManager.enableBlend();
                GlStateManager.tryBlendFuncSeparate(TileEntityBeaconRenderer.constants[6], TileEntityBeaconRenderer.constants[9], TileEntityBeaconRenderer.constants[5], TileEntityBeaconRenderer.constants[0]);
                GlStateManager.depthMask(TileEntityBeaconRenderer.constants[0] != 0);
                final double glowVMin = -1.0 + textureOffset;
                // For the same segment the glow's v range is height × strength, which is 2.5 times
                // shorter than the inner column's.
                final double glowVMax = segment.getHeight() * beamStrength + glowVMin;
                // These are the four sides of a fixed square from 0.2 to 0.8 on x and z with alpha
                // 0.125, wrapped around the turning inner column.
                worldRenderer.begin(TileEntityBeaconRenderer.constants[8], DefaultVertexFormats.POSITION_TEX_COLOR);
                worldRenderer.pos(x + 0.2, y + segmentTop, z + 0.2).tex(1.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentY, z + 0.2).tex(1.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentY, z + 0.2).tex(0.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentTop, z + 0.2).tex(0.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentTop, z + 0.8).tex(1.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentY, z + 0.8).tex(1.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentY, z + 0.8).tex(0.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentTop, z + 0.8).tex(0.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentTop, z + 0.2).tex(1.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentY, z + 0.2).tex(1.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentY, z + 0.8).tex(0.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.8, y + segmentTop, z + 0.8).tex(0.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentTop, z + 0.8).tex(1.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentY, z + 0.8).tex(1.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentY, z + 0.2).tex(0.0, glowVMin).color(red, green, blue, 0.125f).endVertex();
                worldRenderer.pos(x + 0.2, y + segmentTop, z + 0.2).tex(0.0, glowVMax).color(red, green, blue, 0.125f).endVertex();
                tessellator.draw();
                // Turns lighting, texturing and depth writes back on before the next segment or
                // the return to the caller.
                GlStateManager.enableLighting();
                GlStateManager.enableTexture2D();
                GlStateManager.depthMask(TileEntityBeaconRenderer.constants[5] != 0);
                // index and segmentY advance only after both draws, so the next segment's bottom
                // is this segment's top.
                ++index;
                segmentY = segmentTop;
            }
            GlStateManager.enableFog();
        }
    }
    
    /**
     * This must run after initConstants, because the array size, the index and decryptDes all read
     * constants. If decryption fails, the single entry is null.
     */
    private static void initStringTable() {
        (TileEntityBeaconRenderer.stringTable = new String[TileEntityBeaconRenderer.constants[5]])[TileEntityBeaconRenderer.constants[0]] = decryptDes("xhO70k2jTX4IFRF+HV6FtAK4ebqQPz5iaXGR9a8ZwqI=", "lvqQH");
    }
    
    static {
        // The order is required: constants first, then the string table, then beaconBeam, which
        // reads both.
        initConstants();
        initStringTable();
        beaconBeam = new ResourceLocation(TileEntityBeaconRenderer.stringTable[TileEntityBeaconRenderer.constants[0]]);
    }
    
    // GL enums and small integers used throughout the renderer.
    private static void initConstants() {
        (TileEntityBeaconRenderer.constants = new int[11])[0] = ((0x47 ^ 0x51) & ~(0xb6 ^ 0xa0));
        // Entries are built from bit operations or string lengths. constants[5] and constants[7]
        // are the lengths of one- and two-space strings, 1 and 2; the rest are passed as GL
        // arguments, indices or the DES key length.
        TileEntityBeaconRenderer.constants[1] = (~0x4052 & 0x4256);
        TileEntityBeaconRenderer.constants[2] = (-(~0x4192 & 0x719b) & (~0x4212 & 0x7ffb));
        TileEntityBeaconRenderer.constants[3] = (~0x100 & 0x2902);
        TileEntityBeaconRenderer.constants[4] = (~0x1224 & 0x3a27);
        TileEntityBeaconRenderer.constants[5] = " ".length();
        TileEntityBeaconRenderer.constants[6] = (-(~0x6805 & 0x7ce7) & (~0x6004 & 0x77e7));
        TileEntityBeaconRenderer.constants[7] = "  ".length();
        TileEntityBeaconRenderer.constants[8] = (0x8a ^ 0x8d);
        TileEntityBeaconRenderer.constants[9] = (~0x60d4 & 0x63d7);
        TileEntityBeaconRenderer.constants[10] = (0x44 ^ 0x4c);
    }
}

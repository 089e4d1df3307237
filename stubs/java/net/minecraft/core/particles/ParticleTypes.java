// Stand-in for Minecraft 1.21.1's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions PORTAL = new ParticleOptions("minecraft:portal");
}

// Stand-in for Minecraft 1.21.1's ParticleOptions: here a particle type by name.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}

// Stand-in for Minecraft 1.21.1's StreamCodec. The stand-in has no network, so it only marks a component as synced.
package net.minecraft.network.codec;

public interface StreamCodec<V> {
}

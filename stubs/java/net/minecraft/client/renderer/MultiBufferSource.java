// Stand-in for Minecraft 1.21.1's MultiBufferSource; the stand-in draws nothing into buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}

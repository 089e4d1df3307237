// Stand-in for Minecraft 1.21.1's ItemRenderer: prints each item it is asked to draw, where, and whether its model exists.
package net.minecraft.client.renderer.entity;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft, which draws the item's model into the buffers, this only prints the item, its
 * position and whether its model file exists.
 */
public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                             MultiBufferSource buffer, Level level, int seed) {
        Vector3f at = poseStack.last().pose().transformPosition(new Vector3f());
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String model = "assets/" + id.namespace() + "/models/item/" + id.path() + ".json";
        boolean found = ItemRenderer.class.getClassLoader().getResource(model) != null;
        System.out.println(String.format(Locale.ROOT, "[desenho] %s (%s) em %.2f %.2f %.2f%s",
                id, context, at.x, at.y, at.z, found ? "" : ", modelo ausente: " + model));
    }
}

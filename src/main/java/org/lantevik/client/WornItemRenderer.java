package org.lantevik.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Draws a worn curio with the game's item renderer, on the head or on the body. The four renderers differ only in
 * which of the two they use.
 */
public abstract class WornItemRenderer implements ICurioRenderer {

    protected enum Place { HEAD, BODY }

    private final Place place;

    protected WornItemRenderer(Place place) {
        this.place = place;
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
            PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
            int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch) {
        matrixStack.pushPose();
        // Starting from the model part keeps the item on the head as it turns, and on the body as it leans when
        // sneaking. Other models get the item at the entity's origin.
        if (renderLayerParent.getModel() instanceof HumanoidModel<?> model) {
            (place == Place.HEAD ? model.head : model.body).translateAndRotate(matrixStack);
        }
        // Model space points y down, so -0.25 lifts the item from the neck to the middle of the head, and 0.25 lowers
        // it onto the chest. The negative scales turn the item upright and to the front.
        if (place == Place.HEAD) {
            matrixStack.translate(0.0, -0.25, 0.0);
            matrixStack.scale(0.625F, -0.625F, -0.625F);
        } else {
            matrixStack.translate(0.0, 0.25, -0.16);
            matrixStack.scale(0.4F, -0.4F, -0.4F);
        }
        Minecraft.getInstance().getItemRenderer().renderStatic(stack,
                place == Place.HEAD ? ItemDisplayContext.HEAD : ItemDisplayContext.FIXED, light,
                OverlayTexture.NO_OVERLAY, matrixStack, renderTypeBuffer, slotContext.entity().level(), 0);
        matrixStack.popPose();
    }
}

// Stand-in for Minecraft 1.21.1's InteractionResultHolder: the outcome of using an item.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {

    /** The client predicts a success; the server, which did the work, consumes. */
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(InteractionResult.PASS, object);
    }

    public InteractionResult getResult() {
        return result;
    }
}

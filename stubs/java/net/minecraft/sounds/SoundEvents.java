// Stand-in for Minecraft 1.21.1's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> NOTE_BLOCK_BELL = Holder.direct(sound("block.note_block.bell"));
    public static final SoundEvent VILLAGER_NO = sound("entity.villager.no");
    public static final SoundEvent CHORUS_FRUIT_TELEPORT = sound("item.chorus_fruit.teleport");

    private static SoundEvent sound(String name) {
        return new SoundEvent(ResourceLocation.parse(name));
    }
}

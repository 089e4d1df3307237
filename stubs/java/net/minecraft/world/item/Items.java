// Stand-in for Minecraft 1.21.1's Items: air, the foods and tools the mod and the console use, and weapons for the cellphone.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /**
     * Food here is only a flag, without the game's nutrition, saturation or eating effects.
     */
    public static final Item COD = register("cod", new Item(new Item.Properties().food()));
    public static final Item COOKED_COD = register("cooked_cod", new Item(new Item.Properties().food()));
    public static final Item SALMON = register("salmon", new Item(new Item.Properties().food()));
    public static final Item COOKED_SALMON = register("cooked_salmon", new Item(new Item.Properties().food()));
    public static final Item TROPICAL_FISH = register("tropical_fish", new Item(new Item.Properties().food()));
    public static final Item PUFFERFISH = register("pufferfish", new Item(new Item.Properties().food()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().food()));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, tool()));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(Tiers.DIAMOND, tool()));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(Tiers.IRON, tool()));
    public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(Tiers.DIAMOND, tool()));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(Tiers.IRON, tool()));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, tool()));
    public static final Item BOW = register("bow", new BowItem(tool()));
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(tool()));
    public static final Item TRIDENT = register("trident", new TridentItem(tool()));
    public static final Item MACE = register("mace", new MaceItem(tool()));

    /**
     * Gives only a stack cap of 1; the game's weapons and tools also carry durability, and its
     * swords and axes attack modifiers.
     */
    private static Item.Properties tool() {
        return new Item.Properties().stacksTo(1);
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), item);
    }
}

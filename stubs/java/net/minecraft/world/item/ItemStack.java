// Stand-in for Minecraft 1.21.1's ItemStack with NeoForge's component accessors: an item, a count and components.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) {
        getItem().releaseUsing(this, level, entity, timeLeft);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        // Falls back only to the given value; the game first looks in the item's default
        // components.
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> T getOrDefault(Supplier<? extends DataComponentType<T>> type, T fallback) {
        return getOrDefault(type.get(), fallback);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        // A null is stored and later returned, where the game removes the component and falls
        // back.
        components.put(type, value);
    }

    public <T> void set(Supplier<? extends DataComponentType<T>> type, T value) {
        set(type.get(), value);
    }

    @Override
    public String toString() {
        return isEmpty() ? "vazio" : count + " " + item + (components.isEmpty() ? "" : " " + components);
    }
}

// Stand-in for Curios 9's curios inventory: an entity has the slots that the mods' entity data give its type, one
// stack each, and an item fits a slot that its item tag lists.
package top.theillusivec4.curios.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosInventory implements ICuriosItemHandler {
    private static final Map<String, Set<String>> ENTITY_SLOTS = new HashMap<>();
    private static final Map<String, Set<String>> SLOT_TAGS = new HashMap<>();
    private static final Map<LivingEntity, CuriosInventory> INVENTORIES = new WeakHashMap<>();

    private final LivingEntity entity;
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    private CuriosInventory(LivingEntity entity, Set<String> slots) {
        this.entity = entity;
        slots.forEach(id -> curios.put(id, new Slot()));
    }

    public static void load(String path, Path file) throws IOException {
        if (path.matches("data/curios/tags/item/[^/]+\\.json")) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            String slot = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
            // Each entry in values is read as a plain item id; unlike real tags, #tag references
            // and object entries are not handled.
            json.getAsJsonArray("values").forEach(item -> SLOT_TAGS.computeIfAbsent(slot, s -> new LinkedHashSet<>()).add(item.getAsString()));
        } else if (path.matches("data/[^/]+/curios/entities/[^/]+\\.json")) {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // Only the entities and slots lists are read; Curios also honours fields such as
            // replace.
            json.getAsJsonArray("entities").forEach(type -> json.getAsJsonArray("slots").forEach(slot -> ENTITY_SLOTS
                    .computeIfAbsent(ResourceLocation.parse(type.getAsString()).toString(), t -> new LinkedHashSet<>()).add(slot.getAsString())));
        }
    }

    public static Optional<ICuriosItemHandler> of(LivingEntity entity) {
        Set<String> slots = ENTITY_SLOTS.get(entity.getEncodeId());
        return slots == null ? Optional.empty() : Optional.of(INVENTORIES.computeIfAbsent(entity, e -> new CuriosInventory(e, slots)));
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }

    @Override
    public Optional<SlotResult> findFirstCurio(Item item) {
        // Only index 0 is checked, which covers every stack since each slot type holds one here.
        for (Map.Entry<String, ICurioStacksHandler> entry : curios.entrySet()) {
            ItemStack stack = entry.getValue().getStacks().getStackInSlot(0);
            if (stack.is(item)) return Optional.of(new SlotResult(new SlotContext(entry.getKey(), entity, 0), stack));
        }
        return Optional.empty();
    }

    public String slotFor(ItemStack stack) {
        for (String id : curios.keySet()) {
            if (curios.get(id).getStacks().getStackInSlot(0).isEmpty()
                    && SLOT_TAGS.getOrDefault(id, Set.of()).contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())
                    && (!(stack.getItem() instanceof ICurioItem curio) || curio.canEquip(new SlotContext(id, entity, 0), stack))) {
                return id;
            }
        }
        throw new IllegalArgumentException("nenhum slot de curio livre aceita " + stack.getItem());
    }

    public String equip(ItemStack stack) {
        String id = slotFor(stack);
        ((Slot) curios.get(id)).stack = stack;
        if (stack.getItem() instanceof ICurioItem curio) {
            SlotContext context = new SlotContext(id, entity, 0);
            curio.getAttributeModifiers(context, uuid(context), stack)
                    .forEach((attribute, modifier) -> entity.getAttribute(attribute).addTransientModifier(modifier));
        }
        return id;
    }

    public ItemStack unequip(Item item) {
        SlotResult worn = findFirstCurio(item).orElseThrow(() -> new IllegalArgumentException(item + " não está equipado"));
        if (item instanceof ICurioItem curio) {
            if (!curio.canUnequip(worn.slotContext(), worn.stack())) throw new IllegalArgumentException(item + " não pode ser retirado");
            curio.getAttributeModifiers(worn.slotContext(), uuid(worn.slotContext()), worn.stack())
                    .forEach((attribute, modifier) -> entity.getAttribute(attribute).removeModifier(modifier.id()));
        }
        ((Slot) curios.get(worn.slotContext().identifier())).stack = ItemStack.EMPTY;
        return worn.stack();
    }

    public void tick() {
        curios.forEach((id, slot) -> {
            ItemStack stack = slot.getStacks().getStackInSlot(0);
            if (stack.getItem() instanceof ICurioItem curio) curio.curioTick(new SlotContext(id, entity, 0), stack);
        });
    }

    private static UUID uuid(SlotContext context) {
        return UUID.nameUUIDFromBytes((context.identifier() + context.index()).getBytes());
    }

    /**
     * Every slot type holds exactly one stack here, whereas Curios sizes each slot type from its
     * slot data.
     */
    private static class Slot implements ICurioStacksHandler, IDynamicStackHandler {
        private ItemStack stack = ItemStack.EMPTY;

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public int getSlots() {
            return 1;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stack;
        }
    }
}

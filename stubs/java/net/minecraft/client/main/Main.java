// Stand-in for the game's client: loads the mods, starts the integrated server and plays the lines typed on stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.common.CuriosInventory;

public class Main {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final ServerPlayer player;

    public Main(MinecraftServer server) {
        this.server = server;
        this.level = server.overworld();
        this.player = server.getPlayer();
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        Main game = new Main(new MinecraftServer());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) game.run(line);
    }

    public void run(String line) {
        System.out.println("> " + line);
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "console" -> server.getCommands().performPrefixedCommand(new CommandSourceStack(null, 4), line.trim().substring(7).trim());
                case "op" -> player.setPermissionLevel(Integer.parseInt(words[1]));
                case "give" -> give(new ItemStack(find(BuiltInRegistries.ITEM, words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1));
                case "hold" -> player.setItemSlot(EquipmentSlot.MAINHAND, take(words[1]));
                case "wear" -> player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(find(BuiltInRegistries.ITEM, words[1])));
                case "equip" -> equip(take(words[1]));
                case "unequip" -> give(curios().unequip(find(BuiltInRegistries.ITEM, words[1])));
                case "effect" -> player.addEffect(new MobEffectInstance(Holder.direct(find(BuiltInRegistries.MOB_EFFECT, words[1])),
                        20 * Integer.parseInt(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0));
                case "use" -> use(player.getMainHandItem());
                case "finish" -> finish(player.getMainHandItem());
                case "release" -> {
                    ItemStack held = player.getMainHandItem();
                    NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(player, held, 0));
                    // In the game, releaseUsing is skipped when the Stop event is canceled; this
                    // stub always calls it.
                    held.releaseUsing(level, player, 0);
                }
                case "summon" -> summon(words[1]);
                case "heal" -> player.setHealth(player.getMaxHealth());
                case "attack" -> living(words[1]).hurt(player.damageSources().playerAttack(player), Float.parseFloat(words[2]));
                case "hurt" -> player.hurt(words.length > 3 ? player.damageSources().mobAttack(living(words[3]))
                        : player.damageSources().generic(), Float.parseFloat(words[1]));
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "time" -> level.setDayTime(words[1].equals("night") ? 13000 : 1000);
                case "mine" -> mine(words[1]);
                case "tooltip" -> tooltip(player.getMainHandItem());
                case "tab" -> tab();
                case "render" -> render();
                case "status" -> status(words.length > 1 ? living(words[1]) : player);
                default -> {
                    if (!words[0].startsWith("/")) throw new IllegalArgumentException("linha desconhecida: " + words[0]);
                    server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line.trim());
                }
            }
        } catch (RuntimeException e) {
            System.out.println("[erro] " + e.getMessage());
        }
    }

    private static <T> T find(Registry<T> registry, String name) {
        T found = registry.get(ResourceLocation.parse(name));
        if (found == null) throw new IllegalArgumentException("desconhecido: " + name);
        return found;
    }

    private LivingEntity living(String number) {
        if (level.getEntity(Integer.parseInt(number)) instanceof LivingEntity living) return living;
        throw new IllegalArgumentException("não há entidade " + number);
    }

    private CuriosInventory curios() {
        return (CuriosInventory) CuriosApi.getCuriosInventory(player).orElseThrow();
    }

    private void give(ItemStack stack) {
        if (!player.getInventory().add(stack)) player.drop(stack, false);
    }

    private ItemStack take(String name) {
        Item item = find(BuiltInRegistries.ITEM, name);
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack.is(item)) {
                inventory.setItem(slot, ItemStack.EMPTY);
                return stack;
            }
        }
        return new ItemStack(item);
    }

    private void equip(ItemStack stack) {
        System.out.println("[curios] " + stack.getItem() + " em " + curios().equip(stack));
    }

    private void use(ItemStack stack) {
        if (player.getCooldowns().isOnCooldown(stack.getItem())) {
            System.out.println("[recarga] " + stack.getItem() + " ainda em recarga");
        } else if (stack.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult() == InteractionResult.PASS
                && stack.getItem() instanceof ICurioItem curio
                && curio.canEquipFromUse(new SlotContext(curios().slotFor(stack), player, 0), stack)) {
            player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            equip(stack);
        }
    }

    /**
     * In the game, the item's finishUsingItem runs first and the Finish event is posted afterwards
     * with its result. This stub posts the event first, never calls finishUsingItem, and only
     * shrinks edible stacks by one.
     */
    private void finish(ItemStack stack) {
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, stack));
        if (stack.getItem().isEdible() && !stack.isEmpty()) {
            System.out.println("[comeu] " + stack.getItem());
            stack.shrink(1);
        }
    }

    private void summon(String type) {
        LivingEntity entity = switch (type) {
            case "zombie" -> new Zombie(level);
            case "pig" -> new Pig(level);
            case "player" -> new ServerPlayer(level, 0);
            default -> throw new IllegalArgumentException("desconhecido: " + type);
        };
        entity.setPos(player.getX() + 2, player.getY(), player.getZ());
        level.addFreshEntity(entity);
        System.out.println("[invocado] " + entity);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) server.tickServer();
        System.out.println("[tempo] " + level.getGameTime());
    }

    /** Progress per tick is speed / hardness / 30 with the right tool, / 100 without. */
    private void mine(String name) {
        Block block = switch (name) {
            case "stone" -> Blocks.STONE;
            case "obsidian" -> Blocks.OBSIDIAN;
            case "crying_obsidian" -> Blocks.CRYING_OBSIDIAN;
            case "dirt" -> Blocks.DIRT;
            default -> throw new IllegalArgumentException("desconhecido: " + name);
        };
        float speed = player.getDestroySpeed(block.defaultBlockState());
        boolean drops = player.hasCorrectToolForDrops(block.defaultBlockState());
        System.out.println(String.format(Locale.ROOT, "[mineração] %s: velocidade %.2f, %d ticks, %s", name, speed,
                (int) Math.ceil(block.hardness() * (drops ? 30 : 100) / speed), drops ? "dropa" : "não dropa"));
    }

    private static void tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.getItem().getDescription()));
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> System.out.println("[dica] " + line.getString()));
    }

    private static void tab() {
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            System.out.println("[aba] " + tab.getDisplayName().getString() + " (ícone " + tab.getIconItem().getItem() + ")");
            tab.getDisplayItems().forEach(stack -> System.out.println("[aba] " + stack.getItem().getDescription().getString()));
        }
    }

    private void render() {
        HumanoidModel<ServerPlayer> model = new HumanoidModel<>();
        RenderLayerParent<ServerPlayer, HumanoidModel<ServerPlayer>> parent = () -> model;
        PoseStack poseStack = new PoseStack();
        curios().getCurios().forEach((id, handler) -> {
            ItemStack stack = handler.getStacks().getStackInSlot(0);
            if (!stack.isEmpty()) CuriosRendererRegistry.getRenderer(stack.getItem()).ifPresentOrElse(
                    renderer -> renderer.render(stack, new SlotContext(id, player, 0), poseStack, parent,
                            new MultiBufferSource() { }, 15728880, 0, 0, 0, player.tickCount, 0, 0),
                    () -> System.out.println("[desenho] " + stack.getItem() + " não é desenhado: sem renderizador"));
        });
    }

    private void status(LivingEntity entity) {
        System.out.println(String.format(Locale.ROOT, "[estado] %s: vida %.2f, posição %s, armadura %.2f, escala %.2f, fogo %d, efeitos %s",
                entity, entity.getHealth(), Level.at(entity.getX(), entity.getY(), entity.getZ()),
                entity.getAttributeValue(Attributes.ARMOR), entity.getAttributeValue(Attributes.SCALE),
                entity.getRemainingFireTicks(), entity.getActiveEffects()));
        if (entity instanceof Player shown) {
            List<ItemStack> carried = new ArrayList<>();
            for (int slot = 0; slot < Inventory.MAIN_SIZE; slot++) carried.add(shown.getInventory().getItem(slot));
            carried.removeIf(ItemStack::isEmpty);
            System.out.println("[estado] recargas " + shown.getCooldowns() + ", mão " + shown.getMainHandItem()
                    + ", cabeça " + shown.getItemBySlot(EquipmentSlot.HEAD) + ", inventário " + carried);
        }
        CuriosApi.getCuriosInventory(entity).ifPresent(curios -> {
            List<String> worn = new ArrayList<>();
            curios.getCurios().forEach((id, handler) -> worn.add(id + "=" + handler.getStacks().getStackInSlot(0)));
            System.out.println("[estado] curios " + worn);
        });
    }
}

// Stand-in for Minecraft 1.21.1's LivingEntity: health, damage through NeoForge's damage events, effects and attributes.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public abstract class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(String type, float width, float height, Level level) {
        super(type, width, height, level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    /**
     * Fixed at 20 for every entity, where the game reads the max health attribute, so a pig has 10
     * there.
     */
    public float getMaxHealth() {
        return 20;
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    @Override
    public boolean isAlive() {
        return !isDeadOrDying();
    }

    /** As in NeoForge: armour (no toughness; generic damage passes it), Pre, the health drops, then Post. */
    public boolean hurt(DamageSource source, float amount) {
        // No hurt cooldown, resistance effect or protection enchantment applies here; in the game
        // a hit soon after another deals only what exceeds the last one, and resistance cuts 20%
        // per level.
        if (isDeadOrDying()) return false;
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        float reduced = source.is(DamageTypes.GENERIC) ? amount : amount * (1 - Math.min(20, Math.max(armor / 5, armor - amount / 2)) / 25);
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount, reduced)).getNewDamage();
        setHealth(health - damage);
        System.out.println(String.format(Locale.ROOT, "[dano] %s levou %.2f (%s): vida %.2f", this, damage, source.type().location().path(), health));
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, amount, damage));
        if (isDeadOrDying()) System.out.println("[morte] " + this + " morreu");
        return true;
    }

    /** Keeps the stronger of two instances of one effect, or the longer at the same level. */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect().value());
        if (old != null && (old.getAmplifier() > instance.getAmplifier()
                || old.getAmplifier() == instance.getAmplifier() && old.getDuration() >= instance.getDuration())) {
            return false;
        }
        effects.put(instance.getEffect().value(), instance);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect.value());
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect.value()) != null;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute.value(), AttributeInstance::new);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return ItemStack.EMPTY;
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    @Override
    public void tick() {
        super.tick();
        // Only counts effects down; in the game poison, wither and regeneration also change health
        // as they tick.
        effects.values().removeIf(effect -> !effect.tick());
    }
}

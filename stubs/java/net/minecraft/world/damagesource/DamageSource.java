// Stand-in for Minecraft 1.21.1's DamageSource: the type of a hit, who caused it and what struck.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(ResourceKey<DamageType> type, Entity causingEntity, Entity directEntity) {
    public boolean is(ResourceKey<DamageType> other) {
        return type.equals(other);
    }

    public Entity getEntity() {
        return causingEntity;
    }

    public Entity getDirectEntity() {
        return directEntity;
    }
}

// Stand-in for Minecraft 1.21.1's Level: a flat world (stone below y 64, air above), its clock and its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean isClientSide;
    protected final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    protected long dayTime;

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isNight() {
        long time = dayTime % 24000;
        return time >= 13000 && time < 23000;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    /**
     * Returns nothing, unlike Minecraft's boolean, and sets the id to the entity's 1-based place
     * in the list, which getEntity looks up.
     */
    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        entity.setId(entities.size());
    }

    public Entity getEntity(int id) {
        return id >= 1 && id <= entities.size() ? entities.get(id - 1) : null;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.isAlive() && entity.getBoundingBox().intersects(area)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public BlockState getBlockState(BlockPos pos) {
        return (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    /**
     * Only prints; unlike Minecraft, no player hears it, and except, volume and pitch are ignored.
     */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[som] " + sound.location() + " em " + at(x, y, z));
    }

    /**
     * Only prints; unlike Minecraft, nothing is damaged or broken and no Explosion is returned.
     */
    public void explode(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        System.out.println("[explosão] força " + radius + " em " + at(x, y, z) + (fire ? ", com fogo" : "") + ", blocos: " + interaction);
    }

    public static String at(double x, double y, double z) {
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }

    public enum ExplosionInteraction {
        NONE
    }
}

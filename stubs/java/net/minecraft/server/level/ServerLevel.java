// Stand-in for Minecraft 1.21.1's ServerLevel: the server's world, which ticks.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel() {
        super(false);
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count,
                             double xOffset, double yOffset, double zOffset, double speed) {
        System.out.println("[partículas] " + count + " " + type.name() + " em " + at(x, y, z));
        // Returns the particle count; Minecraft returns how many players the particles were sent
        // to.
        return count;
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.isAlive()) entity.tick();
        }
    }
}

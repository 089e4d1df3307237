// Stand-in for Minecraft 1.21.1's integrated server: one flat level, the commands, and one operator player at 0.5 64 0.5.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final ServerLevel level = new ServerLevel();
    private final Commands commands = new Commands();
    private final ServerPlayer player = new ServerPlayer(level, 2);

    public MinecraftServer() {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        player.setPos(0.5, 64, 0.5);
        level.addFreshEntity(player);
    }

    public ServerLevel overworld() {
        return level;
    }

    public Commands getCommands() {
        return commands;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    /**
     * Takes no time budget and ticks the one level, where Minecraft's tickServer takes a
     * BooleanSupplier and ticks every level.
     */
    public void tickServer() {
        level.tick();
    }
}

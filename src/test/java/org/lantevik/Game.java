/*
 * Each Game holds one server, its player and a stub console for its whole life, so play calls
 * build on the state left by earlier ones. The mod is loaded before the server is made so its
 * registrations are in place.
 */
package org.lantevik;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModLoader;

/**
 * A fresh server with the mod loaded as the console loads it, played by console lines; play returns what they print.
 */
class Game {
    final MinecraftServer server;
    final ServerPlayer player;
    private final Main console;

    Game(String... lines) throws Exception {
        ModLoader.load();
        server = new MinecraftServer();
        player = server.getPlayer();
        console = new Main(server);
        play(lines);
    }

    String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Main.run prints its own runtime errors as [erro] lines, so those end up in the returned
        // text. The finally block restores System.out if anything else escapes.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) console.run(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Numbers are entity ids in the overworld. A missing id gives null, and an entity that is not
     * living fails the cast.
     */
    LivingEntity entity(int number) {
        return (LivingEntity) server.overworld().getEntity(number);
    }
}

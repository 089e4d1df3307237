// Stand-in for NeoForge's ServerStartingEvent, posted once the server has its level and commands.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStartingEvent extends Event {
}

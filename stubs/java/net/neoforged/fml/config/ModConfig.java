// Stand-in for FancyModLoader's ModConfig: a config spec of a given type, kept by its mod's container.
package net.neoforged.fml.config;

public record ModConfig(Type type, IConfigSpec spec) {
    public enum Type {
        COMMON
    }
}

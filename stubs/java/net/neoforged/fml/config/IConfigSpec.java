// Stand-in for FancyModLoader's IConfigSpec.
package net.neoforged.fml.config;

public interface IConfigSpec {
}

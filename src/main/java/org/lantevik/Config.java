package org.lantevik;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config that Mystical registers. No setting is read anywhere yet, so the spec is built empty.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec SPEC = BUILDER.build();
}

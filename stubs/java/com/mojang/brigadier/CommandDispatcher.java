// Stand-in for Brigadier's CommandDispatcher: literal commands, each guarded by its requirement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** A command the source may not use is unknown to it, as in Brigadier. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Command<S> command = root.find(input.trim().split("\\s+"), 0, source);
        if (command == null) throw new CommandSyntaxException("Comando desconhecido ou incompleto: " + input);
        return command.run(new CommandContext<>(source));
    }
}

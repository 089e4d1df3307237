// Stand-in for Brigadier's LiteralArgumentBuilder; here the built literal is also the command tree's node.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /**
     * Brigadier's builder has no such lookup; its dispatcher parses against built nodes and
     * handles argument nodes too, while this stub matches whole literal words only.
     */
    public Command<S> find(String[] words, int from, S source) {
        if (from == words.length) return command;
        for (LiteralArgumentBuilder<S> child : children) {
            if (child.literal.equals(words[from]) && child.requirement.test(source)) {
                return child.find(words, from + 1, source);
            }
        }
        return null;
    }
}

/*
 * Builds the `/mystical` command tree with two subcommands, `resetcooldowns` and `evolve`, each
 * gated at permission level 2. Both resolve the executing player and fail when the source is not a
 * player. `resetcooldowns` clears item cooldowns on three items. `evolve` puts the mark held in
 * the main hand into the same evolved state `MarkEvolutionHandler` produces at the threshold. Each
 * returns 1 on success and 0 on a handled failure.
 */
package org.lantevik;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MysticalCommands {

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
            Commands.literal("mystical")
                .then(
                    Commands.literal("resetcooldowns")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {
                            // From a console or command block this throws, and Brigadier reports
                            // the exception to the source as a command failure.
                            var player = context.getSource().getPlayerOrException();

                            // Cooldowns are tracked per item, so only these three are cleared and
                            // cooldowns on any other item stay.
                            player.getCooldowns().removeCooldown(Mystical.CELLPHONE.get());
                            player.getCooldowns().removeCooldown(Mystical.STEAMPUNK_CLOCK.get());
                            player.getCooldowns().removeCooldown(Mystical.ODISSEU.get());

                            // `true` also broadcasts the feedback to other operators.
                            context.getSource().sendSuccess(
                                () -> Component.translatable("chat.mystical.cooldowns_reset"),
                                true
                            );

                            // Brigadier treats a positive return as success and 0 as failure.
                            return 1;
                        })
                )
                .then(
                    Commands.literal("evolve")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {
                            var player = context.getSource().getPlayerOrException();
                            // Only the main hand is checked; a mark held in the off hand or worn
                            // in a curio slot is not affected.
                            var stack = player.getMainHandItem();

                            // An empty hand gets the same message as a held non-mark item.
                            if (stack.isEmpty()) {
                                context.getSource().sendFailure(
                                    Component.literal("Segure uma Vita Dei ou Summa Blasphemia na mão principal!")
                                );
                                return 0;
                            }

                            if (stack.getItem() == Mystical.VITA_DEI.get()) {
                                // The flag alone would be enough to stop counting, since the
                                // handler returns early on evolved stacks. Progress is also set to
                                // the threshold to match what natural evolution stores.
                                stack.set(Mystical.IS_EVOLVED, true);
                                stack.set(Mystical.EVOLUTION_PROGRESS, MarkEvolutionHandler.VITA_DEI_THRESHOLD);
                                context.getSource().sendSuccess(
                                    () -> Component.literal("Vita Dei evoluída com sucesso!"), true);
                                return 1;
                            } else if (stack.getItem() == Mystical.SUMMA_BLASPHEMIA.get()) {
                                stack.set(Mystical.IS_EVOLVED, true);
                                stack.set(Mystical.EVOLUTION_PROGRESS, MarkEvolutionHandler.SUMMA_THRESHOLD);
                                context.getSource().sendSuccess(
                                    () -> Component.literal("Summa Blasphemia evoluída com sucesso!"), true);
                                return 1;
                            }

                            // Reached for any held item other than the two marks.
                            context.getSource().sendFailure(
                                Component.literal("Segure uma Vita Dei ou Summa Blasphemia na mão principal!")
                            );
                            return 0;
                        })
                )
        );
    }
}

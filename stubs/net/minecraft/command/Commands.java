// Stand-in for Minecraft's command manager: the dispatcher the mod's commands register with, and
// running a typed text through it (the commands themselves come with the mod).
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;

public class Commands {
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSource> func_197054_a() {
		return dispatcher;
	}

	public int func_197059_a(CommandSource source, String command) {
		String text = command.startsWith("/") ? command.substring(1) : command;
		try {
			return dispatcher.execute(text, source);
		} catch (CommandSyntaxException e) {
			// the error goes to whoever ran it, feedback or not
			if (source.func_197022_f() != null)
				source.func_197022_f().func_145747_a(new StringTextComponent(e.getMessage()), Util.field_240973_b_);
			return 0;
		}
	}
}

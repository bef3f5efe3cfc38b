// Stand-in for brigadier's dispatcher: the registered command trees, and running a text through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		// A second tree under the same literal replaces the first here; brigadier merges them.
		commands.put(command.getLiteral(), command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		for (LiteralArgumentBuilder<S> root : commands.values()) {
			Command<S> command = root.match(new StringReader(input));
			if (command != null)
				return command.run(new CommandContext<>(source, input));
		}
		throw new CommandSyntaxException("Unknown or incomplete command: " + input);
	}
}

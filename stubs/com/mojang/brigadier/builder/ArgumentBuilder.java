// Stand-in for brigadier's argument builder; the built tree is matched against the input directly.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	protected abstract T getThis();

	/** Reads this node's part of the input; false if it does not fit. */
	protected abstract boolean read(StringReader reader);

	/** This node, then a space and one of its children, up to the end of the input: the command to run, or null. */
	public Command<S> match(StringReader reader) {
		if (!read(reader))
			return null;
		if (!reader.canRead())
			return command;
		if (reader.peek() != ' ')
			return null;
		int start = reader.getCursor() + 1;
		for (ArgumentBuilder<S, ?> argument : arguments) {
			reader.setCursor(start);
			Command<S> found = argument.match(reader);
			if (found != null)
				return found;
		}
		return null;
	}
}

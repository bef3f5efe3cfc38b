// Stand-in for brigadier's literal builder: a fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	private LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	protected boolean read(StringReader reader) {
		// Prefix only; match() then requires a space or the end, like brigadier.
		if (!reader.getRemaining().startsWith(literal))
			return false;
		reader.setCursor(reader.getCursor() + literal.length());
		return true;
	}
}

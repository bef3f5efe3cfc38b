// Stand-in for brigadier's message.
package com.mojang.brigadier;

public interface Message {
	String getString();
}

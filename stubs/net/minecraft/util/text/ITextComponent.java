// Stand-in for Minecraft's text component.
package net.minecraft.util.text;

import com.mojang.brigadier.Message;

public interface ITextComponent extends Message {
	String getString();
}

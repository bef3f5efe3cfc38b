// Stand-in for Minecraft's font: records each string drawn instead of drawing it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public record Drawn(String text, float x, float y) {
	}

	public final List<Drawn> drawn = new ArrayList<>();

	public int func_238421_b_(MatrixStack ms, String text, float x, float y, int color) {
		drawn.add(new Drawn(text, x, y));
		return (int) x + 6 * text.length();
	}
}

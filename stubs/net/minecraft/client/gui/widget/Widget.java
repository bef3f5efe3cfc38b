// Stand-in for Minecraft's widget: a place on the screen; rendering it marks it as drawn.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;

public abstract class Widget extends AbstractGui {
	public int field_230690_l_;
	public int field_230691_m_;
	protected int field_230688_j_;
	protected int field_230689_k_;
	public boolean drawn;

	public Widget(int x, int y, int width, int height) {
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
		this.field_230688_j_ = width;
		this.field_230689_k_ = height;
	}

	/**
	 * Draws even a hidden widget here, which the game's widget skips.
	 */
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.drawn = true;
		this.func_230431_b_(ms, mouseX, mouseY, partialTicks);
	}

	public void func_230431_b_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
	}
}

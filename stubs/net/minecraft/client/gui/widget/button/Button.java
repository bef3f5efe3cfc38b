// Stand-in for Minecraft's button: pressing it runs its press action.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;

public class Button extends Widget {
	protected final Button.IPressable onPress;

	public Button(int x, int y, int width, int height, Button.IPressable onPress) {
		super(x, y, width, height);
		this.onPress = onPress;
	}

	public void func_230930_b_() {
		this.onPress.onPress(this);
	}

	public interface IPressable {
		void onPress(Button button);
	}
}

// Stand-in for Minecraft's client: the local player, the client world, and the screen open on it
// with its font, textures and keyboard.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
	private static Minecraft instance;
	public ClientPlayerEntity field_71439_g;
	public ClientWorld field_71441_e;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final KeyboardListener field_195559_v = new KeyboardListener();
	private final TextureManager textureManager = new TextureManager();
	public Screen field_71462_r;

	public Minecraft(ClientWorld world) {
		this.field_71441_e = world;
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/** Shows a screen in a window of a fixed size, closing the one open before. */
	public void func_147108_a(Screen screen) {
		if (field_71462_r != null)
			field_71462_r.func_231164_f_();
		field_71462_r = screen;
		if (screen != null)
			screen.func_231158_b_(this, 427, 240);
	}

	/** Closes the open screen, and the client's container with it. */
	public void closeScreenOnly() {
		func_147108_a(null);
		if (field_71439_g != null)
			field_71439_g.field_71070_bA = field_71439_g.field_71069_bz;
	}
}

// Stand-in for Minecraft's texture manager: binding a texture remembers it, and a texture that is
// not on the class path under assets/ gets a warning, as the game gives one.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public ResourceLocation bound;

	public void func_110577_a(ResourceLocation texture) {
		this.bound = texture;
		if (!exists(texture))
			System.out.println("WARN: missing texture " + texture);
	}

	public static boolean exists(ResourceLocation texture) {
		return TextureManager.class.getClassLoader().getResource("assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) != null;
	}
}

/*
 * Draws a 200 by 200 client panel for NewtestkitapguiGui.GuiContainerMod with a column of five
 * image buttons, and sends each click both to the server and to the local handler. The constructor
 * copies the world, block position and entity from the container. The setup method then builds the
 * buttons, stores each one in the guistate map shared with NewtestkitapguiGui, and adds it to the
 * screen. Each frame, the background method lays down two textures, and func_231046_a_ catches key
 * code 256 before the default key handling runs.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.ImageButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class NewtestkitapguiGuiWindow extends ContainerScreen<NewtestkitapguiGui.GuiContainerMod> {
	private World world;
	/**
	 * Block position copied from the container. Every button message and every local handler call
	 * gets these three values unchanged.
	 */
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as NewtestkitapguiGui.guistate, so entries written here are
	 * visible there. Because it is static it outlives any one screen, and each later setup
	 * replaces the entries under the same keys.
	 */
	private final static HashMap guistate = NewtestkitapguiGui.guistate;
	ImageButton imagebutton_newshopbutton;
	ImageButton imagebutton_jobselectscreen;
	ImageButton imagebutton_tasksselectscreen;
	ImageButton imagebutton_profilebutton;
	ImageButton imagebutton_10_tl2;

	public NewtestkitapguiGuiWindow(NewtestkitapguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size, 200 by 200. The background method subtracts these from the screen size to
		// centre the first texture.
		this.field_146999_f = 200;
		this.field_147000_g = 200;
	}

	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/newtestkitapgui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true set in func_231158_b_. The two calls must stay paired, or the setting
		// carries on after this screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Buttons start 18 pixels apart (15, 33, 51, 69, 87) but each is 20 high, so neighbours
		// share 2 pixel rows. Each 100 by 40 atlas holds the normal image at v 0 and, through the
		// offset of 20, a second state directly below it.
		this.imagebutton_newshopbutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 15, 100, 20, 0, 0, 20,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newshopbutton.png"), 100, 40, e -> {
					// Index 0 names this button in both the server message and the local call. Any
					// renumbering must change both together.
					MivotraMod.PACKET_HANDLER.sendToServer(new NewtestkitapguiGui.ButtonPressedMessage(0, x, y, z));
					NewtestkitapguiGui.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_newshopbutton", imagebutton_newshopbutton);
		this.func_230480_a_(imagebutton_newshopbutton);
		this.imagebutton_jobselectscreen = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 33, 100, 20, 0, 0, 20,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_jobselectscreen.png"), 100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewtestkitapguiGui.ButtonPressedMessage(1, x, y, z));
					NewtestkitapguiGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_jobselectscreen", imagebutton_jobselectscreen);
		this.func_230480_a_(imagebutton_jobselectscreen);
		this.imagebutton_tasksselectscreen = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 51, 100, 20, 0, 0, 20,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_tasksselectscreen.png"), 100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewtestkitapguiGui.ButtonPressedMessage(2, x, y, z));
					NewtestkitapguiGui.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_tasksselectscreen", imagebutton_tasksselectscreen);
		this.func_230480_a_(imagebutton_tasksselectscreen);
		this.imagebutton_profilebutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 69, 100, 20, 0, 0, 20,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_profilebutton.png"), 100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewtestkitapguiGui.ButtonPressedMessage(3, x, y, z));
					NewtestkitapguiGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_profilebutton", imagebutton_profilebutton);
		this.func_230480_a_(imagebutton_profilebutton);
		this.imagebutton_10_tl2 = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 87, 100, 20, 0, 0, 20,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_10_tl2.png"), 100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewtestkitapguiGui.ButtonPressedMessage(4, x, y, z));
					NewtestkitapguiGui.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_10_tl2", imagebutton_10_tl2);
		this.func_230480_a_(imagebutton_10_tl2);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Example: a 427-wide screen and a 200-wide panel give k = (427 - 200) / 2 = 113, because
		// integer division drops the half.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// This texture is drawn after the centred one, at the panel offset shifted by -1 and +1,
		// so it lies over it wherever they overlap. A new ResourceLocation is built on every
		// frame.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/jobscreen.png"));
		func_238463_a_(ms, this.field_147003_i + -1, this.field_147009_r + 1, 0, 0, 200, 200, 200, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and is consumed by returning true.
		// Every other key goes to the default handling.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}
}

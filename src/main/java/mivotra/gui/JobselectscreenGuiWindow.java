/*
 * Client screen for choosing a job: it draws two stacked 200 by 200 textures, five text labels and
 * five image buttons. The constructor copies the player, world and position from the
 * JobselectscreenGui container. Each button callback passes that position in a
 * ButtonPressedMessage and in a local handleButtonAction call, using ids 0 to 4 in creation order.
 * The buttons are also stored in the shared guistate map under keys built from their field names.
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
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class JobselectscreenGuiWindow extends ContainerScreen<JobselectscreenGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * The same map object as JobselectscreenGui.guistate, so entries put here are visible there.
	 */
	private final static HashMap guistate = JobselectscreenGui.guistate;
	ImageButton imagebutton_minerbutton;
	ImageButton imagebutton_lumberjackbutton;
	ImageButton imagebutton_builderbutton;
	ImageButton imagebutton_farmerbutton;
	ImageButton imagebutton_hunterbutton;

	public JobselectscreenGuiWindow(JobselectscreenGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both set to 200, the values used as the drawn width and height in func_230450_a_ and
		// matching the size of both textures.
		this.field_146999_f = 200;
		this.field_147000_g = 200;
	}

	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/jobselectscreen.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: func_230446_a_ draws before the parent render and func_230459_a_ after
		// it, so the first sits below the container content and the last on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the first texture: on a screen 480 wide, k = (480 - 200) / 2 = 140, and l is
		// found the same way from the height.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// The second texture is drawn over the first at the field_147003_i / field_147009_r
		// origin, shifted one pixel left and one down, while the blending enabled above is still
		// on.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/jobscreen.png"));
		this.func_238463_a_(ms, this.field_147003_i + -1, this.field_147009_r + 1, 0, 0, 200, 200, 200, 200);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here by calling func_71053_j on the player; every other key
		// falls through to the parent handling.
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

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Labels start at x 122, four pixels right of the buttons, which begin at 18 and are 100
		// wide. Each label's y is the matching button's y plus 6, stepping by 18.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.mivotra.jobselectscreen.label_miner").getString(), 122, 21, -12829636);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.mivotra.jobselectscreen.label_lumberjack").getString(), 122, 39, -12829636);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.mivotra.jobselectscreen.label_builder").getString(), 122, 57, -12829636);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.mivotra.jobselectscreen.label_farmer").getString(), 122, 75, -12829636);
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.mivotra.jobselectscreen.label_hunter").getString(), 122, 93, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the func_197967_a(true) set in func_231158_b_, so that flag is on only while this
		// screen is open.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// Each call builds fresh buttons and overwrites their guistate entries, so after a re-init
		// the map refers to the latest set rather than the discarded one.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// Each button is 100 by 20, placed 18 across, with rows 18 apart starting 15 down. Its 100
		// by 40 atlas holds two 20-pixel rows, and the 20 passed before the texture is the step to
		// the second row. A click sends the id to the server and also runs the same action
		// locally.
		this.imagebutton_minerbutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 15, 100, 20, 0, 0, 20, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_minerbutton.png"),
				100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new JobselectscreenGui.ButtonPressedMessage(0, x, y, z));
					JobselectscreenGui.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_minerbutton", imagebutton_minerbutton);
		this.func_230480_a_(imagebutton_minerbutton);
		this.imagebutton_lumberjackbutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 33, 100, 20, 0, 0, 20, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_lumberjackbutton.png"),
				100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new JobselectscreenGui.ButtonPressedMessage(1, x, y, z));
					JobselectscreenGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_lumberjackbutton", imagebutton_lumberjackbutton);
		this.func_230480_a_(imagebutton_lumberjackbutton);
		this.imagebutton_builderbutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 51, 100, 20, 0, 0, 20, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_builderbutton.png"),
				100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new JobselectscreenGui.ButtonPressedMessage(2, x, y, z));
					JobselectscreenGui.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_builderbutton", imagebutton_builderbutton);
		this.func_230480_a_(imagebutton_builderbutton);
		this.imagebutton_farmerbutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 69, 100, 20, 0, 0, 20, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_farmerbutton.png"),
				100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new JobselectscreenGui.ButtonPressedMessage(3, x, y, z));
					JobselectscreenGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_farmerbutton", imagebutton_farmerbutton);
		this.func_230480_a_(imagebutton_farmerbutton);
		this.imagebutton_hunterbutton = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 87, 100, 20, 0, 0, 20, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_hunterbutton.png"),
				100, 40, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new JobselectscreenGui.ButtonPressedMessage(4, x, y, z));
					JobselectscreenGui.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_hunterbutton", imagebutton_hunterbutton);
		this.func_230480_a_(imagebutton_hunterbutton);
	}
}

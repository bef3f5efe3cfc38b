/*
 * Client-side screen for a NewmaininfobookguiGui container that draws layered textures, two lines
 * of text and five image buttons. The constructor copies the world, the x/y/z position and the
 * entity from the container, and each button sends those values to the server. func_231158_b_
 * builds the buttons from positions relative to field_147003_i and field_147009_r and records each
 * one in the guistate map shared with NewmaininfobookguiGui. func_231164_f_ passes false to the
 * same func_197967_a call that func_231158_b_ passes true to.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.Tipinfonewmainpagevalue2Procedure;
import mivotra.procedures.Tipu130nfoNewmainpageValueProcedure;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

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
public class NewmaininfobookguiGuiWindow extends ContainerScreen<NewmaininfobookguiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Shared static map, not a copy, so buttons stored here under "button:" keys are visible to
	 * NewmaininfobookguiGui.
	 */
	private final static HashMap guistate = NewmaininfobookguiGui.guistate;
	ImageButton imagebutton_newshopp;
	ImageButton imagebutton_newjobsbutton;
	ImageButton imagebutton_newprofilebutton185;
	ImageButton imagebutton_coinnewbutton185;
	ImageButton imagebutton_votebutton;

	public NewmaininfobookguiGuiWindow(NewmaininfobookguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 199 by 190 match the sizes used for the texture draws in func_230450_a_.
		this.field_146999_f = 199;
		this.field_147000_g = 190;
	}

	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/newmaininfobookgui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ runs before super and func_230459_a_ after it, so what super draws sits
		// between those two calls.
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
		// Centres the texture with integer division, e.g. a width of 427 gives (427 - 199) / 2 =
		// 114.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/newinfobookscreen185.png"));
		// Drawn after the centred texture so it covers it, offset one pixel up from
		// field_147009_r.
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + -1, 0, 0, 199, 190, 199, 190);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/mainpagebuttonhovered.png"));
		// The 21 by 21 square at offset 3 ends at 3 + 21 = 24, exactly where the first button
		// begins.
		this.func_238463_a_(ms, this.field_147003_i + 3, this.field_147009_r + 3, 0, 0, 21, 21, 21, 21);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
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
		// Each procedure gets a one-entry map {"entity": entity} built through a stream, and the
		// text it returns is drawn at x 8. The two lines sit at y 26 and 40, 14 pixels apart.
		this.field_230712_o_.func_238421_b_(ms, Tipu130nfoNewmainpageValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 8, 26, -12829636);
		this.field_230712_o_.func_238421_b_(ms, Tipinfonewmainpagevalue2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 8, 40, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the true passed to func_197967_a in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Paired with the false passed in func_231164_f_.
		minecraft.field_195559_v.func_197967_a(true);
		// ImageButton takes a 43 by 32 texture with a y step of 16, so its 16-pixel-high button
		// uses the two 16-pixel halves, 16 + 16 = 32. The top-row buttons start at offsets 24, 67,
		// 110 and 153, each 43 apart, so they touch and the last one ends at 196, inside the 199
		// width.
		this.imagebutton_newshopp = new ImageButton(this.field_147003_i + 24, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newshopp.png"),
				43, 32, e -> {
					// The index sent here (0 to 4) must match the index passed to
					// handleButtonAction on the next line. The server message is sent first, then
					// the same action runs on the client.
					MivotraMod.PACKET_HANDLER.sendToServer(new NewmaininfobookguiGui.ButtonPressedMessage(0, x, y, z));
					NewmaininfobookguiGui.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_newshopp", imagebutton_newshopp);
		this.func_230480_a_(imagebutton_newshopp);
		this.imagebutton_newjobsbutton = new ImageButton(this.field_147003_i + 67, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newjobsbutton.png"),
				43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewmaininfobookguiGui.ButtonPressedMessage(1, x, y, z));
					NewmaininfobookguiGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_newjobsbutton", imagebutton_newjobsbutton);
		this.func_230480_a_(imagebutton_newjobsbutton);
		this.imagebutton_newprofilebutton185 = new ImageButton(this.field_147003_i + 110, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newprofilebutton185.png"), 43, 32, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new NewmaininfobookguiGui.ButtonPressedMessage(2, x, y, z));
			NewmaininfobookguiGui.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_newprofilebutton185", imagebutton_newprofilebutton185);
		this.func_230480_a_(imagebutton_newprofilebutton185);
		this.imagebutton_coinnewbutton185 = new ImageButton(this.field_147003_i + 153, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_coinnewbutton185.png"),
				43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewmaininfobookguiGui.ButtonPressedMessage(3, x, y, z));
					NewmaininfobookguiGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_coinnewbutton185", imagebutton_coinnewbutton185);
		this.func_230480_a_(imagebutton_coinnewbutton185);
		// The vote button is 32 wide, so its texture is 32 by 32. At y offset 171 its 16-pixel
		// height ends at 187, inside the 190 height.
		this.imagebutton_votebutton = new ImageButton(this.field_147003_i + 7, this.field_147009_r + 171, 32, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_votebutton.png"), 32, 32, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new NewmaininfobookguiGui.ButtonPressedMessage(4, x, y, z));
			NewmaininfobookguiGui.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_votebutton", imagebutton_votebutton);
		this.func_230480_a_(imagebutton_votebutton);
	}
}

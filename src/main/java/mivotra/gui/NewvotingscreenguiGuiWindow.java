/*
 * Builds the client panel for a vote screen, 199 by 190, from the world, block position and entity
 * that the constructor copies from the container. The setup method stores six buttons in the
 * guistate map shared with NewvotingscreenguiGui. Each click sends its index to the server and
 * also runs the local handler with the same index. On every frame the text and background methods
 * wrap the entity in a new one-entry map under the key "entity" and pass it to four procedures,
 * whose results supply the text and decide which icons are drawn.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.IffgifttakeableProcedure;
import mivotra.procedures.IffgiftuntakeableProcedure;
import mivotra.procedures.MyvotesProcedure;
import mivotra.procedures.VotedplayerProcedure;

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

/**
 * Client-only screen for NewvotingscreenguiGui.GuiContainerMod. It shows a row of five image
 * buttons, a gift button over the gift icon, two text lines from procedures, and status icons
 * chosen on every frame.
 */
@OnlyIn(Dist.CLIENT)
public class NewvotingscreenguiGuiWindow extends ContainerScreen<NewvotingscreenguiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Same object as NewvotingscreenguiGui.guistate, so the button entries written during setup
	 * can be seen there. Each later setup replaces entries under the same keys.
	 */
	private final static HashMap guistate = NewvotingscreenguiGui.guistate;
	ImageButton imagebutton_newshopp;
	ImageButton imagebutton_newjobsbutton;
	ImageButton imagebutton_newprofilebutton185;
	ImageButton imagebutton_coinnewbutton185;
	ImageButton imagebutton_mainpagebutton;
	ImageButton imagebutton_giftbox;

	public NewvotingscreenguiGuiWindow(NewvotingscreenguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size, 199 by 190. The background method centres the first texture with these
		// values, and the overlay drawn last uses the same dimensions.
		this.field_146999_f = 199;
		this.field_147000_g = 190;
	}

	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/newvotingscreengui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Each call builds a new map holding only "entity" and runs the procedure again on every
		// frame, so the text follows the entity's current data. The second line is drawn 12 pixels
		// lower, at 9,38, in the same colour.
		this.field_230712_o_.func_238421_b_(ms, MyvotesProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 9, 26, -12829636);
		this.field_230712_o_.func_238421_b_(ms, VotedplayerProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 9, 38, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true set in func_231158_b_. Keep the two calls paired.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The four 43-wide tabs sit edge to edge at 24, 67, 110 and 153, ending at 196 inside the
		// 199-wide panel. The main page button fills 3 to 24 in front of them. Each 43 by 32 atlas
		// keeps its second state 16 pixels below the first.
		this.imagebutton_newshopp = new ImageButton(this.field_147003_i + 24, this.field_147009_r + 3, 43, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newshopp.png"), 43, 32, e -> {
					// The index, 0 to 5, is the only button-specific value in the message, and the
					// local call gets the same one. Any renumbering must keep the two in step.
					MivotraMod.PACKET_HANDLER.sendToServer(new NewvotingscreenguiGui.ButtonPressedMessage(0, x, y, z));
					NewvotingscreenguiGui.handleButtonAction(entity, 0, x, y, z);
				});
		guistate.put("button:imagebutton_newshopp", imagebutton_newshopp);
		this.func_230480_a_(imagebutton_newshopp);
		this.imagebutton_newjobsbutton = new ImageButton(this.field_147003_i + 67, this.field_147009_r + 3, 43, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newjobsbutton.png"), 43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewvotingscreenguiGui.ButtonPressedMessage(1, x, y, z));
					NewvotingscreenguiGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_newjobsbutton", imagebutton_newjobsbutton);
		this.func_230480_a_(imagebutton_newjobsbutton);
		this.imagebutton_newprofilebutton185 = new ImageButton(this.field_147003_i + 110, this.field_147009_r + 3, 43, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newprofilebutton185.png"), 43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewvotingscreenguiGui.ButtonPressedMessage(2, x, y, z));
					NewvotingscreenguiGui.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_newprofilebutton185", imagebutton_newprofilebutton185);
		this.func_230480_a_(imagebutton_newprofilebutton185);
		this.imagebutton_coinnewbutton185 = new ImageButton(this.field_147003_i + 153, this.field_147009_r + 3, 43, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_coinnewbutton185.png"), 43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewvotingscreenguiGui.ButtonPressedMessage(3, x, y, z));
					NewvotingscreenguiGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_coinnewbutton185", imagebutton_coinnewbutton185);
		this.func_230480_a_(imagebutton_coinnewbutton185);
		// The main page button is square, 21 by 21, and uses a 21 by 42 atlas with the same
		// two-state layout. It sends index 4.
		this.imagebutton_mainpagebutton = new ImageButton(this.field_147003_i + 3, this.field_147009_r + 3, 21, 21, 0, 0, 21,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_mainpagebutton.png"), 21, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewvotingscreenguiGui.ButtonPressedMessage(4, x, y, z));
					NewvotingscreenguiGui.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_mainpagebutton", imagebutton_mainpagebutton);
		this.func_230480_a_(imagebutton_mainpagebutton);
		// The gift button covers the 8x8 gift icon at 78,-8, above the panel's top edge. It is not
		// gated: GiftboxbuttonproduceProcedure itself checks that the gift is ready.
		this.imagebutton_giftbox = new ImageButton(this.field_147003_i + 78, this.field_147009_r + -8, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_giftbox.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewvotingscreenguiGui.ButtonPressedMessage(5, x, y, z));
					NewvotingscreenguiGui.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_giftbox", imagebutton_giftbox);
		this.func_230480_a_(imagebutton_giftbox);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Example: a 427-wide screen gives k = (427 - 199) / 2 = 114 after integer division.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// IffgiftuntakeableProcedure is evaluated separately for each of the two sleep icons, at
		// 77,-6 and 82,-11. A true result from a call draws its icon, and both icons stick out
		// above the panel's top edge.
		if (IffgiftuntakeableProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new,
				(_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/sleep.png"));
			func_238463_a_(ms, this.field_147003_i + 77, this.field_147009_r + -6, 0, 0, 8, 8, 8, 8);
		}
		if (IffgiftuntakeableProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new,
				(_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/sleep.png"));
			func_238463_a_(ms, this.field_147003_i + 82, this.field_147009_r + -11, 0, 0, 8, 8, 8, 8);
		}
		// The alert icon sits at 78,-8 with size 8 by 8, exactly where the gift button is, so the
		// clickable area and the alert line up.
		if (IffgifttakeableProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new,
				(_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/giftalert.png"));
			func_238463_a_(ms, this.field_147003_i + 78, this.field_147009_r + -8, 0, 0, 8, 8, 8, 8);
		}
		// This 199 by 190 texture at 0,-1 is drawn last, so it lies over every earlier layer it
		// overlaps. That includes the lowest rows of the first sleep icon, which reaches down to
		// row 1.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/newinfobookscreen185.png"));
		func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + -1, 0, 0, 199, 190, 199, 190);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the player and returns true, so no further
		// handling runs. Every other key falls through to the default handler.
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

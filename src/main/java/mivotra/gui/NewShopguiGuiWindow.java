/*
 * Client-side screen for a shop container. It draws a 199 by 190 panel and puts a small marker on
 * each of twelve item slots whose discount check passes. It prints the player's money and twelve
 * prices and lays out nineteen image buttons. The constructor copies the world, position and
 * entity from the container, and the draw passes and button callbacks read those copies on every
 * frame or click. Each button press is sent to the server as a numbered message and also run on
 * the client through NewShopguiGui.handleButtonAction with the same number, and every button is
 * published in the static guistate map shared with NewShopguiGui.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.Ifdiscountslot0Procedure;
import mivotra.procedures.Ifdiscountslot10Procedure;
import mivotra.procedures.Ifdiscountslot11Procedure;
import mivotra.procedures.Ifdiscountslot1Procedure;
import mivotra.procedures.Ifdiscountslot2Procedure;
import mivotra.procedures.Ifdiscountslot3Procedure;
import mivotra.procedures.Ifdiscountslot4Procedure;
import mivotra.procedures.Ifdiscountslot5Procedure;
import mivotra.procedures.Ifdiscountslot6Procedure;
import mivotra.procedures.Ifdiscountslot7Procedure;
import mivotra.procedures.Ifdiscountslot8Procedure;
import mivotra.procedures.Ifdiscountslot9Procedure;
import mivotra.procedures.PlayermoneyshowValueProcedure;
import mivotra.procedures.Shoppricevalue10Procedure;
import mivotra.procedures.Shoppricevalue11Procedure;
import mivotra.procedures.Shoppricevalue12Procedure;
import mivotra.procedures.Shoppricevalue1Procedure;
import mivotra.procedures.Shoppricevalue2Procedure;
import mivotra.procedures.Shoppricevalue3Procedure;
import mivotra.procedures.Shoppricevalue4Procedure;
import mivotra.procedures.Shoppricevalue5Procedure;
import mivotra.procedures.Shoppricevalue6Procedure;
import mivotra.procedures.Shoppricevalue7Procedure;
import mivotra.procedures.Shoppricevalue8Procedure;
import mivotra.procedures.Shoppricevalue9Procedure;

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
 * Restricted to the client distribution, so this class must only be referenced from client-side
 * code.
 */
@OnlyIn(Dist.CLIENT)
public class NewShopguiGuiWindow extends ContainerScreen<NewShopguiGui.GuiContainerMod> {
	/**
	 * World and entity are copied from the container once in the constructor; every procedure call
	 * and button callback uses these copies instead of going back to the container.
	 */
	private World world;
	/**
	 * Block position sent unchanged with every ButtonPressedMessage and handleButtonAction call,
	 * so the server and the client act on the same coordinates.
	 */
	private int x, y, z;
	/**
	 * Passed under the key "entity" to each discount and price procedure, and to
	 * handleButtonAction on each press.
	 */
	private PlayerEntity entity;
	/**
	 * The same map instance as NewShopguiGui.guistate, so buttons stored here under "button:<field
	 * name>" keys are visible to any code holding that map; each re-initialisation overwrites
	 * those entries with the new button objects.
	 */
	private static final HashMap guistate = NewShopguiGui.guistate;
	/**
	 * Each button field is reassigned every time the init override runs, so a reference kept from
	 * an earlier layout points to a widget that has been replaced.
	 */
	ImageButton imagebutton_newjobsbutton;
	ImageButton imagebutton_newprofilebutton185;
	ImageButton imagebutton_coinnewbutton185;
	ImageButton imagebutton_mainpagebutton;
	ImageButton imagebutton_ileributton;
	ImageButton imagebutton_geributton;
	/**
	 * The twelve plus buttons form a 4 by 3 grid that matches the discount markers and price
	 * texts; imagebutton_plus has id 6 and imagebutton_plusN has id 6 + N.
	 */
	ImageButton imagebutton_plus;
	ImageButton imagebutton_plus1;
	ImageButton imagebutton_plus2;
	ImageButton imagebutton_plus3;
	ImageButton imagebutton_plus4;
	ImageButton imagebutton_plus5;
	ImageButton imagebutton_plus6;
	ImageButton imagebutton_plus7;
	ImageButton imagebutton_plus8;
	ImageButton imagebutton_plus9;
	ImageButton imagebutton_plus10;
	ImageButton imagebutton_plus11;
	ImageButton imagebutton_coin;

	/**
	 * The panel size is set here, before the library's init computes the left and top offsets from
	 * it, so every later offset assumes a 199 by 190 panel.
	 */
	public NewShopguiGuiWindow(NewShopguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 199;
		this.field_147000_g = 190;
	}

	/**
	 * First background layer, drawn at the centred origin that the background pass computes.
	 */
	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/new_shopgui.png");

	/**
	 * Per-frame entry point; it draws in three layers, each on top of the one before.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The backdrop is drawn first so that it stays beneath the panel.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		// The hovered-item tooltip is drawn last so that it stays above the slots and buttons.
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	/**
	 * Background pass: binds each texture and blits it, with later draws covering earlier ones, so
	 * the discount markers land on top of the full-size screen image and the 100 by 20 image comes
	 * last.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Clears any colour tint left by earlier rendering, and turns on blending so that
		// transparent texture pixels show what lies underneath.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel. For example, with a 427 by 240 screen, k = (427 - 199) / 2 = 114 and
		// l = (240 - 190) / 2 = 25; integer division drops any odd leftover pixel.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		// The drawn size and the full texture size both equal the panel size, so the whole image
		// is drawn once with no scaling or tiling.
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f,
				this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("mivotra:textures/screens/newshopbutton.png"));
		this.func_238463_a_(ms, this.field_147003_i + 49, this.field_147009_r + 31, 0, 0, -1, -1, -1, -1);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("mivotra:textures/screens/newshopscreen.png"));
		// Same size as the panel, drawn at the stored left and top offsets, so it lies over the
		// first layer.
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 199, 190, 199, 190);

		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("mivotra:textures/screens/newshopbuttonvered185.png"));
		// A 43 by 16 strip at offset 24,3; it fills the space before the three 43-wide tab buttons
		// that start at 67, 110 and 153 (24 + 43 = 67).
		this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r + 3, 0, 0, 43, 16, 43, 16);

		// Twelve discount checks, one per slot, each given a fresh map that holds only the player
		// entity; a true result draws an 8 by 8 marker. Slots run left to right in rows of four,
		// at x offsets 26, 63, 99, 135 and y offsets 76, 122, 167, so slot 5 is the second column
		// of the second row at 63,122.
		if (Ifdiscountslot0Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 26, this.field_147009_r + 76, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot1Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 63, this.field_147009_r + 76, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot2Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 99, this.field_147009_r + 76, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot3Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 76, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot4Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 26, this.field_147009_r + 122, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot5Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 63, this.field_147009_r + 122, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot6Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 99, this.field_147009_r + 122, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot7Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 122, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot8Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 26, this.field_147009_r + 167, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot9Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 63, this.field_147009_r + 167, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot10Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 99, this.field_147009_r + 167, 0, 0, 8, 8, 8, 8);
		}
		if (Ifdiscountslot11Procedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("entity", entity))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("mivotra:textures/screens/discount.png"));
			this.func_238463_a_(ms, this.field_147003_i + 135, this.field_147009_r + 167, 0, 0, 8, 8, 8, 8);
		}
		// Drawn after the markers, at the same offset 49,31 as the earlier newshopbutton layer and
		// 100 by 20 in size. It exactly fills the gap between the 10-wide buttons at 39 and 149
		// (39 + 10 = 49, 49 + 100 = 149).
		Minecraft.func_71410_x().func_110434_K()
				.func_110577_a(new ResourceLocation("mivotra:textures/screens/newshopscreenimage.png"));
		this.func_238463_a_(ms, this.field_147003_i + 49, this.field_147009_r + 31, 0, 0, 100, 20, 100, 20);
		// Turns blending back off so that later rendering does not inherit it.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 closes the player's open container on the client and reports the key as
	 * handled; every other key goes to the default handling.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	/**
	 * Adds nothing to the per-tick update and only passes it through to the base class.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	/**
	 * Text pass. Coordinates here carry no left or top offset, yet they line up with the
	 * background grid: price 1 at 35,75 sits just right of the slot-0 marker at 26,76 (26 + 8 =
	 * 34). Each procedure is called every frame with a new map holding the entity, so the shown
	 * values follow changes without any refresh step.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Money text at 108,36, just right of the 16 by 16 id-18 button at offset 87,33 (87 + 16 =
		// 103).
		this.field_230712_o_.func_238421_b_(ms,
				PlayermoneyshowValueProcedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				108f, 36f, -1);
		// Prices 1 to 12 follow the discount slot order shifted by one: Shoppricevalue(N + 1)
		// belongs to slot N, and all twelve use the same colour value.
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue1Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				35f, 75f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue2Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				71f, 75f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue3Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				107f, 75f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue4Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				143f, 75f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue5Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				35f, 121f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue6Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				71f, 121f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue7Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				107f, 121f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue8Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				143f, 121f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue9Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				35f, 166f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue10Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				71f, 166f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue11Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				107f, 166f, -12829636);
		this.field_230712_o_.func_238421_b_(ms,
				Shoppricevalue12Procedure.executeProcedure(
						Stream.of(new AbstractMap.SimpleEntry<>("entity", entity))
								.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)),
				143f, 166f, -12829636);
	}

	/**
	 * Turns held-key repeat off after the base close handling, undoing the switch made in the init
	 * override.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * Runs when the screen first opens and again on every resize. The base call recomputes the
	 * left and top offsets, so every button below is rebuilt at the new position and added again.
	 */
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Enables held-key repeat while this screen is open; the close override disables it again.
		minecraft.field_195559_v.func_197967_a(true);
		// Each button gets a position, a size, a texture start of 0,0 and a hover offset equal to
		// its height, with a texture twice that height, so the lower half is shown while the
		// pointer is over it. The press sends the button id to the server and also runs the same
		// action locally, and both depend on x, y, z and entity set in the constructor.
		imagebutton_newjobsbutton = new ImageButton(this.field_147003_i + 67, this.field_147009_r + 3, 43, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newjobsbutton.png"), 43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(0, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 0, x, y, z);
				});
		// Stored in the shared map under a key built from the field name before being added to the
		// screen.
		guistate.put("button:imagebutton_newjobsbutton", imagebutton_newjobsbutton);
		// Adds the button to the screen so that it is drawn and receives clicks.
		this.func_230480_a_(imagebutton_newjobsbutton);
		imagebutton_newprofilebutton185 = new ImageButton(this.field_147003_i + 110, this.field_147009_r + 3, 43, 16, 0,
				0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newprofilebutton185.png"), 43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(1, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_newprofilebutton185", imagebutton_newprofilebutton185);
		this.func_230480_a_(imagebutton_newprofilebutton185);
		imagebutton_coinnewbutton185 = new ImageButton(this.field_147003_i + 153, this.field_147009_r + 3, 43, 16, 0, 0,
				16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_coinnewbutton185.png"), 43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(2, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_coinnewbutton185", imagebutton_coinnewbutton185);
		this.func_230480_a_(imagebutton_coinnewbutton185);
		// Id 3 is a 21 by 21 button at the top-left corner; it ends at offset 24, where the 43 by
		// 16 strip drawn in the background pass begins.
		imagebutton_mainpagebutton = new ImageButton(this.field_147003_i + 3, this.field_147009_r + 3, 21, 21, 0, 0, 21,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_mainpagebutton.png"), 21, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(3, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_mainpagebutton", imagebutton_mainpagebutton);
		this.func_230480_a_(imagebutton_mainpagebutton);
		// Ids 4 and 5 frame the 100-wide image at offset 49,31: the id-5 button ends at 49 and the
		// id-4 button starts at 149.
		imagebutton_ileributton = new ImageButton(this.field_147003_i + 149, this.field_147009_r + 30, 10, 21, 0, 0, 21,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_ileributton.png"), 10, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(4, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_ileributton", imagebutton_ileributton);
		this.func_230480_a_(imagebutton_ileributton);
		imagebutton_geributton = new ImageButton(this.field_147003_i + 39, this.field_147009_r + 30, 10, 21, 0, 0, 21,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_geributton.png"), 10, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(5, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_geributton", imagebutton_geributton);
		this.func_230480_a_(imagebutton_geributton);
		// Ids 6 to 17 follow the discount slot order, in rows at y offsets 70, 115, 160 and
		// columns at x offsets 51, 87, 123, 159, so the button with id 6 + N sits to the right of
		// slot N's price text.
		imagebutton_plus = new ImageButton(this.field_147003_i + 51, this.field_147009_r + 70, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(6, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_plus", imagebutton_plus);
		this.func_230480_a_(imagebutton_plus);
		imagebutton_plus1 = new ImageButton(this.field_147003_i + 87, this.field_147009_r + 70, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus1.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(7, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_plus1", imagebutton_plus1);
		this.func_230480_a_(imagebutton_plus1);
		imagebutton_plus2 = new ImageButton(this.field_147003_i + 123, this.field_147009_r + 70, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus2.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(8, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 8, x, y, z);
				});
		guistate.put("button:imagebutton_plus2", imagebutton_plus2);
		this.func_230480_a_(imagebutton_plus2);
		imagebutton_plus3 = new ImageButton(this.field_147003_i + 159, this.field_147009_r + 70, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus3.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(9, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 9, x, y, z);
				});
		guistate.put("button:imagebutton_plus3", imagebutton_plus3);
		this.func_230480_a_(imagebutton_plus3);
		imagebutton_plus4 = new ImageButton(this.field_147003_i + 51, this.field_147009_r + 115, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus4.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(10, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 10, x, y, z);
				});
		guistate.put("button:imagebutton_plus4", imagebutton_plus4);
		this.func_230480_a_(imagebutton_plus4);
		imagebutton_plus5 = new ImageButton(this.field_147003_i + 87, this.field_147009_r + 115, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus5.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(11, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 11, x, y, z);
				});
		guistate.put("button:imagebutton_plus5", imagebutton_plus5);
		this.func_230480_a_(imagebutton_plus5);
		imagebutton_plus6 = new ImageButton(this.field_147003_i + 123, this.field_147009_r + 115, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus6.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(12, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 12, x, y, z);
				});
		guistate.put("button:imagebutton_plus6", imagebutton_plus6);
		this.func_230480_a_(imagebutton_plus6);
		imagebutton_plus7 = new ImageButton(this.field_147003_i + 159, this.field_147009_r + 115, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus7.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(13, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 13, x, y, z);
				});
		guistate.put("button:imagebutton_plus7", imagebutton_plus7);
		this.func_230480_a_(imagebutton_plus7);
		imagebutton_plus8 = new ImageButton(this.field_147003_i + 51, this.field_147009_r + 160, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus8.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(14, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 14, x, y, z);
				});
		guistate.put("button:imagebutton_plus8", imagebutton_plus8);
		this.func_230480_a_(imagebutton_plus8);
		imagebutton_plus9 = new ImageButton(this.field_147003_i + 87, this.field_147009_r + 160, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus9.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(15, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 15, x, y, z);
				});
		guistate.put("button:imagebutton_plus9", imagebutton_plus9);
		this.func_230480_a_(imagebutton_plus9);
		imagebutton_plus10 = new ImageButton(this.field_147003_i + 123, this.field_147009_r + 160, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus10.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(16, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 16, x, y, z);
				});
		guistate.put("button:imagebutton_plus10", imagebutton_plus10);
		this.func_230480_a_(imagebutton_plus10);
		imagebutton_plus11 = new ImageButton(this.field_147003_i + 159, this.field_147009_r + 160, 8, 8, 0, 0, 8,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus11.png"), 8, 16, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(17, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 17, x, y, z);
				});
		guistate.put("button:imagebutton_plus11", imagebutton_plus11);
		this.func_230480_a_(imagebutton_plus11);
		// Id 18 sits at offset 87,33 inside the 100-wide image, just left of the money text drawn
		// at 108,36.
		imagebutton_coin = new ImageButton(this.field_147003_i + 87, this.field_147009_r + 33, 16, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_coin.png"), 16, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewShopguiGui.ButtonPressedMessage(18, x, y, z));
					NewShopguiGui.handleButtonAction(entity, 18, x, y, z);
				});
		guistate.put("button:imagebutton_coin", imagebutton_coin);
		this.func_230480_a_(imagebutton_coin);
	}
}

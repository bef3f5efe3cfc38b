/*
 * Client-side container screen for the block at the stored coordinates x, y, z. It layers three
 * textures, prints four procedure-computed values and one translated label, and adds six image
 * buttons. Each value procedure except the price one gets a freshly built map of world and
 * coordinates every time the foreground is drawn. Each button click sends a ButtonPressedMessage
 * with the button's index and the coordinates to the server, and also calls
 * RedstonesignalguiGui.handleButtonAction locally with the same arguments. The buttons are also
 * registered in the static guistate map shared with RedstonesignalguiGui.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.RedstonesignalguiPriceTextValueProcedure;
import mivotra.procedures.RedstonesignalguiRedstoneTimeValueProcedure;
import mivotra.procedures.RedstonesignalguicollectedmoneyValueProcedure;
import mivotra.procedures.RedstonesignalguiucretteValueProcedure;

import java.util.AbstractMap;
import java.util.Collections;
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
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RedstonesignalguiGuiWindow extends ContainerScreen<RedstonesignalguiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same HashMap object as RedstonesignalguiGui.guistate, so buttons put here under
	 * "button:"-prefixed keys are visible through that class too.
	 */
	private final static HashMap guistate = RedstonesignalguiGui.guistate;
	ImageButton imagebutton_cuzdan;
	ImageButton imagebutton_10_tl2;
	ImageButton imagebutton_moneytoredstonetickbutton;
	ImageButton imagebutton_moneytoredstonetickminbut;
	ImageButton imagebutton_mtrblockpriceplusbutton;
	ImageButton imagebutton_mtrpriceminbutton;

	public RedstonesignalguiGuiWindow(RedstonesignalguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// World, coordinates and entity are copied from the container once; every procedure call
		// and button lambda below reads these copies.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The background pass uses these two values both as the drawn size and as the texture
		// size.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/redstonesignalgui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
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
		// This centers the panel. For a screen width of 427 and a panel width of 176, i = (427 -
		// 176) / 2 = 125, because integer division drops the half pixel.
		int i = (this.field_230708_k_ - this.field_146999_f) / 2;
		int j = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, i, j, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/redstoneblocknewtext.png"));
		// The overlay uses fixed 176 by 166 instead of the fields, so it only matches the panel
		// while those fields keep the values set in the constructor.
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/moneytoredstoneblock.png"));
		// The 64 by 64 image starts at offset 125, so its right edge reaches 189, which is 13
		// pixels past the 176-wide panel.
		this.func_238463_a_(ms, this.field_147003_i + 125, this.field_147009_r + 68, 0, 0, 64, 64, 64, 64);

		// This turns off the blending enabled at the start of the method, so drawing after this
		// pass is not blended.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			// Returning true keeps the superclass handler from also processing this key.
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
		// Positions are relative to the panel origin, and the last argument is the text colour as
		// a packed int. The Stream.of entries are collected into a new HashMap with boxed Integer
		// coordinates. Map::putAll only acts as a combiner for parallel streams.
		this.field_230712_o_.func_238421_b_(ms, RedstonesignalguiucretteValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 7, 34, -7434610);
		this.field_230712_o_.func_238421_b_(ms, RedstonesignalguicollectedmoneyValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 7, 52, -7960954);
		// The price procedure gets an empty immutable map, so its text cannot depend on this
		// block's world or position.
		this.field_230712_o_.func_238421_b_(ms, RedstonesignalguiPriceTextValueProcedure.executeProcedure(Collections.emptyMap()), 7, 23, -7961211);
		this.field_230712_o_.func_238421_b_(ms, RedstonesignalguiRedstoneTimeValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 8, 83, -7566196);
		// If the key has no translation, getString returns the key text itself.
		this.field_230712_o_.func_238421_b_(ms, new TranslationTextComponent("gui.mivotra.redstonesignalgui.label_redstone_tick").getString(), 7, 73, -7500403);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// This passes false to the same call that the init method passes true to, which undoes
		// that setting when the screen closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// Button positions are offsets from field_147003_i and field_147009_r, which are read only
		// after the superclass call.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// This button is 16 by 16 with texture origin 0,0 and a hover offset of 16 in a 16 by 32
		// image, so the hovered frame is the lower half. At x offset -15 it spans -15 to 1, almost
		// entirely left of the panel.
		this.imagebutton_cuzdan = new ImageButton(this.field_147003_i + -15, this.field_147009_r + 50, 16, 16, 0, 0, 16,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_cuzdan.png"), 16, 32, e -> {
					// The index goes both to the server message and to the local handler call, so
					// both sides act on the same button number.
					MivotraMod.PACKET_HANDLER.sendToServer(new RedstonesignalguiGui.ButtonPressedMessage(0, x, y, z));
					RedstonesignalguiGui.handleButtonAction(entity, 0, x, y, z);
				});
		// put replaces any earlier entry under this key, so after init runs again the map holds
		// the newest button instance.
		guistate.put("button:imagebutton_cuzdan", imagebutton_cuzdan);
		this.func_230480_a_(imagebutton_cuzdan);
		// The four small buttons are 16 by 10 with a hover offset of 10 in 16 by 20 images, and
		// all sit on row 139. Index 1 sits alone at x 14.
		this.imagebutton_10_tl2 = new ImageButton(this.field_147003_i + 14, this.field_147009_r + 139, 16, 10, 0, 0, 10,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_10_tl2.png"), 16, 20, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new RedstonesignalguiGui.ButtonPressedMessage(1, x, y, z));
					RedstonesignalguiGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_10_tl2", imagebutton_10_tl2);
		this.func_230480_a_(imagebutton_10_tl2);
		this.imagebutton_moneytoredstonetickbutton = new ImageButton(this.field_147003_i + 63, this.field_147009_r + 139, 16, 10, 0, 0, 10,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_moneytoredstonetickbutton.png"), 16, 20, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new RedstonesignalguiGui.ButtonPressedMessage(2, x, y, z));
					RedstonesignalguiGui.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_moneytoredstonetickbutton", imagebutton_moneytoredstonetickbutton);
		this.func_230480_a_(imagebutton_moneytoredstonetickbutton);
		// This button at x 47 and index 2 at x 63 touch edge to edge, since 47 + 16 = 63.
		this.imagebutton_moneytoredstonetickminbut = new ImageButton(this.field_147003_i + 47, this.field_147009_r + 139, 16, 10, 0, 0, 10,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_moneytoredstonetickminbut.png"), 16, 20, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new RedstonesignalguiGui.ButtonPressedMessage(3, x, y, z));
					RedstonesignalguiGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_moneytoredstonetickminbut", imagebutton_moneytoredstonetickminbut);
		this.func_230480_a_(imagebutton_moneytoredstonetickminbut);
		this.imagebutton_mtrblockpriceplusbutton = new ImageButton(this.field_147003_i + 112, this.field_147009_r + 139, 16, 10, 0, 0, 10,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_mtrblockpriceplusbutton.png"), 16, 20, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new RedstonesignalguiGui.ButtonPressedMessage(4, x, y, z));
					RedstonesignalguiGui.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_mtrblockpriceplusbutton", imagebutton_mtrblockpriceplusbutton);
		this.func_230480_a_(imagebutton_mtrblockpriceplusbutton);
		// This button at x 96 and index 4 at x 112 form a second adjacent pair.
		this.imagebutton_mtrpriceminbutton = new ImageButton(this.field_147003_i + 96, this.field_147009_r + 139, 16, 10, 0, 0, 10,
				new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_mtrpriceminbutton.png"), 16, 20, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new RedstonesignalguiGui.ButtonPressedMessage(5, x, y, z));
					RedstonesignalguiGui.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_mtrpriceminbutton", imagebutton_mtrpriceminbutton);
		this.func_230480_a_(imagebutton_mtrpriceminbutton);
	}
}

/*
 * Client-side container screen for a teleporter block at the stored coordinates x, y, z. It draws
 * two base textures and a coin icon, and draws a power icon only when YonsetProcedure returns
 * true. It prints a ticket price and the player's money, and the same condition gates two more
 * values. YonsetProcedure is called three times per frame: once in the background pass and twice
 * in the foreground pass, each time with its own freshly built map. Five image buttons send their
 * index and the coordinates to the server and also run TeleporterGuiGui.handleButtonAction
 * locally, and they are registered in TeleporterGuiGui's shared guistate map.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.PlayermoneyshowValueProcedure;
import mivotra.procedures.RedstonesignalguicollectedmoneyValueProcedure;
import mivotra.procedures.TeleporterGuiPowerFeValueProcedure;
import mivotra.procedures.TeleporterGuiTicketPriceValueProcedure;
import mivotra.procedures.YonsetProcedure;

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
public class TeleporterGuiGuiWindow extends ContainerScreen<TeleporterGuiGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same HashMap object as TeleporterGuiGui.guistate, so entries put here are
	 * visible through that class.
	 */
	private final static HashMap guistate = TeleporterGuiGui.guistate;
	ImageButton imagebutton_ticket;
	ImageButton imagebutton_downbutton;
	ImageButton imagebutton_upbutton;
	ImageButton imagebutton_cuzdan;
	ImageButton imagebutton_unlockbutton;

	public TeleporterGuiGuiWindow(TeleporterGuiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is 172 wide here, but the overlay drawn in the background pass is 176 wide, so
		// that overlay extends 4 pixels past the panel's right edge.
		this.field_146999_f = 172;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/teleporter_gui.png");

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
		// This centers the panel. For a screen width of 427, i = (427 - 172) / 2 = 127.
		int i = (this.field_230708_k_ - this.field_146999_f) / 2;
		int j = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, i, j, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/teleporterscreennew.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + 0, 0, 0, 176, 166, 176, 166);

		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/coin.png"));
		this.func_238463_a_(ms, this.field_147003_i + 4, this.field_147009_r + 5, 0, 0, 16, 16, 16, 16);

		// The power icon is drawn only when this call returns true. The call builds its own map
		// from world and coordinates.
		if (YonsetProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/powericon.png"));
			this.func_238463_a_(ms, this.field_147003_i + 5, this.field_147009_r + 58, 0, 0, 10, 10, 10, 10);
		}

		// This turns off the blending enabled at the start, so later drawing is not blended.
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
		// The last argument is the text colour as a packed int. Positions are relative to the
		// panel origin.
		this.field_230712_o_.func_238421_b_(ms, TeleporterGuiTicketPriceValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 19, 25, -1);
		// This procedure receives only the entity, not the world or coordinates, so the value
		// follows the viewing player rather than the block.
		this.field_230712_o_.func_238421_b_(ms, PlayermoneyshowValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 21, 9, -1);
		if (YonsetProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			// This reuses the collected-money procedure from the redstone signal screen with the
			// same world and coordinate keys.
			this.field_230712_o_.func_238421_b_(ms, RedstonesignalguicollectedmoneyValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 6, 41, -1);
		}
		// YonsetProcedure is evaluated again here rather than reusing the previous result, so the
		// two gated lines are decided by separate calls.
		if (YonsetProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			this.field_230712_o_.func_238421_b_(ms, TeleporterGuiPowerFeValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y), new AbstractMap.SimpleEntry<>("z", z)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 12, 59, -1024);
		}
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
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The button is 16 by 16 with a hover offset of 16 in a 16 by 32 image, so the hovered
		// frame is the lower half. Its index 0 is what TeleporterGuiGui's handler receives.
		this.imagebutton_ticket = new ImageButton(this.field_147003_i + 4, this.field_147009_r + 21, 16, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_ticket.png"), 16, 32, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new TeleporterGuiGui.ButtonPressedMessage(0, x, y, z));
			TeleporterGuiGui.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_ticket", imagebutton_ticket);
		this.func_230480_a_(imagebutton_ticket);
		// The down, up and unlock buttons are 16 wide at x 115, 131 and 147, so they touch edge to
		// edge. The last one ends at 163, inside the 172-wide panel.
		this.imagebutton_downbutton = new ImageButton(this.field_147003_i + 115, this.field_147009_r + 5, 16, 10, 0, 0, 10, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_downbutton.png"), 16, 20, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new TeleporterGuiGui.ButtonPressedMessage(1, x, y, z));
			TeleporterGuiGui.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_downbutton", imagebutton_downbutton);
		this.func_230480_a_(imagebutton_downbutton);
		this.imagebutton_upbutton = new ImageButton(this.field_147003_i + 131, this.field_147009_r + 5, 16, 10, 0, 0, 10, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_upbutton.png"), 16, 20, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new TeleporterGuiGui.ButtonPressedMessage(2, x, y, z));
			TeleporterGuiGui.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_upbutton", imagebutton_upbutton);
		this.func_230480_a_(imagebutton_upbutton);
		// This button's index is 3 here but 0 on the redstone signal screen, because indices are
		// only meaningful to the handler of the screen that sends them.
		this.imagebutton_cuzdan = new ImageButton(this.field_147003_i + -15, this.field_147009_r + 38, 16, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_cuzdan.png"), 16, 32, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new TeleporterGuiGui.ButtonPressedMessage(3, x, y, z));
			TeleporterGuiGui.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_cuzdan", imagebutton_cuzdan);
		this.func_230480_a_(imagebutton_cuzdan);
		this.imagebutton_unlockbutton = new ImageButton(this.field_147003_i + 147, this.field_147009_r + 5, 16, 10, 0, 0, 10, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_unlockbutton.png"), 16, 20, e -> {
			MivotraMod.PACKET_HANDLER.sendToServer(new TeleporterGuiGui.ButtonPressedMessage(4, x, y, z));
			TeleporterGuiGui.handleButtonAction(entity, 4, x, y, z);
		});
		// put replaces any earlier entry under this key, so after init runs again the map holds
		// the newest button.
		guistate.put("button:imagebutton_unlockbutton", imagebutton_unlockbutton);
		this.func_230480_a_(imagebutton_unlockbutton);
	}
}

/*
 * Client-side screen for a coin-transfer menu that draws a fixed 199x190 panel, shows values that
 * procedures compute from the viewing player, and adds fifteen image buttons. Each button click
 * sends a ButtonPressedMessage with that button's index (0 to 14) and the block position to the
 * server, then runs NewCointransferguiGui.handleButtonAction with the same arguments on the
 * client. Labels and three of the buttons depend on IfwithdrawmodefalseProcedure, which is asked
 * again each frame. Buttons are also published into the static guistate map shared with
 * NewCointransferguiGui.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.IfwithdrawmodefalseProcedure;
import mivotra.procedures.MoneysendGuiPlayerNameValueProcedure;
import mivotra.procedures.MoneysendsendingValueProcedure;
import mivotra.procedures.PlayermoneyshowValueProcedure;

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
 * Takes the world, position and player from the container it is opened with, so every procedure
 * and button message uses the container's values, not the screen's.
 */
@OnlyIn(Dist.CLIENT)
public 	 class NewCointransferguiGuiWindow extends ContainerScreen<NewCointransferguiGui.GuiContainerMod> {
	private World world;
	/**
	 * Block coordinates copied from the container; every ButtonPressedMessage and
	 * handleButtonAction call passes them unchanged.
	 */
	private int x, y, z;
	/**
	 * The player passed as the single "entity" argument to every procedure call in this screen.
	 */
	private PlayerEntity entity;
	/**
	 * Same static map object as NewCointransferguiGui.guistate, so buttons put here are visible
	 * through that class and outlive this screen instance.
	 */
	private final static HashMap guistate = NewCointransferguiGui.guistate;
    
	
	public NewCointransferguiGuiWindow(NewCointransferguiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size must match the 199x190 textures drawn in the background method, because
		// the centring arithmetic there uses these two fields.
		this.field_146999_f = 199;
		this.field_147000_g = 190;
	}

	/**
	 * Escape handling returns true after closing, so the parent handler never sees that key.
	 */
	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// 256 is the GLFW code for the Escape key.
		if (key == 256) {
			// Closes through the client player rather than just this screen, so the container is
			// closed as well.
			this.field_230706_i_.field_71439_g.func_71053_j();
			
			return true;
		}
		// All other keys go to the container screen's default handling.
		return super.func_231046_a_(key, b, c);
	}
	
	/**
	 * Resource path of the main panel, bound first in the background pass.
	 */
	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/new_cointransfergui.png");
	
	/**
	 * Frame order matters: darkened backdrop first, then the container's own drawing (background,
	 * buttons, labels), then hover tooltips on top.
	 */
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks){
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	/**
	 * Coordinates here are relative to the panel's top-left corner, not the window; all three
	 * labels use the same colour value.
	 */
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY){
		// Builds a one-entry map {"entity": player} with a stream collector and draws the returned
		// text at (40, 24), beside the coin icon drawn at (24, 21) in the background.
		field_230712_o_.func_238421_b_(ms, PlayermoneyshowValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 40, 24, -12829636);
	
	// The player-name line at (9, 57) only appears while this procedure returns true; the same
	// check hides the three buttons at y 69 to 72.
	if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
		field_230712_o_.func_238421_b_(ms, MoneysendGuiPlayerNameValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 9, 57, -12829636);
	}
	
	
	// Drawn every frame regardless of the withdraw-mode check, at (9, 46), just above the
	// conditional name line.
	field_230712_o_.func_238421_b_(ms, MoneysendsendingValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 9, 46, -12829636);
}

	/**
	 * Tick override adds nothing to the parent behaviour.
	 */
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}
	
	/**
	 * Layers are drawn in order, so later textures cover earlier ones where they overlap.
	 */
	@Override
protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {

    // Resets the tint to white and turns on standard alpha blending so transparent pixels in the
    // overlays show what lies beneath.
    RenderSystem.color4f(1, 1, 1, 1);
    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();
    Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    // Centres the panel by hand; with a 427x240 scaled window, k = (427 - 199) / 2 = 114 and l =
    // (240 - 190) / 2 = 25, with integer division dropping any odd pixel.
    int k = (this.field_230708_k_ - this.field_146999_f) / 2;
    int l = (this.field_230709_l_ - this.field_147000_g) / 2;
    // Texture width and height equal the drawn size, so the whole image maps one-to-one onto the
    // panel.
    this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
    
    // A second full-size panel image, drawn from the container's stored left and top one pixel
    // higher, covers the first.
    Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/newinfobookscreen185.png"));
this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r -1, 0, 0, 199, 190, 199, 190);
    
// Drawn at x 153, y 3, the slot to the right of the three 43-pixel tab buttons at x 24, 67 and
// 110.
Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/coinnewbutton185hovered.png"));
this.func_238463_a_(ms, this.field_147003_i + 153, this.field_147009_r + 3, 0, 0, 43, 16, 43, 16);

// Two coin icons are drawn: one next to the balance label, one at (127, 53) in the row of three
// 16-pixel icons at x 127, 149 and 171.
Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/coin.png"));
this.func_238463_a_(ms, this.field_147003_i + 24, this.field_147009_r + 21, 0, 0, 16, 16, 16, 16);

	Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/coin.png"));
this.func_238463_a_(ms, this.field_147003_i + 127, this.field_147009_r + 53, 0, 0, 16, 16, 16, 16);

	Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/10_tl2.png"));
this.func_238463_a_(ms, this.field_147003_i + 149, this.field_147009_r + 53, 0, 0, 16, 16, 16, 16);

	Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/ec100.png"));
this.func_238463_a_(ms, this.field_147003_i + 171, this.field_147009_r + 53, 0, 0, 16, 16, 16, 16);
    
    // Blending is switched off again so later draws in the frame are not blended by this setting.
    RenderSystem.disableBlend();
}

	/**
	 * Undoes the key-repeat setting turned on when the buttons are built.
	 */
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	/**
	 * Button references kept as fields; each one is also stored in guistate under "button:" plus
	 * its field name.
	 */
	ImageButton imagebutton_newshopp;
	ImageButton imagebutton_newjobsbutton;
	ImageButton imagebutton_newprofilebutton185;
	ImageButton imagebutton_mainpagebutton;
	ImageButton imagebutton_geributton;
	ImageButton imagebutton_addplayer;
	ImageButton imagebutton_ileributton;
	ImageButton imagebutton_plus;
	ImageButton imagebutton_minus;
	ImageButton imagebutton_plus1;
	ImageButton imagebutton_minus1;
	ImageButton imagebutton_plus2;
	ImageButton imagebutton_minus2;
	ImageButton imagebutton_moneysendcuzdan;
	ImageButton imagebutton_chancebutton;

	/**
	 * Runs on first open and again whenever the window is resized; each run makes new buttons and
	 * replaces the guistate entries under the same keys.
	 */
	@Override public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Makes held keys repeat while the screen is open; the close method turns this back off.
		minecraft.field_195559_v.func_197967_a(true);
		// ImageButton arguments are position, size, texture offset, hover offset, atlas and atlas
		// size; for this 43x16 tab the 43x32 atlas stacks a normal and a hovered 16-pixel state,
		// chosen by the hover offset of 16.
		imagebutton_newshopp = new ImageButton(this.field_147003_i + 24, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newshopp.png"), 43, 32, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(0, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 0, x, y, z);
		});
		// Registration and adding as a widget follow the same pattern for every button; without
		// the widget call the button would neither draw nor get clicks.
		guistate.put("button:imagebutton_newshopp", imagebutton_newshopp);
		this.func_230480_a_(imagebutton_newshopp);
		imagebutton_newjobsbutton = new ImageButton(this.field_147003_i + 67, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newjobsbutton.png"), 43, 32, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(1, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_newjobsbutton", imagebutton_newjobsbutton);
		this.func_230480_a_(imagebutton_newjobsbutton);
		imagebutton_newprofilebutton185 = new ImageButton(this.field_147003_i + 110, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newprofilebutton185.png"), 43, 32, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(2, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_newprofilebutton185", imagebutton_newprofilebutton185);
		this.func_230480_a_(imagebutton_newprofilebutton185);
		imagebutton_mainpagebutton = new ImageButton(this.field_147003_i + 3, this.field_147009_r + 3, 21, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_mainpagebutton.png"), 21, 42, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(3, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_mainpagebutton", imagebutton_mainpagebutton);
		this.func_230480_a_(imagebutton_mainpagebutton);
		// Withdraw-mode buttons 4, 5 and 6 check IfwithdrawmodefalseProcedure twice: in the click
		// handler and in the drawing override.
		imagebutton_geributton = new ImageButton(this.field_147003_i + 8, this.field_147009_r + 69, 10, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_geributton.png"), 10, 42, e -> {if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(4, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 4, x, y, z);
		}
		}) {
			// When the procedure returns false only drawing is skipped; the button still takes
			// clicks, which the handler's own check then ignores.
			@Override public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_geributton", imagebutton_geributton);
		this.func_230480_a_(imagebutton_geributton);
		// Button 5 sits between the two 10-pixel buttons at x 8 and x 35 and is gated the same
		// way.
		imagebutton_addplayer = new ImageButton(this.field_147003_i + 18, this.field_147009_r + 72, 17, 17, 0, 0, 17, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_addplayer.png"), 17, 34, e -> {if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(5, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 5, x, y, z);
		}
		}) {
			@Override public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_addplayer", imagebutton_addplayer);
		this.func_230480_a_(imagebutton_addplayer);
		// Button 6 mirrors button 4 on the right of button 5, with the same withdraw-mode gating.
		imagebutton_ileributton = new ImageButton(this.field_147003_i + 35, this.field_147009_r + 69, 10, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_ileributton.png"), 10, 42, e -> {if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(6, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 6, x, y, z);
		}
		}) {
			@Override public void func_230430_a_(MatrixStack ms, int gx, int gy, float ticks) {
				if (IfwithdrawmodefalseProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
					super.func_230430_a_(ms, gx, gy, ticks);
				}
			}
		};
		guistate.put("button:imagebutton_ileributton", imagebutton_ileributton);
		this.func_230480_a_(imagebutton_ileributton);
		// Buttons 7 to 12 form three plus/minus pairs stacked 11 pixels apart (y 51 and 62), one
		// pair over each icon column.
		imagebutton_plus = new ImageButton(this.field_147003_i + 137, this.field_147009_r + 51, 8, 8, 0, 0, 8, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus.png"), 8, 16, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(7, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_plus", imagebutton_plus);
		this.func_230480_a_(imagebutton_plus);
		imagebutton_minus = new ImageButton(this.field_147003_i + 137, this.field_147009_r + 62, 8, 8, 0, 0, 8, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_minus.png"), 8, 16, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(8, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_minus", imagebutton_minus);
		this.func_230480_a_(imagebutton_minus);
		imagebutton_plus1 = new ImageButton(this.field_147003_i + 161, this.field_147009_r + 51, 8, 8, 0, 0, 8, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus1.png"), 8, 16, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(9, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_plus1", imagebutton_plus1);
		this.func_230480_a_(imagebutton_plus1);
		imagebutton_minus1 = new ImageButton(this.field_147003_i + 161, this.field_147009_r + 62, 8, 8, 0, 0, 8, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_minus1.png"), 8, 16, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(10, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_minus1", imagebutton_minus1);
		this.func_230480_a_(imagebutton_minus1);
		imagebutton_plus2 = new ImageButton(this.field_147003_i + 182, this.field_147009_r + 51, 8, 8, 0, 0, 8, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_plus2.png"), 8, 16, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(11, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:imagebutton_plus2", imagebutton_plus2);
		this.func_230480_a_(imagebutton_plus2);
		imagebutton_minus2 = new ImageButton(this.field_147003_i + 182, this.field_147009_r + 62, 8, 8, 0, 0, 8, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_minus2.png"), 8, 16, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(12, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 12, x, y, z);
		});
		guistate.put("button:imagebutton_minus2", imagebutton_minus2);
		this.func_230480_a_(imagebutton_minus2);
		// Button 13 is a 16x16 icon at the top right beside the balance row, not gated by withdraw
		// mode.
		imagebutton_moneysendcuzdan = new ImageButton(this.field_147003_i + 177, this.field_147009_r + 24, 16, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_moneysendcuzdan.png"), 16, 32, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(13, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 13, x, y, z);
		});
		guistate.put("button:imagebutton_moneysendcuzdan", imagebutton_moneysendcuzdan);
		this.func_230480_a_(imagebutton_moneysendcuzdan);
		// Button 14 sits under the 21x21 button 3 at the left edge, and its 42-pixel-tall atlas
		// holds both states.
		imagebutton_chancebutton = new ImageButton(this.field_147003_i + 3, this.field_147009_r + 24, 21, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_chancebutton.png"), 21, 42, e -> {MivotraMod.PACKET_HANDLER.sendToServer(new NewCointransferguiGui.ButtonPressedMessage(14, x, y, z));
			NewCointransferguiGui.handleButtonAction(entity, 14, x, y, z);
		});
		guistate.put("button:imagebutton_chancebutton", imagebutton_chancebutton);
		this.func_230480_a_(imagebutton_chancebutton);
	}

}

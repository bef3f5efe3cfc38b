/*
 * Client-side screen for the jobs page, built on the container that NewJobsUiGui supplies; the
 * constructor copies the world, the position and the player from that container. Each frame the
 * background pass draws the base texture. It then asks a series of procedures, each given a map
 * holding only the player under "entity", which optional overlays to draw, and finally draws the
 * frame and the highlighted tab on top. The foreground pass prints two text lines that other
 * procedures compute from the same kind of map. Every button sends a ButtonPressedMessage to the
 * server, runs NewJobsUiGui.handleButtonAction locally with the same id, and is stored in the
 * shared guistate map.
 */
package mivotra.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import mivotra.MivotraMod;
import mivotra.procedures.NewJobsUiPriceshowValueProcedure;
import mivotra.procedures.NewJobsUiu130temAndAmountValueProcedure;
import mivotra.procedures.NewjobguikutuacikProcedure;
import mivotra.procedures.NewjobguikutukapaliProcedure;
import mivotra.procedures.Nudilcloth0Procedure;
import mivotra.procedures.Nudilcloth10Procedure;
import mivotra.procedures.Nudilcloth11Procedure;
import mivotra.procedures.Nudilcloth12Procedure;
import mivotra.procedures.Nudilcloth13Procedure;
import mivotra.procedures.Nudilcloth14Procedure;
import mivotra.procedures.Nudilcloth18Procedure;
import mivotra.procedures.Nudilcloth19Procedure;
import mivotra.procedures.Nudilcloth2Procedure;
import mivotra.procedures.Nudilcloth3Procedure;
import mivotra.procedures.Nudilcloth4Procedure;
import mivotra.procedures.Nudilcloth5Procedure;
import mivotra.procedures.Nudilcloth6Procedure;
import mivotra.procedures.Nudilcloth7Procedure;
import mivotra.procedures.Nudilcloth8Procedure;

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
 * Marked client-only so the class is never loaded on a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public class NewJobsUiGuiWindow extends ContainerScreen<NewJobsUiGui.GuiContainerMod> {
	/**
	 * World, position and player are copied once from the container; x, y and z are sent back
	 * unchanged with every button message.
	 */
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * This is the same map object as NewJobsUiGui.guistate, not a copy, so the buttons stored in
	 * init are visible wherever that map is read.
	 */
	private final static HashMap guistate = NewJobsUiGui.guistate;
	/**
	 * The button fields are replaced on every init call, so they only refer to the widgets of the
	 * latest layout.
	 */
	ImageButton imagebutton_newshopp;
	ImageButton imagebutton_newprofilebutton185;
	ImageButton imagebutton_coinnewbutton185;
	ImageButton imagebutton_mainpagebutton;
	ImageButton imagebutton_ileributton;
	ImageButton imagebutton_geributton;
	ImageButton imagebutton_onaybutton;

	public NewJobsUiGuiWindow(NewJobsUiGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 199 x 190 size matches the drawn textures and is what the screen centres on; every
		// offset below is relative to the resulting left and top edges, so changing it moves them
		// all.
		this.field_146999_f = 199;
		this.field_147000_g = 190;
	}

	/**
	 * Base background, bound first in every background pass.
	 */
	private static final ResourceLocation texture = new ResourceLocation("mivotra:textures/screens/new_jobs_ui.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and enables blending so transparent pixels in the
		// overlays show what lies under them; blending is turned off again at the end of the
		// method.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the base texture: with a 428-pixel-wide screen and width 199, k = (428 - 199) /
		// 2 = 114, and integer division drops the half pixel.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		// Each check builds a new one-entry map every frame and calls its procedure. All of these
		// overlays share the same 64 x 64 spot at (67, 40), so when several return true, the one
		// drawn last, further down this list, covers the earlier ones.
		if (Nudilcloth0Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth0.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth2Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth2.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth3Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth3.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth4Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth4.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth5Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth5.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth6Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth6.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth7Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth7.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth8Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth8.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth10Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth10.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth11Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth11.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth12Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth12.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth13Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth13.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth14Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth14.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth18Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth18.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		if (Nudilcloth19Procedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/nudilcloth19.png"));
			this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 40, 0, 0, 64, 64, 64, 64);
		}
		// These two 32 x 32 images sit at (83, 56), the centre of the 64 x 64 area above (67 + 16,
		// 40 + 16), so they are drawn over whichever overlay was chosen.
		if (NewjobguikutuacikProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/kutuacik.png"));
			this.func_238463_a_(ms, this.field_147003_i + 83, this.field_147009_r + 56, 0, 0, 32, 32, 32, 32);
		}
		if (NewjobguikutukapaliProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/kutukapali.png"));
			this.func_238463_a_(ms, this.field_147003_i + 83, this.field_147009_r + 56, 0, 0, 32, 32, 32, 32);
		}
		// The frame is drawn after the overlays and covers the whole 199 x 190 area one pixel
		// higher than the base, so only its transparent parts let the images below show through.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/newinfobookscreen185.png"));
		this.func_238463_a_(ms, this.field_147003_i + 0, this.field_147009_r + -1, 0, 0, 199, 190, 199, 190);
		// The highlighted 43 x 16 tab at (67, 3) fills the gap between the first button at x 24
		// and the second at x 110 (24 + 43 = 67, 67 + 43 = 110), marking the current page.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("mivotra:textures/screens/newjobsbuttonhovered.png"));
		this.func_238463_a_(ms, this.field_147003_i + 67, this.field_147009_r + 3, 0, 0, 43, 16, 43, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 closes the screen through the client player and returns true so the
		// superclass never sees that key; every other key falls through.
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
		// Both strings come from procedures given the player. In this pass coordinates are
		// relative to the panel's top-left, so the lines land at (9, 112) and (9, 126) inside it,
		// 14 pixels apart, in the same colour value.
		this.field_230712_o_.func_238421_b_(ms, NewJobsUiu130temAndAmountValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 9, 112, -12829636);
		this.field_230712_o_.func_238421_b_(ms, NewJobsUiPriceshowValueProcedure.executeProcedure(Stream.of(new AbstractMap.SimpleEntry<>("entity", entity)).collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll)), 9, 126, -12829636);
	}

	@Override
	public void func_231164_f_() {
		// Turns off the key repeat that init enabled, so it does not stay on after this screen
		// closes.
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		// The superclass call sets the panel's left and top edges from the size given in the
		// constructor, and every button position below depends on them, so it must come first. Key
		// repeat stays on while the screen is open.
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The atlas is 43 x 32: the normal look sits at v 0 and, with the 16-pixel step, the
		// hovered look at v 16. Pressing sends id 0 to the server and also runs the handler on the
		// client with the same id and position.
		this.imagebutton_newshopp = new ImageButton(this.field_147003_i + 24, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newshopp.png"),
				43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(0, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 0, x, y, z);
				});
		// Putting under a fixed key replaces the button from any earlier init, such as one run
		// after a resize.
		guistate.put("button:imagebutton_newshopp", imagebutton_newshopp);
		this.func_230480_a_(imagebutton_newshopp);
		this.imagebutton_newprofilebutton185 = new ImageButton(this.field_147003_i + 110, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_newprofilebutton185.png"),
				43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(1, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_newprofilebutton185", imagebutton_newprofilebutton185);
		this.func_230480_a_(imagebutton_newprofilebutton185);
		this.imagebutton_coinnewbutton185 = new ImageButton(this.field_147003_i + 153, this.field_147009_r + 3, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_coinnewbutton185.png"),
				43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(2, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_coinnewbutton185", imagebutton_coinnewbutton185);
		this.func_230480_a_(imagebutton_coinnewbutton185);
		// A 21 x 21 square button with a 21 x 42 atlas, using the same two-state layout as the
		// tabs.
		this.imagebutton_mainpagebutton = new ImageButton(this.field_147003_i + 3, this.field_147009_r + 3, 21, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_mainpagebutton.png"),
				21, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(3, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_mainpagebutton", imagebutton_mainpagebutton);
		this.func_230480_a_(imagebutton_mainpagebutton);
		// The two 10 x 21 buttons flank the overlay area: this one at x 149, just right of the
		// 64-pixel area ending at 67 + 64 = 131, and id 5 at x 39, left of its start at 67.
		this.imagebutton_ileributton = new ImageButton(this.field_147003_i + 149, this.field_147009_r + 57, 10, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_ileributton.png"),
				10, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(4, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_ileributton", imagebutton_ileributton);
		this.func_230480_a_(imagebutton_ileributton);
		this.imagebutton_geributton = new ImageButton(this.field_147003_i + 39, this.field_147009_r + 57, 10, 21, 0, 0, 21, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_geributton.png"),
				10, 42, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(5, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_geributton", imagebutton_geributton);
		this.func_230480_a_(imagebutton_geributton);
		// Id 6 is the last; ids 0 to 6 follow creation order, so handleButtonAction must use the
		// same numbering.
		this.imagebutton_onaybutton = new ImageButton(this.field_147003_i + 78, this.field_147009_r + 150, 43, 16, 0, 0, 16, new ResourceLocation("mivotra:textures/screens/atlas/imagebutton_onaybutton.png"),
				43, 32, e -> {
					MivotraMod.PACKET_HANDLER.sendToServer(new NewJobsUiGui.ButtonPressedMessage(6, x, y, z));
					NewJobsUiGui.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_onaybutton", imagebutton_onaybutton);
		this.func_230480_a_(imagebutton_onaybutton);
	}
}

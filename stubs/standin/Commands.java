// The launcher's commands that later parts of the stand-in add (screens, commands, energy).
package standin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import net.minecraftforge.fml.network.simple.SimpleChannel;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Commands {
	static boolean run(String[] a, String line, PrintStream out) {
		Minecraft mc = Game.client();
		switch (a[0]) {
			case "use":
				// the client uses the item first and then tells the server, which uses it too
				ServerPlayerEntity player = Launcher.player(a[1]);
				if (player == Game.localServerPlayer()) {
					// both sides hold the same slot, and the server's slot update gave the client its stack
					mc.field_71439_g.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
					mc.field_71439_g.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, player.func_184614_ca().func_77946_l());
					use(mc.field_71439_g, out);
				}
				use(player, out);
				SimpleChannel.deliverToServer();
				printScreen(mc, out);
				return true;
			case "useblock":
				// the client right-clicks the block first and then tells the server, which does it too
				ServerPlayerEntity user = Launcher.player(a[1]);
				BlockPos at = Launcher.pos(a, 2);
				if (user == Game.localServerPlayer())
					useBlock(mc.field_71439_g, at, out);
				useBlock(user, at, out);
				SimpleChannel.deliverToServer();
				printScreen(mc, out);
				return true;
			case "screen":
				screen(mc, out);
				return true;
			case "click":
				((Button) openScreen(mc).field_230710_m_.get(Integer.parseInt(a[1]))).func_230930_b_();
				out.println("clicked button " + a[1]);
				SimpleChannel.deliverToServer();
				printScreen(mc, out);
				return true;
			case "slot":
				slot(Launcher.player(a[1]), Integer.parseInt(a[2]), Game.stackOf(a[3], a.length > 4 ? Integer.parseInt(a[4]) : 1), out);
				return true;
			case "cmd":
				cmd(Launcher.player(a[1]), line.split("\\s+", 3)[2], out);
				return true;
			case "energy":
				// another mod's generator pushing energy into the block
				BlockPos pos = Launcher.pos(a, 1);
				TileEntity te = Game.world().func_175625_s(pos);
				IEnergyStorage storage = te == null ? null : te.getCapability(CapabilityEnergy.ENERGY, null).orElse(null);
				if (storage == null)
					out.println("no energy storage at " + pos);
				else
					out.println("pushed " + storage.receiveEnergy(Integer.parseInt(a[4]), false) + " FE into " + pos + ", stored " + storage.getEnergyStored() + " FE");
				return true;
			case "key":
				// The key is sent with scan code 0 and no modifier keys, so a handler that reads
				// either of them sees none.
				boolean handled = openScreen(mc).func_231046_a_(Integer.parseInt(a[1]), 0, 0);
				out.println("key " + a[1] + (handled ? " handled" : " not handled"));
				SimpleChannel.deliverToServer();
				printScreen(mc, out);
				return true;
		}
		return false;
	}

	private static void use(PlayerEntity player, PrintStream out) {
		ItemStack held = player.func_184614_ca();
		if (held.func_190926_b())
			return;
		String side = player.field_70170_p.field_72995_K ? "client" : "server";
		out.println(player.getNameString() + " used " + held.func_77973_b() + " on the " + side + ": "
				+ held.func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND).func_188397_a());
	}

	private static void useBlock(PlayerEntity player, BlockPos pos, PrintStream out) {
		World world = player.field_70170_p;
		BlockState state = world.func_180495_p(pos);
		out.println(player.getNameString() + " right-clicked " + state.func_177230_c() + " at " + pos + " on the " + (world.field_72995_K ? "client" : "server") + ": "
				+ state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult(pos, Direction.UP)));
	}

	private static Screen openScreen(Minecraft mc) {
		if (mc.field_71462_r == null)
			throw new IllegalStateException("no screen is open");
		return mc.field_71462_r;
	}

	private static void printScreen(Minecraft mc, PrintStream out) {
		out.println(mc.field_71462_r == null ? "no screen open" : "screen open: " + mc.field_71462_r.func_231171_q_().getString());
	}

	/** Renders the open screen once and prints what it drew, relative to the panel's corner. */
	private static void screen(Minecraft mc, PrintStream out) {
		Screen screen = openScreen(mc);
		int left = screen instanceof ContainerScreen ? ((ContainerScreen<?>) screen).field_147003_i : 0;
		int top = screen instanceof ContainerScreen ? ((ContainerScreen<?>) screen).field_147009_r : 0;
		mc.field_71466_p.drawn.clear();
		AbstractGui.blits.clear();
		for (Widget w : screen.field_230710_m_)
			w.drawn = false;
		// The screen is drawn with the mouse at 0,0 and zero partial ticks, so hover effects
		// appear only for whatever covers the top-left corner.
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		out.println("screen " + screen.func_231171_q_().getString() + " (" + screen.getClass().getSimpleName() + ")");
		// Text is printed at the coordinates it was drawn with, with no corner subtracted, while
		// the textures and buttons below are shifted by the panel's corner.
		for (FontRenderer.Drawn d : mc.field_71466_p.drawn)
			out.println("text \"" + d.text() + "\" at " + (int) d.x() + "," + (int) d.y());
		for (AbstractGui.Blit b : AbstractGui.blits)
			out.println("texture " + b.texture() + " at " + (b.x() - left) + "," + (b.y() - top) + " " + b.width() + "x" + b.height()
					+ (TextureManager.exists(b.texture()) ? "" : " MISSING"));
		for (int i = 0; i < screen.field_230710_m_.size(); i++) {
			Widget w = screen.field_230710_m_.get(i);
			out.println("button " + i + " at " + (w.field_230690_l_ - left) + "," + (w.field_230691_m_ - top) + (w.drawn ? " drawn" : " hidden"));
		}
	}

	/** Puts a stack into a slot of the player's open container on the server. */
	private static void slot(ServerPlayerEntity player, int id, ItemStack stack, PrintStream out) {
		player.field_71070_bA.field_75151_b.get(id).func_75215_d(stack);
		out.println("put " + stack.func_190916_E() + " " + stack.func_77973_b() + " in slot " + id + " of " + player.getNameString() + "'s open container");
	}

	/** A command typed by the player, run as the game runs chat commands; prints what each player was told meanwhile. */
	private static void cmd(ServerPlayerEntity player, String text, PrintStream out) {
		List<ServerPlayerEntity> players = Game.server().func_184103_al().func_181057_v();
		Map<ServerPlayerEntity, Integer> before = new HashMap<>();
		for (ServerPlayerEntity p : players)
			before.put(p, p.messages.size());
		Game.server().func_195571_aL().func_197059_a(player.func_195051_bN(), "/" + text);
		out.println(player.getNameString() + " ran /" + text);
		for (ServerPlayerEntity p : players)
			for (String message : p.messages.subList(before.getOrDefault(p, 0), p.messages.size()))
				out.println(p.getNameString() + " was told: " + message);
	}
}

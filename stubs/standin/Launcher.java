// The stand-in game's launcher: boots the game with the mod and runs one command a line from
// standard input, printing what it did.
package standin;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Launcher {
	public static void main(String[] args) throws Exception {
		Game.boot();
		System.out.println("Game started with mod " + Game.modid + ". Type commands, one a line.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			if (line.trim().equals("quit"))
				break;
			run(line.trim(), System.out);
		}
	}

	public static void run(String line, PrintStream out) {
		String[] a = line.split("\\s+");
		try {
			switch (a[0]) {
				case "join":
					Game.join(a[1]);
					out.println(a[1] + " joined");
					break;
				case "tick":
					int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
					for (int i = 0; i < n; i++)
						Game.tick();
					out.println("ticked " + n);
					break;
				case "gamerule":
					gamerule(a, out);
					break;
				case "vars":
					vars(player(a[1]), out);
					break;
				case "give":
					ItemStack stack = Game.stackOf(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1);
					if (stack.func_190926_b())
						throw new IllegalArgumentException("unknown item " + a[2]);
					out.println("gave " + stack.func_190916_E() + " " + a[2] + " to " + a[1]);
					net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(player(a[1]), stack);
					break;
				case "inv":
					ServerPlayerEntity p = player(a[1]);
					for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
						ItemStack s = p.field_71071_by.func_70301_a(i);
						if (!s.func_190926_b())
							out.println("slot " + i + ": " + s.func_190916_E() + " x " + s.func_200301_q().getString() + " (" + s.func_77973_b() + ")"
									+ (s.func_77978_p() != null ? " " + s.func_77978_p() : ""));
					}
					break;
				case "setblock":
					Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(a[4]));
					if (block == null)
						throw new IllegalArgumentException("unknown block " + a[4]);
					Game.world().func_175656_a(pos(a, 1), block.func_176223_P());
					out.println("placed " + a[4] + " at " + pos(a, 1));
					break;
				case "block":
					BlockPos pos = pos(a, 1);
					BlockState state = Game.world().func_180495_p(pos);
					TileEntity te = Game.world().func_175625_s(pos);
					out.println(state.func_177230_c() + " at " + pos + ", power " + Game.world().func_175676_y(pos)
							+ (te != null ? ", tile " + te.func_189515_b(new CompoundNBT()) : ""));
					break;
				default:
					if (!Commands.run(a, line, out))
						out.println("unknown command: " + a[0]);
			}
			net.minecraftforge.fml.network.simple.SimpleChannel.deliverToServer();
		} catch (RuntimeException e) {
			out.println("error: " + e);
		}
	}

	static ServerPlayerEntity player(String name) {
		ServerPlayerEntity p = Game.server().func_184103_al().func_152612_a(name);
		if (p == null)
			throw new IllegalArgumentException("no player " + name);
		return p;
	}

	static BlockPos pos(String[] a, int i) {
		return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private static void gamerule(String[] a, PrintStream out) {
		for (GameRules.RuleKey<?> key : GameRules.getRules().keySet()) {
			if (key.func_223576_a().equals(a[1])) {
				GameRules.RuleValue<?> value = Game.world().func_72912_H().func_82574_x().func_223585_a(cast(key));
				if (a.length > 2)
					value.set(a[2]);
				out.println("gamerule " + a[1] + " = " + value.func_223552_b());
				return;
			}
		}
		out.println("no gamerule " + a[1]);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static GameRules.RuleKey cast(GameRules.RuleKey<?> key) {
		return key;
	}

	/**
	 * Only public instance fields are read, so a capability that keeps its data in non-public
	 * fields prints nothing here.
	 */
	private static void vars(ServerPlayerEntity p, PrintStream out) {
		for (Capability<?> cap : CapabilityManager.INSTANCE.getCapabilities()) {
			Object v = p.getCapability(cap, null).orElse(null);
			if (v == null)
				continue;
			for (Field f : v.getClass().getFields()) {
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				try {
					Object value = f.get(v);
					out.println(f.getName() + " = " + (value instanceof ItemStack ? ((ItemStack) value).func_200301_q().getString() + " x" + ((ItemStack) value).func_190916_E() : value));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}

/*
 * Builds the display text for the price stored as "ucret" in the tile data of the block at x, y
 * and z. This is the amount RedstonesignalpayProcedure charges a player. The value is rounded to a
 * whole number and followed by the text of the translation key "moneyunite".
 */
package mivotra.procedures;

import mivotra.MivotraMod;

import java.text.DecimalFormat;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;

public class RedstonesignalguiucretteValueProcedure {
	public static String executeProcedure(Map<String, Object> dependencies) {
		// The first null input among world, x, y and z ends the call with an empty string. The
		// warning appears only for an absent key.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MivotraMod.LOGGER.warn("Failed to load dependency world for procedure RedstonesignalguiucretteValue!");
			return "";
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				MivotraMod.LOGGER.warn("Failed to load dependency x for procedure RedstonesignalguiucretteValue!");
			return "";
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				MivotraMod.LOGGER.warn("Failed to load dependency y for procedure RedstonesignalguiucretteValue!");
			return "";
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				MivotraMod.LOGGER.warn("Failed to load dependency z for procedure RedstonesignalguiucretteValue!");
			return "";
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates given as Integer become doubles. Other non-Double types fail the cast.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Half-even rounding to a whole number: a price of 2.5 shows as "2" and 3.5 as "4", each
		// followed directly by the unit.
		return (new DecimalFormat("##").format(new Object() {
			public double getValue(IWorld world, BlockPos pos, String tag) {
				TileEntity tileEntity = world.func_175625_s(pos);
				// A price that was never set reads as 0. The plus and minus procedures step it by
				// 1 from there.
				if (tileEntity != null)
					return tileEntity.getTileData().func_74769_h(tag);
				// If no tile entity is at the position, -1 is shown as the price.
				return -1;
			}
		}.getValue(world, new BlockPos((int) x, (int) y, (int) z), "ucret")) + "" + new TranslationTextComponent("moneyunite").getString());
	}
}

/*
 * Registers a money command that collects the caller's world, position and entity, plus every
 * whitespace-separated word after the command name. It hands all of these to
 * MoneysendcommandProcedure in one map. The command is added when Forge fires
 * RegisterCommandsEvent, which this element receives after registering itself on the Forge event
 * bus in its constructor.
 */
package mivotra.command;

import mivotra.MivotraModElements;
import mivotra.procedures.MoneysendcommandProcedure;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@MivotraModElements.ModElement.Tag
public class MoneyCommand extends MivotraModElements.ModElement {
	public MoneyCommand(MivotraModElements instance) {
		super(instance, 776);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(customCommand());
	}

	private LiteralArgumentBuilder<CommandSource> customCommand() {
		// Both bare money and money followed by a greedy string run execute. The greedy argument
		// lets the rest of the line contain spaces.
		return LiteralArgumentBuilder.<CommandSource>literal("money")
				.then(Commands.func_197056_a("arguments", StringArgumentType.greedyString()).executes(this::execute)).executes(this::execute);
	}

	private int execute(CommandContext<CommandSource> ctx) {
		ServerWorld world = ctx.getSource().func_197023_e();
		double x = ctx.getSource().func_197036_d().func_82615_a();
		double y = ctx.getSource().func_197036_d().func_82617_b();
		double z = ctx.getSource().func_197036_d().func_82616_c();
		Entity entity = ctx.getSource().func_197022_f();
		HashMap<String, String> cmdparams = new HashMap<>();
		// The counter starts at -1 so the first token, the command name, is dropped: money send
		// Bob 50 yields {0=send, 1=Bob, 2=50}. A one-element array is used because the lambda
		// cannot reassign a local, and runs of whitespace count as one separator.
		int[] index = {-1};
		Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		MoneysendcommandProcedure.executeProcedure(Stream
				.of(new AbstractMap.SimpleEntry<>("world", world), new AbstractMap.SimpleEntry<>("x", x), new AbstractMap.SimpleEntry<>("y", y),
						new AbstractMap.SimpleEntry<>("z", z), new AbstractMap.SimpleEntry<>("entity", entity),
						new AbstractMap.SimpleEntry<>("cmdparams", cmdparams))
				.collect(HashMap::new, (_m, _e) -> _m.put(_e.getKey(), _e.getValue()), Map::putAll));
		// Returns 0 on every call, whatever the procedure did.
		return 0;
	}
}

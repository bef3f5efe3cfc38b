// Stand-in for Minecraft's item tags: read from data/<namespace>/tags/items/<path>.json on the
// class path ("#ns:path" entries include another tag); an unknown tag is empty.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemTags {
	private static final Map<ResourceLocation, List<Item>> TAGS = new HashMap<>();
	private static final ITagCollection<Item> COLLECTION = id -> {
		List<Item> items = TAGS.computeIfAbsent(id, ItemTags::load);
		return () -> items;
	};

	public static ITagCollection<Item> func_199903_a() {
		return COLLECTION;
	}

	private static List<Item> load(ResourceLocation id) {
		// This is a list, so an item named twice appears twice, while Minecraft's tags hold each
		// item once.
		List<Item> items = new ArrayList<>();
		try {
			Enumeration<URL> urls = ItemTags.class.getClassLoader().getResources("data/" + id.func_110624_b() + "/tags/items/" + id.func_110623_a() + ".json");
			while (urls.hasMoreElements()) {
				try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
					if (o.has("replace") && o.get("replace").getAsBoolean())
						items.clear();
					// Only plain string entries are read, while Minecraft also accepts entry
					// objects with an id and a required flag.
					for (JsonElement e : o.getAsJsonArray("values")) {
						String v = e.getAsString();
						if (v.startsWith("#"))
							items.addAll(func_199903_a().func_241834_b(new ResourceLocation(v.substring(1))).func_230236_b_());
						else if (ForgeRegistries.ITEMS.getValue(new ResourceLocation(v)) != null)
							items.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(v)));
						else
							throw new IllegalStateException("Unknown item " + v + " in tag " + id);
					}
				}
			}
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		return items;
	}
}

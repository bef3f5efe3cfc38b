// Stand-in for Minecraft's language map: every assets/*/lang/en_us.json on the class path.
package net.minecraft.util.text;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class LanguageMap {
	private static LanguageMap instance;
	private final Map<String, String> entries = new HashMap<>();

	public static LanguageMap func_74808_a() {
		if (instance == null) {
			instance = new LanguageMap();
			instance.load();
		}
		return instance;
	}

	private void load() {
		try {
			// Only these two namespaces and only en_us are read, while Minecraft loads every
			// namespace in the chosen language.
			for (String ns : new String[]{"minecraft", standin.Game.modid}) {
				Enumeration<URL> urls = LanguageMap.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json");
				while (urls.hasMoreElements()) {
					try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
						JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
						o.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String func_230503_a_(String key) {
		return entries.getOrDefault(key, key);
	}
}

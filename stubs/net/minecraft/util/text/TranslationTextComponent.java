// Stand-in for Minecraft's translated text: looked up in the loaded en_us language files.
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
	private final String key;

	public TranslationTextComponent(String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		return LanguageMap.func_74808_a().func_230503_a_(key);
	}

	@Override
	public String toString() {
		return getString();
	}
}

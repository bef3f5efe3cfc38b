// Stand-in for FML's mod list: gives the scan data of the mod's classes (read with asm).
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static ModList INSTANCE;
	private final String modid;
	private final ModFileScanData scanData;

	public ModList(String modid, ModFileScanData scanData) {
		this.modid = modid;
		this.scanData = scanData;
		INSTANCE = this;
	}

	public static ModList get() {
		return INSTANCE;
	}

	public ModFileInfo getModFileById(String id) {
		return id.equals(modid) ? new ModFileInfo() : null;
	}

	public class ModFileInfo {
		public ModFile getFile() {
			return new ModFile();
		}
	}

	public class ModFile {
		public ModFileScanData getScanResult() {
			return scanData;
		}
	}
}

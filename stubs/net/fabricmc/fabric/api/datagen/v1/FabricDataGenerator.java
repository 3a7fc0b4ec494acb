// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public class FabricDataGenerator {

	public final List<Object> packs = new ArrayList<>();

	/**
	 * Returns a plain Object, not a Pack that takes providers.
	 */
	public Object createPack() {
		Object pack = new Object();
		packs.add(pack);
		return pack;
	}
}

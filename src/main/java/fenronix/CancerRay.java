package fenronix;

import fenronix.item.CancerRayItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registration runs in the static block when the class loads, so CANCER_RAY_ITEM is set before
 * onInitialize adds it to the combat tab.
 */
public class CancerRay implements ModInitializer {
	public static final String MOD_ID = "cancer-ray-6bnjhjme";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static class_1792 CANCER_RAY_ITEM;

	static {
		// Create RegistryKey for the item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "fenronix");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the Cancer Ray item
		CANCER_RAY_ITEM = registerItem(
				itemKey,
				settings -> new CancerRayItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);
	}

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Cancer Ray Mod!");

		// Add the Cancer Ray to the combat creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> {
					entries.method_45421(CANCER_RAY_ITEM);
				});
	}

	/**
	 * The key is applied to the settings before the factory runs, so the item is built from keyed
	 * settings; the registered instance is returned.
	 */
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
	}
}

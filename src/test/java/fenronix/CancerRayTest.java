/*
 * Checks the CancerRay item on stub worlds after loading the mod's entrypoints once. Tests aim a
 * player through fire and compare each world's recorded sound and particle events, flattened by
 * events, with an exact sequence. They cover registration, a timed death, and which entity a shot
 * picks on server and client.
 */
package fenronix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import host.Loader;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class CancerRayTest {
	static List<Object> entrypoints;

	@BeforeAll
	static void load() throws Exception { entrypoints = Loader.load(); }

	/**
	 * Sets the look vector as the aim, then invokes method_7836 on the item directly, bypassing
	 * whatever stack the player holds.
	 */
	static void fire(class_1657 player, double x, double y, double z) {
		player.look = new class_243(x, y, z);
		CancerRay.CANCER_RAY_ITEM.method_7836(player.method_37908(), player, class_1268.field_5808);
	}

	static String events(class_1937 world) { return world.events.stream().map(e -> e.tick() + " " + e.type()).toList().toString(); }

	@Test
	void loadingRegistersTheItemInTheCombatTab() {
		class_1792 item = CancerRay.CANCER_RAY_ITEM;
		assertEquals("{cancer-ray-6bnjhjme:fenronix=" + item + "}", class_7923.field_41178.entries.toString());
		assertTrue(item.settings.maxCount == 1 && item.method_7886(null));
		ItemGroupEvents.Event combat = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202);
		combat.fire();
		assertEquals(List.of(item), combat.items);
		assertTrue(entrypoints.get(1) instanceof CancerRayClient);
	}

	@Test
	void aHitEntityDiesWhenTheTimerEndsAndOneKilledOtherwiseIsDropped() {
		class_3218 world = new class_3218();
		class_1309 target = new class_1309(world, 8, 0, 1), killed = new class_1309(world, 0, 0, 5);
		class_1657 player = new class_1657(world, 0, 0, 0);
		fire(player, 1, 0, 0);
		fire(player, 0, 0, 1);
		world.tick();
		killed.method_6033(0);
		for (int i = 1; i < 100; i++) world.tick();
		assertTrue(target.method_5805());
		for (int i = 0; i < 20; i++) world.tick();
		assertFalse(target.method_5805());
		// Both shots log a sound and a particle at tick 0, and at tick 1 each hit entity logs
		// field_11215. Once killed is zeroed, only the target repeats it every 20 ticks, and it
		// ends with field_11203 at tick 101.
		assertEquals("[0 field_14905, 0 field_11251, 0 field_14905, 0 field_11251, 1 field_11215, 1 field_11215, 21 field_11215, "
				+ "41 field_11215, 61 field_11215, 81 field_11215, 101 field_11203]", events(world));
	}

	@Test
	void onlyTheClosestLivingEntityInTheConeIsMarkedOnTheServer() {
		class_3218 world = new class_3218();
		new class_1309(world, -0.9, 0, 0);
		new class_1309(world, 1, 0, 1);
		new class_1309(world, 22, 0, 0);
		new class_1309(world, 6, 0, 0).method_6033(0);
		class_1657 player = new class_1657(world, 0, 0, 0);
		fire(player, 1, 0, 0);
		fire(player, 0, -1, 0);
		new class_1309(world, 9, 0, -1);
		new class_1309(world, 12, 0, 1);
		fire(player, 1, 0, 0);
		// The first two shots log only field_14711 although four entities stand nearby, one of
		// them dead. After entities at x 9 and 12 appear, the third shot logs a hit placed at the
		// nearer one.
		assertEquals("[0 field_14711, 0 field_14711, 0 field_14905, 0 field_11251]", events(world));
		assertEquals(9, world.events.get(3).pos().field_1352);
		class_1937 client = new class_1937(true);
		new class_1309(client, 8, 0, 0);
		fire(new class_1657(client, 0, 0, 0), 1, 0, 0);
		// A client world logs only the sound for the same shot, even with an entity straight
		// ahead.
		assertEquals("[0 field_14711]", events(client));
	}
}

// The host's part in one run: a player at the origin, looking along +X, fires at the living entities "x,y,z" given.
package host;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class Example {
	public static void main(String[] args) throws Exception {
		Loader.load();
		ItemGroupEvents.Event combat = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202);
		combat.fire();
		System.out.println("Combat tab: " + combat.items.stream().map(item -> item.key).toList());
		class_3218 world = new class_3218();
		class_1937 client = new class_1937(true);
		class_1657 player = new class_1657(world, 0, 0, 0);
		player.stack = new class_1799(combat.items.get(0));
		for (String arg : args) {
			double[] xyz = Arrays.stream(arg.split(",")).mapToDouble(Double::parseDouble).toArray();
			new class_1309(world, xyz[0], xyz[1], xyz[2]);
		}
		for (class_1937 side : List.of(client, world)) player.method_5998(class_1268.field_5808).item().method_7836(side, player, class_1268.field_5808);
		for (int i = 0; i < 120; i++) world.tick();
		for (List<?> events : List.of(client.sounds, world.sounds, world.particles)) events.forEach(System.out::println);
		for (class_1309 entity : world.entities) System.out.println(entity.pos + (entity.method_5805() ? " alive" : " dead"));
	}
}

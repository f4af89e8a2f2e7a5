// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public class class_1937 {
	public record Event(int tick, Object type, class_243 pos, int count) {}

	public final boolean field_9236;
	public final List<class_1309> entities = new ArrayList<>();
	public final List<Event> events = new ArrayList<>();
	int time;

	public class_1937(boolean client) { field_9236 = client; }
	public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
	}
	/**
	 * Plays nothing and only logs the sound with the current tick, on either side.
	 */
	public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		events.add(new Event(time, sound, new class_243(x, y, z), 1));
	}
	public void tick() { time++; entities.forEach(class_1309::method_5773); }
}

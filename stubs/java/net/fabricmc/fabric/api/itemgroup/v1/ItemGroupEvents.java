// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.*;

public class ItemGroupEvents {
	public interface Entries { void method_45421(class_1792 item); }

	public static class Event {
		final List<Consumer<Entries>> callbacks = new ArrayList<>();
		public final List<class_1792> items = new ArrayList<>();
		public void register(Consumer<Entries> callback) { callbacks.add(callback); }
		/**
		 * Runs only when called and appends again on each call, unlike Fabric, which fires it when
		 * the tab is built.
		 */
		public void fire() { callbacks.forEach(callback -> callback.accept(items::add)); }
	}

	static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event()); }
}

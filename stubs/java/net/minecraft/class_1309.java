// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
	final class_1937 world;
	final UUID uuid = UUID.randomUUID();
	public class_243 pos, look = new class_243(1, 0, 0);
	public float height = 1.8F, health = 20;
	public class_1799 stack;

	public class_1309(class_1937 world, double x, double y, double z) { this.world = world; pos = new class_243(x, y, z); world.entities.add(this); }
	public UUID method_5667() { return uuid; }
	public class_1937 method_37908() { return world; }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public float method_17682() { return height; }
	public class_238 method_5829() { return new class_238(pos.method_1031(-0.3, 0, -0.3), pos.method_1031(0.3, height, 0.3)); }
	public class_243 method_33571() { return pos.method_1031(0, height * 0.85, 0); }
	public class_243 method_5720() { return look.method_1029(); }
	public class_1799 method_5998(class_1268 hand) { return stack; }
	public void method_6033(float health) { this.health = health; }
	public boolean method_5805() { return health > 0; }
	/**
	 * Ticking is empty in this stub, unlike Minecraft's LivingEntity, whose tick moves and updates
	 * the entity.
	 */
	public void method_5773() {}
}

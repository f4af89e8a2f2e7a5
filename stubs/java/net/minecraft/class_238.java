// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
	final class_243 min, max;

	public class_238(class_243 a, class_243 b) {
		min = new class_243(Math.min(a.field_1352, b.field_1352), Math.min(a.field_1351, b.field_1351), Math.min(a.field_1350, b.field_1350));
		max = a.method_1019(b).method_1020(min);
	}
	public class_238 method_1014(double v) { return new class_238(min.method_1031(-v, -v, -v), max.method_1031(v, v, v)); }
	public class_243 method_1005() { return min.method_1019(max).method_1021(0.5); }
	public boolean intersects(class_238 o) {
		return min.field_1352 < o.max.field_1352 && max.field_1352 > o.min.field_1352 && min.field_1351 < o.max.field_1351
				&& max.field_1351 > o.min.field_1351 && min.field_1350 < o.max.field_1350 && max.field_1350 > o.min.field_1350;
	}
}

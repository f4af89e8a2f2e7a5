// Stand-in for Minecraft's Box.
package net.minecraft;

public class class_238 {
	final class_243 min, max;

	public class_238(class_243 a, class_243 b) {
		min = new class_243(Math.min(a.field_1352, b.field_1352), Math.min(a.field_1351, b.field_1351), Math.min(a.field_1350, b.field_1350));
		max = new class_243(Math.max(a.field_1352, b.field_1352), Math.max(a.field_1351, b.field_1351), Math.max(a.field_1350, b.field_1350));
	}
	public class_238 method_1014(double v) { return new class_238(min.method_1031(-v, -v, -v), max.method_1031(v, v, v)); }
	public class_243 method_1005() { return min.method_1019(max).method_1021(0.5); }
	public boolean intersects(class_238 o) { return positive(o.max.method_1020(min)) && positive(max.method_1020(o.min)); }
	static boolean positive(class_243 v) { return v.field_1352 > 0 && v.field_1351 > 0 && v.field_1350 > 0; }
}

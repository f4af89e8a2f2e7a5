// Stand-in for Fabric Loader: Mixin agent and service, the entrypoints' caller and the example.
package host;

import java.io.*;
import java.lang.instrument.*;
import java.util.*;

import com.google.gson.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Loader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
	record Key(String name) implements IPropertyKey {}

	static IMixinTransformer transformer;
	final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (JsonElement config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		instrumentation.addTransformer(new Loader());
	}

	public byte[] transform(ClassLoader loader, String name, Class<?> old, java.security.ProtectionDomain domain, byte[] bytes) {
		if (!name.startsWith("net/minecraft/")) return null;
		try {
			String className = name.replace('/', '.');
			return transformer.transformClassBytes(className, className, bytes);
		} catch (Throwable t) {
			t.printStackTrace(); // the JVM swallows it
			throw t;
		}
	}

	public static void main(String[] args) throws Exception {
		load();
		ItemGroupEvents.Event combat = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202);
		combat.fire();
		System.out.println("Combat tab: " + combat.items.stream().map(item -> item.settings.key).toList());
		class_3218 world = new class_3218();
		List<class_1937> sides = List.of(new class_1937(true), world);
		class_1657 player = new class_1657(world, 0, 0, 0);
		player.stack = new class_1799(combat.items.get(0));
		for (String arg : args) {
			double[] xyz = Arrays.stream(arg.split(",")).mapToDouble(Double::parseDouble).toArray();
			new class_1309(world, xyz[0], xyz[1], xyz[2]);
		}
		for (class_1937 side : sides) player.method_5998(class_1268.field_5808).item().method_7836(side, player, class_1268.field_5808);
		for (int i = 0; i < 120; i++) world.tick();
		for (class_1937 side : sides) side.events.forEach(System.out::println);
		for (class_1309 entity : world.entities) System.out.println(entity.pos + (entity.method_5805() ? " alive" : " dead"));
	}

	public static List<Object> load() throws Exception {
		List<Object> loaded = new ArrayList<>();
		JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
		// Runs the main list and then the client list in one process whatever the environment,
		// whereas Fabric Loader runs client entrypoints only on a physical client.
		for (String side : List.of("main", "client")) for (JsonElement name : entrypoints.getAsJsonArray(side)) {
			Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
			if (entrypoint instanceof ModInitializer main) main.onInitialize(); else ((ClientModInitializer) entrypoint).onInitializeClient();
			loaded.add(entrypoint);
		}
		return loaded;
	}

	static JsonObject mod() {
		return new JsonParser().parse(new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
	}

	public String getName() { return "Host"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return Loader.class.getResourceAsStream("/" + name); }
	public void wire(MixinEnvironment.Phase phase, org.spongepowered.asm.util.IConsumer<MixinEnvironment.Phase> gotoPhase) { gotoPhase.accept(MixinEnvironment.Phase.DEFAULT); }
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
		super.offer(internal);
	}

	public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
	/**
	 * The transform flag is ignored here: the node is always read from the unmodified class file
	 * through ClassReader's class-path lookup, whereas Mixin's contract lets a caller ask for
	 * transformers to run first.
	 */
	public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
		ClassNode node = new ClassNode();
		new ClassReader(name).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
	public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(properties.get(key), fallback); }
}

// Stand-in for the game with Fabric Loader, Fabric API and Mod Menu: their part for this mod, no more.
package example;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.*;
import javax.imageio.ImageIO;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.*;

import org.objectweb.asm.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ExampleHost {

	public final class_310 client = new class_310(320, 240);
	private final JsonObject mod = read("fabric.mod.json");
	private final Map<Method, Object> handlers = new HashMap<>();

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			System.out.println(host.run(in.nextLine()));
		}
	}

	public ExampleHost() throws Exception {
		client.field_1724 = new class_746(1);
		for (Object entrypoint : entrypoints("main")) {
			((ModInitializer) entrypoint).onInitialize();
			System.out.println("initialised " + entrypoint.getClass().getName());
		}
		for (Object entrypoint : entrypoints("client")) {
			((ClientModInitializer) entrypoint).onInitializeClient();
			System.out.println("initialised " + entrypoint.getClass().getName());
		}
		for (JsonElement name : mod.getAsJsonArray("mixins")) {
			JsonObject config = read(name.getAsString());
			for (JsonElement mixin : config.getAsJsonArray("client")) {
				// Only each config's client list is woven, whereas Mixin also applies a config's
				// common mixins list.
				weave(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()));
			}
		}
	}

	public String run(String line) throws Exception {
		String[] words = line.trim().split(" +");
		switch (words[0]) {
		case "damage" -> {
			class_8143 packet = new class_8143(Integer.parseInt(words[1]));
			client.networkHandler.method_49034(packet);
			for (Map.Entry<Method, Object> handler : handlers.entrySet()) {
				// Only @Inject handlers at TAIL of method_49034 run here, called reflectively
				// after the stub method with a non-cancellable CallbackInfo, whereas Mixin weaves
				// them into the target's bytecode.
				handler.getKey().invoke(handler.getValue(), packet, new CallbackInfo("method_49034", false));
			}
		}
		case "tick" -> ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
		case "draw" -> {
			class_332 context = new class_332(320, 240);
			context.method_25294(0, 0, 320, 240, 0xFF000000);
			// Tick delta is always 0 here, unlike the game's value, which changes from frame to
			// frame.
			HudRenderCallback.EVENT.invoker().onHudRender(context, 0);
			if (client.screen != null) {
				client.screen.method_25394(context, 0, 0, 0);
			}
			ImageIO.write(context.image, "png", new File(words[1]));
		}
		case "config" -> client.method_1507(((ModMenuApi) entrypoints("modmenu").get(0)).getModConfigScreenFactory().create(client.screen));
		case "click" -> client.screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
		case "datagen" -> {
			FabricDataGenerator generator = new FabricDataGenerator();
			for (Object entrypoint : entrypoints("fabric-datagen")) {
				((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
			}
			return generator.packs.size() + " pack(s) made";
		}
		default -> {
			return "commands: damage ID, tick, draw FILE, config, click X Y, datagen";
		}
		}
		return "screen: " + (client.screen == null ? "none" : client.screen.getClass().getSimpleName());
	}

	private List<Object> entrypoints(String key) throws Exception {
		List<Object> entrypoints = new ArrayList<>();
		for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
			entrypoints.add(Class.forName(name.getAsString()).getConstructor().newInstance());
		}
		return entrypoints;
	}

	private static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource))).getAsJsonObject();
	}

	// A plain subclass stands in for the abstract mixin.
	private void weave(Class<?> mixin) throws Exception {
		String name = mixin.getName().replace('.', '/');
		ClassWriter writer = new ClassWriter(0);
		writer.visit(V17, ACC_PUBLIC, name + "$Woven", null, name, null);
		MethodVisitor init = writer.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
		init.visitVarInsn(ALOAD, 0);
		init.visitMethodInsn(INVOKESPECIAL, name, "<init>", "()V", false);
		init.visitInsn(RETURN);
		init.visitMaxs(1, 1);
		Object instance = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(writer.toByteArray()).getConstructor().newInstance();
		for (Method handler : mixin.getDeclaredMethods()) {
			Inject inject = handler.getAnnotation(Inject.class);
			if (inject != null && Arrays.asList(inject.method()).contains("method_49034") && inject.at()[0].value().equals("TAIL")) {
				handler.setAccessible(true);
				handlers.put(handler, instance);
			}
		}
	}
}

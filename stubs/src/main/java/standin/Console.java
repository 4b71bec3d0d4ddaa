// Stand-in host console, for this mod (not the game): boots the mod as Forge would, runs the integrated
// server with one player, and reads one command a line. The tests drive the same class.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Console {
    public static final String PLAYER_NAME = "Dev";
    public static final UUID PLAYER_ID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + PLAYER_NAME).getBytes(StandardCharsets.UTF_8));
    /** Key mappings by name; the mods are loaded once per JVM, as in one game session. */
    public static final Map<String, KeyMapping> KEYS = new LinkedHashMap<>();
    /** Where the COMMON configs were loaded from: the first game dir's config folder. */
    public static Path configDir;

    public final MinecraftServer server;
    public final Minecraft mc = Minecraft.m_91087_();
    public ServerPlayer player;
    public boolean stopped;

    public static void main(String[] args) throws Exception {
        Console console = start(Path.of(args.length > 0 ? args[0] : "run"));
        System.out.println("ready: player " + PLAYER_NAME + " at 0 64 0 in " + console.server.gameDir);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!console.stopped && (line = in.readLine()) != null) {
            if (line.isBlank()) continue;
            System.out.print(console.run(line));
            System.out.flush();
        }
        if (!console.stopped) console.run("stop");
    }

    /** Boots the mods (first time only), starts the integrated server in gameDir and logs the player in. */
    public static synchronized Console start(Path gameDir) throws Exception {
        if (KEYS.isEmpty()) loadMods(gameDir);
        return new Console(gameDir);
    }

    private Console(Path gameDir) {
        server = new MinecraftServer(gameDir);
        ServerLifecycleHooks.setCurrentServer(server);
        mc.m_91152_(null);
        mc.f_91073_ = new ClientLevel(server.m_129783_());
        login();
    }

    // ===== Loading, the FML part =====

    private static void loadMods(Path gameDir) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml = new TomlParser().parse(url);
            List<Config> mods = toml.get("mods");
            // Only the first [[mods]] entry of each mods.toml is loaded, whereas FML loads every
            // mod the file declares.
            String modId = mods.get(0).get("modId");
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.begin(modId, modBus);
            List<Class<?>> modClasses = new ArrayList<>();
            for (Class<?> cls : scan(url, loader)) {
                Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) sub.bus().bus().register(cls);
                if (cls.isAnnotationPresent(Mod.class)) modClasses.add(cls);
            }
            for (Class<?> cls : modClasses) cls.getConstructor().newInstance();
            // A single RegisterEvent is posted for all registries, whereas Forge posts one per
            // registry, so each DeferredRegister fills all its entries in this one event.
            modBus.post(new RegisterEvent());
            configDir = gameDir.resolve("config");
            // Every registered config is read from the config folder whatever its type, whereas
            // Forge reads SERVER configs from the world's serverconfig folder when a server
            // starts.
            for (ModConfig config : ModLoadingContext.get().configs) {
                config.getSpec().load(configDir.resolve(config.getFileName()));
            }
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
            modBus.post(keys);
            for (KeyMapping key : keys.getMappings()) KEYS.put(key.getName(), key);
        }
    }

    /** Every class in the class-path root (folder or jar) that holds this mods.toml. */
    private static List<Class<?>> scan(URL modsToml, ClassLoader loader) throws Exception {
        String spec = modsToml.toString();
        Path root = spec.startsWith("jar:")
                ? FileSystems.newFileSystem(Path.of(new URL(spec.substring(4, spec.indexOf("!/"))).toURI())).getPath("/")
                : Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (!name.endsWith(".class")) continue;
                classes.add(Class.forName(name.replace('/', '.').replace('\\', '.').replaceAll("\\.class$", ""), false, loader));
            }
        }
        return classes;
    }

    // ===== Commands =====

    /** Runs one command line and returns what it prints (chat lines print themselves as they come). */
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            command(a, out);
        } catch (RuntimeException e) {
            out.append("error: ").append(e).append('\n');
        }
        ServerLevel level = server.m_129783_();
        level.particlesSent.forEach((kind, count) -> out.append("[particles] ").append(count).append(' ').append(kind).append('\n'));
        level.particlesSent.clear();
        return out.toString();
    }

    private void command(String[] a, StringBuilder out) {
        ServerLevel level = server.m_129783_();
        switch (a[0]) {
            case "list" -> level.entities().forEach(e -> out.append(describe(e)).append('\n'));
            case "spawn" -> {
                EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(new ResourceLocation(a[1])).orElse(null);
                if (type == null) { out.append("unknown entity type ").append(a[1]).append('\n'); return; }
                Entity e = type.m_20615_(level);
                if (a.length >= 5) e.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                else e.m_6034_(player.m_20185_() + 4, player.m_20186_(), player.m_20189_());
                level.m_7967_(e);
                out.append("spawned ").append(describe(e)).append('\n');
            }
            case "hold" -> {
                Item item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(a[1]));
                if (item == null) { out.append("unknown item ").append(a[1]).append('\n'); return; }
                InteractionHand hand = a.length > 2 && a[2].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                ItemStack stack = new ItemStack(item);
                player.m_21008_(hand, stack);
                mc.f_91074_.m_21008_(hand, stack); // one stack object: the client sees the server's tag
                out.append("holding ").append(a[1]).append(hand == InteractionHand.OFF_HAND ? " in the off hand" : "").append('\n');
            }
            case "hit" -> {
                Entity target = entity(a[1]);
                player.attack(target);
                out.append("hit ").append(describe(target)).append('\n');
            }
            case "use" -> {
                boolean sneak = a.length > 1 && a[1].equals("sneak");
                LocalPlayer local = mc.f_91074_;
                player.setShiftKeyDown(sneak);
                local.setShiftKeyDown(sneak);
                Item item = player.m_21205_().m_41720_();
                item.m_7203_(mc.f_91073_, local, InteractionHand.MAIN_HAND);
                var result = item.m_7203_(level, player, InteractionHand.MAIN_HAND);
                player.setShiftKeyDown(false);
                local.setShiftKeyDown(false);
                out.append("use: ").append(result.m_19089_()).append(mc.f_91080_ != null ? ", screen " + mc.f_91080_.getClass().getSimpleName() : "").append('\n');
            }
            case "key" -> {
                KeyMapping key = KEYS.get("key.elrabex." + a[1]);
                if (key == null) { out.append("unknown key ").append(a[1]).append('\n'); return; }
                key.click();
                tick(1);
            }
            case "screen" -> {
                Screen screen = mc.f_91080_;
                if (screen == null) { out.append("no screen\n"); return; }
                out.append("screen ").append(screen.getClass().getSimpleName()).append('\n');
                for (String text : render(screen)) out.append("  text ").append(text).append('\n');
                for (AbstractWidget w : screen.widgets()) {
                    String label = w.m_6035_().getString();
                    if (label.isEmpty() && w.getTooltip() != null) label = "(" + w.getTooltip().getMessage().getString() + ")";
                    out.append(String.format("  widget %d,%d %dx%d %s%s%n", w.m_252754_(), w.m_252907_(), w.getWidth(), w.getHeight(),
                            label, w.f_93623_ ? "" : " [inactive]"));
                }
            }
            case "click" -> {
                Screen screen = screen();
                render(screen); // as every frame does before input
                boolean taken = screen.m_6375_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
                out.append(taken ? "clicked\n" : "nothing there\n");
            }
            case "type" -> {
                Screen screen = screen();
                String text = String.join(" ", Arrays.copyOfRange(a, 1, a.length));
                for (char c : text.toCharArray()) screen.m_5534_(c, 0);
            }
            case "esc" -> screen().m_7933_(256, 0, 0);
            case "damage" -> {
                Entity attacker = entity(a[1]);
                LivingEntity victim = (LivingEntity) entity(a[2]);
                boolean hurt = victim.m_6469_(new DamageSource(attacker), a.length > 3 ? Float.parseFloat(a[3]) : 4f);
                out.append(hurt ? "hurt " : "not hurt ").append(describe(victim)).append('\n');
            }
            case "tp" -> {
                double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]), z = Double.parseDouble(a[3]);
                player.m_6021_(x, y, z);
                mc.f_91074_.m_6021_(x, y, z);
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "creative" -> {
                for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
                    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(id);
                    out.append("tab ").append(id).append(": ").append(tab.getDisplayName().getString())
                            .append(", icon ").append(tab.getIconItem().getHoverName().getString()).append(", items");
                    for (ItemStack stack : tab.getDisplayItems()) out.append(' ').append(BuiltInRegistries.ITEM.m_7981_(stack.m_41720_()));
                    out.append('\n');
                }
            }
            case "logout" -> {
                mc.m_91152_(null);
                server.m_6846_().remove(player);
                mc.f_91074_ = null;
                player = null;
                out.append("logged out\n");
            }
            case "login" -> {
                if (player != null) { out.append("already logged in\n"); return; }
                login();
                out.append("logged in\n");
            }
            case "stop" -> {
                mc.m_91152_(null);
                server.stop();
                stopped = true;
                out.append("stopped, saved data written to ").append(server.gameDir.resolve("world/data")).append('\n');
            }
            default -> out.append("unknown command ").append(a[0]).append('\n');
        }
    }

    private void login() {
        ServerLevel level = server.m_129783_();
        player = new ServerPlayer(server, level, PLAYER_ID, PLAYER_NAME);
        player.m_6034_(0, 64, 0);
        LocalPlayer local = new LocalPlayer(mc.f_91073_, PLAYER_ID, PLAYER_NAME);
        local.m_6034_(0, 64, 0);
        mc.f_91074_ = local;
        server.m_6846_().placeNewPlayer(player);
    }

    /** One game tick: the server's part, then the client's. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    private List<String> render(Screen screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0f);
        return graphics.texts;
    }

    private Screen screen() {
        if (mc.f_91080_ == null) throw new IllegalStateException("no screen is open");
        return mc.f_91080_;
    }

    public Entity entity(String id) {
        Entity e = server.m_129783_().getEntity(Integer.parseInt(id));
        if (e == null) throw new IllegalArgumentException("no entity " + id);
        return e;
    }

    public static String describe(Entity e) {
        StringBuilder s = new StringBuilder().append(e.getId()).append(' ').append(EntityType.m_20613_(e.m_6095_()))
                .append(" \"").append(e.m_7755_().getString()).append('"');
        if (e instanceof LivingEntity l) s.append(String.format(" %.1f/%.1f", l.m_21223_(), l.m_21233_()));
        s.append(String.format(" at %.1f %.1f %.1f", e.m_20185_(), e.m_20186_(), e.m_20189_()));
        if (e instanceof Mob m) {
            s.append(" target ").append(m.m_5448_() == null ? "none" : String.valueOf(m.m_5448_().getId()));
            s.append(" nav ").append(m.m_21573_().describe());
        }
        if (!e.getPersistentData().getAllKeys().isEmpty()) s.append(" tags ").append(e.getPersistentData());
        if (e instanceof Frostmaw f) s.append(" active=").append(f.isActive());
        if (!e.m_6084_()) s.append(" dead");
        return s.toString();
    }
}

package com.elrabex;

import com.elrabex.event.GuardAIEvents;
import java.nio.file.Files;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import standin.Console;

/** Tiny test helper: a fresh console, and troops made as a user makes them. */
public final class ConsolePlay {
    private ConsolePlay() {}

    public static Console start() throws Exception {
        return Console.start(Files.createTempDirectory("elrabex"));
    }

    /** Spawns a mob and returns its id, read from the "spawned <id> ..." line. */
    public static String spawn(Console c, String type) {
        return c.run("spawn " + type).split(" ")[1];
    }

    /** Holds the staff, captures a new mob of that type, spawns the army; returns the new troop entity. */
    public static Mob troop(Console c, String type) {
        c.run("hold elrabex:master_staff");
        c.run("hit " + spawn(c, type));
        c.run("key spawn_all");
        Mob last = null;
        for (Entity e : c.server.m_129783_().entities())
            if (e instanceof Mob m && e.getPersistentData().m_128441_(GuardAIEvents.TAG_OWNER)) last = m;
        return last;
    }
}

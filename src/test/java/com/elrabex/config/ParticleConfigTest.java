/*
 * Tests particles and the config screen against MestreConfig. Summon and recall must print dust in
 * the configured colour, and print none when particles are off or the intensity is zero. The
 * screen must reset, cancel without writing the file and save on Done, while colour parsing and
 * intensity clamping follow fixed rules. The config is shared by every test in the JVM, so each
 * test gets a fresh console and has the values it found written back afterwards.
 */
package com.elrabex.config;

import static com.elrabex.ConsolePlay.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Jobs 13 (particles) and 14 (config screen), and MestreConfig's rules. */
class ParticleConfigTest {
    private Console c;
    /**
     * These values are read before each test and saved again after it.
     */
    private boolean enabled;
    private String color;
    private double intensity;

    @BeforeEach
    void keepConfig() throws Exception {
        c = start();
        enabled = MestreConfig.particlesEnabled();
        color = MestreConfig.colorHex();
        intensity = MestreConfig.intensity();
    }

    @AfterEach
    void restoreConfig() {
        // The colour is kept as hex text, so it is parsed back to an int for save.
        MestreConfig.save(enabled, MestreConfig.parseRgb(color), intensity);
    }

    /** The COMMON config file, loaded once per JVM from the first game dir's config folder. */
    private static Path toml() {
        return Console.configDir.resolve("elrabex-common.toml");
    }

    @Test
    void summonAndRecallSendDustInTheConfiguredColourAndNoneWhenOff() {
        MestreConfig.PARTICLE_COLOR.set("#12AB34");
        c.run("hold elrabex:master_staff");
        c.run("hit " + spawn(c, "cow"));
        c.run("tick 200"); // recall clouds of earlier tests mostly run out
        // (?s) lets .* span lines, so the dust line may appear anywhere in the command's output.
        assertTrue(c.run("key spawn_all").matches("(?s).*\\[particles] \\d+ dust #12AB34\n.*"));
        c.run("tick 200"); // the summon's aura ends
        assertTrue(c.run("key store_all").matches("(?s).*\\[particles] \\d+ dust #12AB34\n.*"));

        MestreConfig.PARTICLES_ENABLED.set(false);
        // With particles disabled, neither command prints a particles line.
        assertFalse(c.run("key spawn_all").contains("[particles]"));
        assertFalse(c.run("key store_all").contains("[particles]"));
        MestreConfig.PARTICLES_ENABLED.set(true);
        // Zero intensity also suppresses the output, even with particles enabled.
        MestreConfig.PARTICLE_INTENSITY.set(0.0);
        assertFalse(c.run("key spawn_all").contains("[particles]"));
        assertFalse(c.run("key store_all").contains("[particles]"));
    }

    @Test
    void configScreenResetsCancelsAndSavesOnDone() throws Exception {
        // The file contents before any edits, used to prove that Cancel writes nothing.
        String before = Files.readString(toml());
        c.run("hold elrabex:master_staff");
        // Three sneaking uses step the staff's mode far enough that a plain use then opens the
        // config screen.
        for (int i = 0; i < 3; i++) c.run("use sneak");
        assertTrue(c.run("use").contains("screen MestreConfigScreen"));
        String edit = "click 390 60\nclick 384 80\nclick 576 160"; // toggle, red to 0, intensity to 200%
        edit.lines().forEach(c::run);
        assertTrue(c.run("screen").contains("Particles: OFF"));
        c.run("click 450 515"); // Reset
        String shown = c.run("screen");
        // After Reset the screen shows the defaults: particles on, red at 115 and intensity at
        // 100%.
        assertTrue(shown.contains("Particles: ON") && shown.contains("Red: 115") && shown.contains("Intensity: 100%"), shown);

        edit.lines().forEach(c::run);
        c.run("click 530 515"); // Cancel
        assertNull(c.mc.f_91080_);
        assertEquals(before, Files.readString(toml()));

        c.run("use");
        edit.lines().forEach(c::run);
        c.run("click 390 515"); // Done
        assertNull(c.mc.f_91080_);
        String saved = Files.readString(toml());
        // With red set to 0, the default colour becomes #00CCFF, and an intensity of 200% is saved
        // as 2.0.
        assertTrue(saved.contains("enabled = false") && saved.contains("color = \"#00CCFF\"")
                && saved.contains("intensity = 2.0"), saved);
    }

    @Test
    void colourParsingFallsBackAndHexIsPadded() {
        assertEquals(0x12AB34, MestreConfig.parseRgb("#12AB34"));
        assertEquals(0x12AB34, MestreConfig.parseRgb("12ab34"));
        // A non-hex digit falls back to DEFAULT_RGB, and parsing DEFAULT_COLOR must also give
        // DEFAULT_RGB.
        assertEquals(MestreConfig.DEFAULT_RGB, MestreConfig.parseRgb("#12AZ34"));
        assertEquals(MestreConfig.DEFAULT_RGB, MestreConfig.parseRgb(MestreConfig.DEFAULT_COLOR));
        // toHex writes six upper-case digits after a #, padded with leading zeros.
        assertEquals("#00FF00", MestreConfig.toHex(0x00FF00));
    }

    @Test
    void saveClampsIntensityToZeroToTwo() {
        // 3.5 is clamped down to the upper bound of 2.0, and -1 is clamped up to 0.0.
        MestreConfig.save(true, 0x123456, 3.5);
        assertEquals(2.0, MestreConfig.intensity());
        MestreConfig.save(true, 0x123456, -1);
        assertEquals(0.0, MestreConfig.intensity());
    }
}

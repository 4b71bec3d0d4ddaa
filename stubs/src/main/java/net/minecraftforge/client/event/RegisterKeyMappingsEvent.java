// Stand-in for Forge's net.minecraftforge.client.event.RegisterKeyMappingsEvent, for this mod (not the game).
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final List<KeyMapping> mappings = new ArrayList<>();

    public void register(KeyMapping mapping) { mappings.add(mapping); }

    public List<KeyMapping> getMappings() { return mappings; }
}

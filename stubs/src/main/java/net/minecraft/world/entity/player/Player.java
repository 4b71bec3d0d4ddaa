// Stand-in for Minecraft's net.minecraft.world.entity.player.Player, for this mod (not the game).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    public final List<String> chat = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    private final String name;
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level, UUID uuid, String name) {
        super(EntityType.PLAYER, level);
        setUUID(uuid);
        this.name = name;
    }

    @Override public Component m_7755_() { return Component.m_237113_(name); }
    public Inventory getInventory() { return inventory; }
    public void m_213846_(Component message) { chat.add(message.getString()); }

    /**
     * Always deals 1 damage, while the game derives damage from the attack attribute, enchantments
     * and cooldown.
     */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        if (target instanceof LivingEntity living) living.m_6469_(new DamageSource(this), 1);
    }
}

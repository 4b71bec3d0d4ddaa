// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity, for this mod (not the game).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private float health;
    private LivingEntity lastHurtByMob;
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); health = type.maxHealth; }

    public float m_21233_() { return m_6095_().maxHealth; }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    public void m_6703_(LivingEntity mob) { lastHurtByMob = mob; }
    /**
     * Only checks the 128-block range, while the game also ray-traces for blocks in between.
     */
    public boolean m_142582_(Entity other) { return m_20280_(other) <= 128 * 128; }

    /**
     * Subtracts the raw amount with no armour, invulnerability time or knockback, unlike the game.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        var bus = MinecraftForge.EVENT_BUS;
        if (bus.post(new LivingAttackEvent(this, source))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (bus.post(hurt)) return false;
        m_21153_(health - hurt.getAmount());
        if (source.m_7639_() instanceof LivingEntity attacker && attacker != this) {
            m_6703_(attacker);
            if (this instanceof Mob mob) mob.m_6710_(attacker);
            if (this instanceof NeutralMob neutral) neutral.m_6925_(attacker.m_20148_());
        }
        if (health <= 0 && !bus.post(new LivingDeathEvent(this, source))) m_146870_();
        return true;
    }

    @Override public CompoundTag m_20240_(CompoundTag tag) {
        super.m_20240_(tag).m_128350_("Health", health);
        return tag;
    }

    @Override public void m_20258_(CompoundTag tag) {
        super.m_20258_(tag);
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}

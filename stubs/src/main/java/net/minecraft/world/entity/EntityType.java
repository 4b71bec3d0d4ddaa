// Stand-in for Minecraft's net.minecraft.world.entity.EntityType, for this mod (not the game).
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.Frostmaw;

public class EntityType<T extends Entity> {
    public interface Factory<T extends Entity> { T create(EntityType<T> type, Level level); }

    public static final EntityType<Player> PLAYER = register("minecraft:player", 0.6f, 1.8f, 20, null);
    public static final EntityType<Animal> COW = register("minecraft:cow", 0.9f, 1.4f, 10, Animal::new);
    public static final EntityType<Animal> PIG = register("minecraft:pig", 0.9f, 0.9f, 10, Animal::new);
    public static final EntityType<Wolf> WOLF = register("minecraft:wolf", 0.6f, 0.85f, 8, Wolf::new);
    public static final EntityType<Zombie> ZOMBIE = register("minecraft:zombie", 0.6f, 1.95f, 20, Zombie::new);
    public static final EntityType<Skeleton> SKELETON = register("minecraft:skeleton", 0.6f, 1.99f, 20, Skeleton::new);
    public static final EntityType<IronGolem> IRON_GOLEM = register("minecraft:iron_golem", 1.4f, 2.7f, 100, IronGolem::new);
    public static final EntityType<Blaze> BLAZE = register("minecraft:blaze", 0.6f, 1.8f, 20, Blaze::new);
    public static final EntityType<EnderMan> ENDERMAN = register("minecraft:enderman", 0.6f, 2.9f, 40, EnderMan::new);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = register("minecraft:wither_skeleton", 0.7f, 2.4f, 20, WitherSkeleton::new);
    public static final EntityType<Vindicator> VINDICATOR = register("minecraft:vindicator", 0.6f, 1.95f, 24, Vindicator::new);
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = register("minecraft:piglin_brute", 0.6f, 1.95f, 50, PiglinBrute::new);
    public static final EntityType<Ravager> RAVAGER = register("minecraft:ravager", 1.95f, 2.2f, 100, Ravager::new);
    public static final EntityType<WitherBoss> WITHER = register("minecraft:wither", 0.9f, 3.5f, 300, WitherBoss::new);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("minecraft:ender_dragon", 16f, 8f, 200, EnderDragon::new);
    public static final EntityType<Warden> WARDEN = register("minecraft:warden", 0.9f, 2.9f, 500, Warden::new);
    public static final EntityType<Frostmaw> FROSTMAW = register("mowziesmobs:frostmaw", 4f, 4f, 250, Frostmaw::new);

    /**
     * Maximum health lives on the type here, while in the game it comes from each living entity's
     * attributes.
     */
    public final float width, height, maxHealth;
    private final Factory<T> factory;

    private EntityType(float width, float height, float maxHealth, Factory<T> factory) {
        this.width = width; this.height = height; this.maxHealth = maxHealth; this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String id, float w, float h, float health, Factory<T> factory) {
        EntityType<T> type = new EntityType<>(w, h, health, factory);
        BuiltInRegistries.f_256780_.register(new ResourceLocation(id), type);
        return type;
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }
    public static ResourceLocation m_20613_(EntityType<?> type) { return BuiltInRegistries.f_256780_.m_7981_(type); }
    public String getDescriptionId() {
        ResourceLocation key = m_20613_(this);
        return "entity." + key.m_135827_() + "." + key.m_135815_();
    }
}

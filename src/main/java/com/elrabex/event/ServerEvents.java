/*
 * Keeps each player's army in ArmyRepository while they are online and in ArmySavedData otherwise.
 * Login copies the saved army into the repository, logout writes it back and unloads it, and
 * server shutdown writes every army still loaded. Saved data is always looked up on the overworld
 * level, so one store serves all dimensions.
 */
package com.elrabex.event;

import com.elrabex.data.ArmyData;
import com.elrabex.repository.ArmyRepository;
import com.elrabex.saveddata.ArmySavedData;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elrabex")
public class ServerEvents {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ServerLevel level = player.f_8924_.m_129783_();
        ArmySavedData savedData = ArmySavedData.get(level);
        // What a player with no saved army gets is decided by ArmySavedData.getArmy, and that
        // result goes straight into the repository.
        ArmyData army = savedData.getArmy(player.m_20148_());

        ArmyRepository.loadArmy(player.m_20148_(), army);
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Saving must come before unloading, because saveArmy reads the army from the repository.
        saveArmy(player);
        ArmyRepository.unloadArmy(player.m_20148_());
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        ServerLevel level = event.getServer().m_129783_();
        // With no overworld level there is no saved data to write into.
        if (level == null) return;

        ArmySavedData savedData = ArmySavedData.get(level);
        // Writes every army still loaded in the repository into saved data, including those of
        // players who never logged out.
        for (var entry : ArmyRepository.getAllLoaded().entrySet()) {
            savedData.putArmy(entry.getKey(), entry.getValue());
        }

    }

    private static void saveArmy(ServerPlayer player) {
        ServerLevel level = player.f_8924_.m_129783_();
        ArmySavedData savedData = ArmySavedData.get(level);
        ArmyData army = ArmyRepository.getArmy(player.m_20148_());
        savedData.putArmy(player.m_20148_(), army);
    }
}

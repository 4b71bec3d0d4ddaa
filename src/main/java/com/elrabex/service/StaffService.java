package com.elrabex.service;

import com.elrabex.data.CapturedMob;
import com.elrabex.manager.ArmyManager;
import com.elrabex.troop.TamingTiers;
import com.elrabex.troop.Troop;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Centraliza as acoes disparadas pelo Cetro do Mestre.
 *
 * <ul>
 *   <li><b>Passivos</b>: capturados direto, sem entrar em estado de taming.</li>
 *   <li><b>Hostis</b>: iniciam taming em vez de serem capturados imediatamente.</li>
 *   <li><b>Guardar</b>: retorna uma tropa ao inventario (ver {@link StoreService}).</li>
 * </ul>
 */
public class StaffService {

    /**
     * Each StaffService owns its own helper instances.
     */
    private final CaptureService captureService = new CaptureService();
    private final StoreService   storeService   = new StoreService();
    private final ArmyManager    armyManager    = new ArmyManager();

    /**
     * Ponto central para cada entidade viva atingida pelo cetro.
     *
     * <p>Se a entidade ja e uma tropa do jogador, a recoloca no inventario.
     * Caso contrario, a captura. A mensagem depende de a criatura ser hostil:
     * passivos sao capturados direto; hostis iniciam o taming.
     */
    public InteractionResult capture(ItemStack staff, Player player, LivingEntity target) {
        // On the client nothing is captured or stored; the server call does the work.
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Checked first so hitting one of the player's own troops stores it instead of capturing
        // it again.
        Troop existing = armyManager.findTroopByEntityUUID(player, target.m_20148_());
        if (existing != null) {
            storeService.storeTroop(player, existing);
            player.m_213846_(Component.m_237110_(
                    "message.elrabex.stored_one",
                    existing.getCapturedMob().getDisplayName()));
            return InteractionResult.SUCCESS;
        }

        CapturedMob captured = captureService.capture(target);
        // Hostility is read from the live target before it is captured and removed from the world.
        boolean subdued = TamingTiers.isHostile(target);
        armyManager.captureMob(player, captured, target);
        // Removed only after captureService has serialized it, so the snapshot holds its last
        // state.
        target.m_146870_();

        if (subdued) {
            player.m_213846_(Component.m_237110_(
                    "message.elrabex.taming_started",
                    captured.getDisplayName()));
        } else {
            player.m_213846_(Component.m_237110_(
                    "message.elrabex.captured",
                    captured.getDisplayName(),
                    armyManager.getTroopCount(player)));
        }

        return InteractionResult.SUCCESS;
    }

    public InteractionResult spawn(ItemStack staff, Player player) {
        if (player.m_9236_().f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // Server-side the staff spawn action only sends this message.
        player.m_213846_(Component.m_237115_("message.elrabex.spawn_not_implemented"));
        return InteractionResult.SUCCESS;
    }
}

/*
 * Turns an attack made with a MasterStaffItem into a capture. The Forge handler checks heldItem,
 * and if it is a staff and the target is a LivingEntity, it cancels the attack and passes the
 * stack, player and target to a shared StaffService.
 */
package com.elrabex.event;

import com.elrabex.item.MasterStaffItem;
import com.elrabex.service.StaffService;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "elrabex")
public class StaffAttackEvents {

    /**
     * The handler is static, so this one StaffService instance serves every attack event.
     */
    private static final StaffService STAFF_SERVICE = new StaffService();

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.m_21205_();

        // Attacks with any other item pass through untouched, and so do attacks on targets that
        // are not living entities.
        if (!(heldItem.m_41720_() instanceof MasterStaffItem)) {
            return;
        }

        // Hitting a living entity with the staff captures it instead of dealing damage.
        if (event.getTarget() instanceof LivingEntity target) {
            event.setCanceled(true);
            STAFF_SERVICE.capture(heldItem, player, target);
        }
    }
}

package com.elrabex.item;

import com.elrabex.client.ClientSetup;
import com.elrabex.menu.MestreMenuProvider;
import com.elrabex.service.StaffService;
import com.elrabex.staff.StaffMode;
import com.elrabex.staff.StaffModeManager;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Cajado do Mestre. Agachado, o uso troca o modo; senao age conforme o modo atual.
 * Capturar e o golpe do cajado (ver StaffAttackEvents), nao o uso.
 */
public class MasterStaffItem extends Item {

    private static final StaffService STAFF_SERVICE = new StaffService();

    public MasterStaffItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6047_()) {
            // The mode lives in the stack's tag, so only the server changes it and reports it.
            if (!level.f_46443_) {
                StaffModeManager.nextMode(stack);
                player.m_213846_(Component.m_237110_("message.elrabex.staff_mode",
                        modeName(StaffModeManager.getMode(stack))));
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }

        switch (StaffModeManager.getMode(stack)) {
            case SUMMON -> STAFF_SERVICE.spawn(stack, player);
            case GROUP -> {
                if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, new MestreMenuProvider());
                }
            }
            case CONFIG -> {
                // ClientSetup is only reached on the client, so a server never loads client classes.
                if (level.f_46443_) {
                    ClientSetup.openConfigScreen();
                }
            }
            default -> {
                return InteractionResultHolder.m_19098_(stack);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    /** Nome traduzivel do modo, ex.: staff.elrabex.mode.capture. */
    private static Component modeName(StaffMode mode) {
        return Component.m_237115_("staff.elrabex.mode." + mode.name().toLowerCase(Locale.ROOT));
    }
}

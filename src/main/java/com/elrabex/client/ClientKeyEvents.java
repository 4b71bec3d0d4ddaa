package com.elrabex.client;

import com.elrabex.key.ModKeys;
import com.elrabex.network.ModNetwork;
import com.elrabex.network.packet.StaffCommand;
import com.elrabex.network.packet.StaffCommandPacket;
import com.elrabex.registry.ModItems;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Polling das teclas de comando no cliente. So envia comandos quando nenhuma tela
 * esta aberta (menu, inventario, etc) e o jogador segura o cajado.
 */
@Mod.EventBusSubscriber(modid = "elrabex", value = Dist.CLIENT)
public class ClientKeyEvents {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // The client tick event fires in both START and END phases, so handling only END runs the
        // polling once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        // Atalhos de tecla so funcionam fora de menus - o cajado nas mao + sem nenhuma tela aberta.
        boolean handheld = mc.f_91080_ == null && (player.m_21205_().m_150930_(ModItems.MASTER_STAFF.get())
                || player.m_21206_().m_150930_(ModItems.MASTER_STAFF.get()));

        // Every key is polled even when the staff is not held. Any presses made then are used up
        // without being sent.
        poll(ModKeys.STAY, StaffCommand.STANCE_STAY, handheld);
        poll(ModKeys.FOLLOW, StaffCommand.STANCE_FOLLOW, handheld);
        poll(ModKeys.ATTACK, StaffCommand.STANCE_ATTACK, handheld);
        poll(ModKeys.PREVIOUS_GROUP, StaffCommand.PREVIOUS_GROUP, handheld);
        poll(ModKeys.NEXT_GROUP, StaffCommand.NEXT_GROUP, handheld);
        poll(ModKeys.SPAWN_ALL, StaffCommand.SPAWN_ALL, handheld);
        poll(ModKeys.STORE_ALL, StaffCommand.STORE_ALL, handheld);
    }

    private static void poll(KeyMapping key, StaffCommand command, boolean handheld) {
        // The loop runs to completion whatever handheld is, and each pass sends at most one
        // packet. With handheld false, nothing is sent.
        while (key.m_90859_()) {
            if (handheld) {
                ModNetwork.CHANNEL.sendToServer(new StaffCommandPacket(command));
            }
        }
    }
}

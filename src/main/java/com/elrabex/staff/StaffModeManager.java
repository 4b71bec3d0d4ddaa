/*
 * Keeps a staff's mode in its item stack's tag as the constant's name. It defaults to CAPTURE and
 * steps through the modes in declaration order.
 */
package com.elrabex.staff;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class StaffModeManager {

    private static final String MODE_KEY = "StaffMode";

    private StaffModeManager() {
    }

    public static StaffMode getMode(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(MODE_KEY)) {
            tag.m_128359_(MODE_KEY, StaffMode.CAPTURE.name());
        }
        return StaffMode.valueOf(tag.m_128461_(MODE_KEY));
    }

    public static void setMode(ItemStack stack, StaffMode mode) {
        stack.m_41784_().m_128359_(MODE_KEY, mode.name());
    }

    public static void nextMode(ItemStack stack) {
        StaffMode[] modes = StaffMode.values();
        // Wraps at the end: CONFIG, ordinal 3, gives (3+1) % 4 = 0, which is CAPTURE.
        int next = (getMode(stack).ordinal() + 1) % modes.length;
        setMode(stack, modes[next]);
    }
}

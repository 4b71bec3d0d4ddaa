package com.elrabex.gui.widget;

import com.elrabex.data.ArmyGroup;
import com.elrabex.menu.MestreMenu;
import com.elrabex.troop.Troop;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Scrollable list of the active group's troops; a click on a row selects that troop.
 */
public class TroopListWidget {

    private static final int ROW_HEIGHT = 14;

    private final MestreMenu menu;
    private final int x, y, width, height;
    private int scroll;
    private UUID selectedTroopId;

    public TroopListWidget(MestreMenu menu, int x, int y, int width, int height) {
        this.menu = menu;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    private List<Troop> troops() {
        ArmyGroup group = menu.getActiveGroup();
        return group == null ? List.of() : group.getTroops();
    }

    public void render(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, 0xFF2F5C7A);
        g.m_280509_(x, y, x + width, y + height, 0xFF14212F);
        List<Troop> troops = troops();
        // The active group may have changed or shrunk since the last frame.
        scroll = Math.max(0, Math.min(scroll, troops.size() - height / ROW_HEIGHT));
        UUID selected = getSelectedTroopId();
        Font font = Minecraft.m_91087_().f_91062_;
        for (int i = scroll; i < troops.size() && i < scroll + height / ROW_HEIGHT; i++) {
            Troop troop = troops.get(i);
            int rowY = y + (i - scroll) * ROW_HEIGHT;
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= rowY && mouseY < rowY + ROW_HEIGHT;
            if (troop.getTroopId().equals(selected)) g.m_280509_(x, rowY, x + width, rowY + ROW_HEIGHT, 0xFF2F5C7A);
            else if (hovered) g.m_280509_(x, rowY, x + width, rowY + ROW_HEIGHT, 0xFF1E3246);
            // The colour tells the state, as in the info column.
            int color = troop.isSpawned() ? 0x55FF55 : troop.isTaming() ? 0x55AAFF : troop.isRecovering() ? 0xFFAA00 : 0xFFFFFF;
            String text = font.m_92834_(troop.getCapturedMob().getDisplayName(), width - 6);
            g.m_280056_(font, text, x + 3, rowY + 3, color, false);
        }
    }

    /** Scrolls one row (up for a positive delta); returns whether the list moved. */
    public boolean mouseScrolled(double delta) {
        int max = Math.max(0, troops().size() - height / ROW_HEIGHT);
        int next = Math.max(0, Math.min(max, scroll - (int) Math.signum(delta)));
        if (next == scroll) return false;
        scroll = next;
        return true;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        List<Troop> troops = troops();
        int index = scroll + (int) ((mouseY - y) / ROW_HEIGHT);
        if (index >= troops.size()) return false;
        selectedTroopId = troops.get(index).getTroopId();
        return true;
    }

    /** The selected troop's id, or null once the active group no longer holds it. */
    public UUID getSelectedTroopId() {
        ArmyGroup group = menu.getActiveGroup();
        if (selectedTroopId != null && (group == null || group.findTroop(selectedTroopId) == null)) {
            selectedTroopId = null;
        }
        return selectedTroopId;
    }

    public void clearSelection() {
        selectedTroopId = null;
    }
}

package com.elrabex.gui.widget;

import com.elrabex.data.ArmyGroup;
import com.elrabex.menu.MestreMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Scrollable list of the army's groups in creation order; a click on a row makes that group active.
 */
public class GroupListWidget {

    private static final int ROW_HEIGHT = 14;

    private final MestreMenu menu;
    private final int x, y, width, height;
    private int scroll;

    public GroupListWidget(MestreMenu menu, int x, int y, int width, int height) {
        this.menu = menu;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void render(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, 0xFF2F5C7A);
        g.m_280509_(x, y, x + width, y + height, 0xFF14212F);
        List<ArmyGroup> groups = new ArrayList<>(menu.getGroups());
        // Groups may have been deleted since the last frame.
        scroll = Math.max(0, Math.min(scroll, groups.size() - height / ROW_HEIGHT));
        String active = menu.getActiveGroupName();
        Font font = Minecraft.m_91087_().f_91062_;
        for (int i = scroll; i < groups.size() && i < scroll + height / ROW_HEIGHT; i++) {
            ArmyGroup group = groups.get(i);
            int rowY = y + (i - scroll) * ROW_HEIGHT;
            boolean isActive = group.getName().equals(active);
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= rowY && mouseY < rowY + ROW_HEIGHT;
            if (isActive) g.m_280509_(x, rowY, x + width, rowY + ROW_HEIGHT, 0xFF2F5C7A);
            else if (hovered) g.m_280509_(x, rowY, x + width, rowY + ROW_HEIGHT, 0xFF1E3246);
            String text = (isActive ? "> " : "") + group.getName() + " (" + group.size() + ")";
            g.m_280056_(font, font.m_92834_(text, width - 6), x + 3, rowY + 3, isActive ? 0xFFFF55 : 0xFFFFFF, false);
        }
    }

    /** Scrolls one row (up for a positive delta); returns whether the list moved. */
    public boolean mouseScrolled(double delta) {
        int max = Math.max(0, menu.getGroups().size() - height / ROW_HEIGHT);
        int next = Math.max(0, Math.min(max, scroll - (int) Math.signum(delta)));
        if (next == scroll) return false;
        scroll = next;
        return true;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        List<ArmyGroup> groups = new ArrayList<>(menu.getGroups());
        int index = scroll + (int) ((mouseY - y) / ROW_HEIGHT);
        if (index >= groups.size()) return false;
        menu.selectGroup(groups.get(index).getName());
        return true;
    }
}

package com.elrabex.gui.widget;

import com.elrabex.menu.MestreMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Boxed list of one-line rows that scrolls one row at a time; the army screen's group and troop
 * lists differ only in their rows, their colours and what a click does.
 */
public abstract class RowListWidget<T> {

    private static final int ROW_HEIGHT = 14;

    protected final MestreMenu menu;
    private final int x, y, width, height;
    private int scroll;

    protected RowListWidget(MestreMenu menu, int x, int y, int width, int height) {
        this.menu = menu;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    protected abstract List<T> rows();

    /** Whether the row is drawn highlighted (the active group, the selected troop). */
    protected abstract boolean isMarked(T row);

    protected abstract String text(T row);

    protected abstract int color(T row);

    protected abstract void clicked(T row);

    public void render(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, 0xFF2F5C7A);
        g.m_280509_(x, y, x + width, y + height, 0xFF14212F);
        List<T> rows = rows();
        // Rows may have gone since the last frame.
        scroll = Math.max(0, Math.min(scroll, rows.size() - height / ROW_HEIGHT));
        Font font = Minecraft.m_91087_().f_91062_;
        for (int i = scroll; i < rows.size() && i < scroll + height / ROW_HEIGHT; i++) {
            T row = rows.get(i);
            int rowY = y + (i - scroll) * ROW_HEIGHT;
            boolean hovered = mouseX >= x && mouseX < x + width && mouseY >= rowY && mouseY < rowY + ROW_HEIGHT;
            if (isMarked(row)) g.m_280509_(x, rowY, x + width, rowY + ROW_HEIGHT, 0xFF2F5C7A);
            else if (hovered) g.m_280509_(x, rowY, x + width, rowY + ROW_HEIGHT, 0xFF1E3246);
            g.m_280056_(font, font.m_92834_(text(row), width - 6), x + 3, rowY + 3, color(row), false);
        }
    }

    /** Scrolls one row (up for a positive delta); returns whether the list moved. */
    public boolean mouseScrolled(double delta) {
        int max = Math.max(0, rows().size() - height / ROW_HEIGHT);
        int next = Math.max(0, Math.min(max, scroll - (int) Math.signum(delta)));
        if (next == scroll) return false;
        scroll = next;
        return true;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return false;
        List<T> rows = rows();
        int index = scroll + (int) ((mouseY - y) / ROW_HEIGHT);
        if (index >= rows.size()) return false;
        clicked(rows.get(index));
        return true;
    }
}

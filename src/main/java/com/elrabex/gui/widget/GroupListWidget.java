/*
 * Supplies the generic row list with the menu's groups, one row per group, showing its name and
 * troop count; the active group is prefixed with "> " and drawn yellow, and a click asks the menu
 * to make that group active.
 */
package com.elrabex.gui.widget;

import com.elrabex.data.ArmyGroup;
import com.elrabex.menu.MestreMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable list of the army's groups in creation order; a click on a row makes that group active.
 */
public class GroupListWidget extends RowListWidget<ArmyGroup> {

    public GroupListWidget(MestreMenu menu, int x, int y, int width, int height) {
        super(menu, x, y, width, height);
    }

    @Override
    protected List<ArmyGroup> rows() {
        // The groups are copied into a new list so the base class can read them by position.
        return new ArrayList<>(menu.getGroups());
    }

    @Override
    protected boolean isMarked(ArmyGroup group) {
        // The active group is recognised by its name alone.
        return group.getName().equals(menu.getActiveGroupName());
    }

    @Override
    protected String text(ArmyGroup group) {
        return (isMarked(group) ? "> " : "") + group.getName() + " (" + group.size() + ")";
    }

    @Override
    protected int color(ArmyGroup group) {
        return isMarked(group) ? 0xFFFF55 : 0xFFFFFF;
    }

    @Override
    protected void clicked(ArmyGroup group) {
        menu.selectGroup(group.getName());
    }
}

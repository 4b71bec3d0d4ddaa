package com.elrabex.gui.widget;

import com.elrabex.data.ArmyGroup;
import com.elrabex.menu.MestreMenu;
import com.elrabex.troop.Troop;

import java.util.List;
import java.util.UUID;

/**
 * Scrollable list of the active group's troops; a click on a row selects that troop.
 */
public class TroopListWidget extends RowListWidget<Troop> {

    private UUID selectedTroopId;

    public TroopListWidget(MestreMenu menu, int x, int y, int width, int height) {
        super(menu, x, y, width, height);
    }

    @Override
    protected List<Troop> rows() {
        ArmyGroup group = menu.getActiveGroup();
        return group == null ? List.of() : group.getTroops();
    }

    @Override
    protected boolean isMarked(Troop troop) {
        return troop.getTroopId().equals(getSelectedTroopId());
    }

    @Override
    protected String text(Troop troop) {
        return troop.getCapturedMob().getDisplayName();
    }

    @Override
    protected int color(Troop troop) {
        // The colour tells the state, as in the info column.
        return troop.isSpawned() ? 0x55FF55 : troop.isTaming() ? 0x55AAFF : troop.isRecovering() ? 0xFFAA00 : 0xFFFFFF;
    }

    @Override
    protected void clicked(Troop troop) {
        selectedTroopId = troop.getTroopId();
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

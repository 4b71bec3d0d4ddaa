/*
 * Builds a container screen with three columns: a group list with a name box and create, rename
 * and delete buttons; a troop list with group-wide spawn and store buttons; and an info column for
 * the selected troop with a live entity preview, per-troop actions, a move-to-group selector and
 * stance buttons. Most button callbacks read the active group name or the selected troop UUID and
 * forward the request to f_97732_. The screen itself keeps only the pending move target and a
 * cache of preview entities. Each render pass re-syncs the move target with the current groups and
 * recomputes every button's f_93623_ flag from the selection, so button state follows data changes
 * without separate events. Clicks and scrolls are offered to the two list widgets before the
 * default handling, and keys other than Esc go only to the focused widget.
 */
package com.elrabex.gui.screen;

import com.elrabex.data.ArmyGroup;
import com.elrabex.gui.widget.GroupListWidget;
import com.elrabex.gui.widget.IconButton;
import com.elrabex.gui.widget.TroopListWidget;
import com.elrabex.menu.MestreMenu;
import com.elrabex.registry.ModItems;
import com.elrabex.troop.Troop;
import com.elrabex.troop.TroopStance;
import com.elrabex.troop.TroopState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Main screen: three columns (groups, troops, selected troop info) and a top bar with the title.
 */
public class MestreScreen extends AbstractContainerScreen<MestreMenu> {

    // Palette
    private static final int COLOR_PANEL_BG  = 0xEE0C1420;
    private static final int COLOR_TOP_BAR   = 0xFF13233A;
    private static final int COLOR_BORDER    = 0xFF2F5C7A;
    private static final int COLOR_BOX_BG    = 0xFF14212F;
    /**
     * Has no alpha byte, like the other text colours here, and is only passed to text-drawing
     * calls.
     */
    private static final int COLOR_TITLE     = 0x7FE0FF;

    /**
     * Neither list widget is passed to m_142416_, so this class draws them and forwards clicks and
     * scrolls to them itself, null-checking each one.
     */
    private GroupListWidget groupWidget;
    private TroopListWidget troopWidget;

    private EditBox groupNameBox;
    private Button createGroupButton;
    private Button renameGroupButton;
    private Button deleteGroupButton;
    private Button spawnGroupButton;
    private Button storeGroupButton;
    private Button spawnAllButton;
    private Button storeAllButton;

    /**
     * These per-troop buttons act on troopWidget's selected UUID and do nothing when no troop is
     * selected.
     */
    private Button spawnTroopButton, storeTroopButton, releaseTroopButton;
    private Button moveLeftButton, moveRightButton;
    private IconButton moveConfirmButton;
    /**
     * Name of the group a troop would be moved to. It is null only when no groups exist, and
     * refreshMoveTarget keeps it pointing at an existing group.
     */
    private String moveTargetGroup;
    private IconButton stayButton, followButton, attackButton;

    // Cache of rebuilt entities so the preview keeps its animation across frames.
    private final Map<UUID, LivingEntity> previewEntities = new HashMap<>();

    public MestreScreen(MestreMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Fixed size.
        this.f_97726_ = 460;
        this.f_97727_ = 312;
    }

    // ----- Init -----------------------------------------------------------------

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Every widget position below is relative to px and py.
        int px = this.f_97735_;
        int py = this.f_97736_;

        int col1X = px + 10;
        int col2X = px + 160;
        int col3X = px + 310;

        // The lists span py+52 to py+206, and the control rows start 4 px below them at listTop +
        // listH + 4.
        int listTop = py + 52;
        int listH = 154;

        // Column 1 widgets
        groupWidget = new GroupListWidget(f_97732_, col1X, listTop, 140, listH);

        // Column 2 list
        troopWidget = new TroopListWidget(f_97732_, col2X, listTop, 140, listH);

        groupNameBox = new EditBox(f_96547_, col1X, listTop + listH + 4, 140, 14, Component.m_237115_("gui.elrabex.group_name_hint"));
        groupNameBox.m_94199_(32);
        groupNameBox.m_257771_(Component.m_237115_("gui.elrabex.group_name_hint"));
        m_142416_(groupNameBox);

        // Worked value: 52 + 154 + 4 + 18 puts this icon row at py+228, just under the 14-px name
        // box.
        int rowY = listTop + listH + 4 + 18;
        createGroupButton = m_142416_(new IconButton(col1X, rowY, 45, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42614_),
                b -> {
                    // The name is trimmed and blank input is ignored. The box is cleared only
                    // after a group request has been sent.
                    String name = groupNameBox.m_94155_().trim();
                    if (!name.isEmpty()) {
                        f_97732_.createGroup(name);
                        groupNameBox.m_94144_("");
                    }
                }));
        createGroupButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.tooltip_create")));

        // Widths 45, 45 and 46 at x offsets 0, 47 and 94 fill the 140-px column exactly (94 + 46 =
        // 140).
        renameGroupButton = m_142416_(new IconButton(col1X + 47, rowY, 45, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42656_),
                b -> {
                    String newName = groupNameBox.m_94155_().trim();
                    String current = f_97732_.getActiveGroupName();
                    // Rename needs both a non-blank new name and an active group. The current name
                    // is read when the button is clicked, not when it was built.
                    if (!newName.isEmpty() && current != null) {
                        f_97732_.renameGroup(current, newName);
                        groupNameBox.m_94144_("");
                    }
                }));
        renameGroupButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.tooltip_rename")));

        deleteGroupButton = m_142416_(new IconButton(col1X + 94, rowY, 46, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42127_),
                b -> {
                    String name = f_97732_.getActiveGroupName();
                    if (name != null) f_97732_.deleteGroup(name);
                }));
        deleteGroupButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.tooltip_delete")));

        // Column 2 widgets
        spawnGroupButton = m_142416_(new IconButton(col2X, listTop + listH + 4, 140, 18,
                Component.m_237115_("gui.elrabex.spawn_group"), new ItemStack(Items.f_42584_),
                b -> { String g = f_97732_.getActiveGroupName(); if (g != null) f_97732_.spawnGroup(g); }));
        // The four group buttons are stacked 20 px apart, at y offsets 4, 24, 44 and 64 below the
        // lists.
        storeGroupButton = m_142416_(new IconButton(col2X, listTop + listH + 24, 140, 18,
                Component.m_237115_("gui.elrabex.store_group"), new ItemStack(Items.f_42108_),
                b -> { String g = f_97732_.getActiveGroupName(); if (g != null) f_97732_.storeGroup(g); }));
        spawnAllButton = m_142416_(new IconButton(col2X, listTop + listH + 44, 140, 18,
                Component.m_237115_("gui.elrabex.spawn_all"), new ItemStack(Items.f_42584_),
                b -> f_97732_.spawnAll()));
        storeAllButton = m_142416_(new IconButton(col2X, listTop + listH + 64, 140, 18,
                Component.m_237115_("gui.elrabex.store_all"), new ItemStack(Items.f_42108_),
                b -> f_97732_.storeAll()));

        // Column 3 widgets
        spawnTroopButton = m_142416_(new IconButton(col3X, listTop + listH + 20, 44, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42584_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    if (id != null) f_97732_.spawnTroop(id);
                }));
        spawnTroopButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.spawn_one")));

        // The per-troop icons are 44 px wide at x offsets 0, 48 and 96, so the row ends at 140.
        storeTroopButton = m_142416_(new IconButton(col3X + 48, listTop + listH + 20, 44, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42108_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    if (id != null) f_97732_.storeTroop(id);
                }));
        storeTroopButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.store_one")));

        releaseTroopButton = m_142416_(new IconButton(col3X + 96, listTop + listH + 20, 44, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42574_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    if (id != null) {
                        f_97732_.releaseTroop(id);
                        // The selection is cleared after release so the info column and the other
                        // buttons stop referring to that UUID.
                        troopWidget.clearSelection();
                    }
                }));
        releaseTroopButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.release_one")));

        // Move row (< target >) with the stance buttons below.
        moveLeftButton = m_142416_(Button.m_253074_(Component.m_237113_("<"),
                b -> cycleMoveTarget(-1)).m_252987_(col3X, listTop + listH + 40, 16, 18).m_253136_());
        // The arrows sit at x 0 and 124 and are 16 px wide. The chosen group's name appears in the
        // confirm button's tooltip, which render sets on every frame.
        moveRightButton = m_142416_(Button.m_253074_(Component.m_237113_(">"),
                b -> cycleMoveTarget(1)).m_252987_(col3X + 124, listTop + listH + 40, 16, 18).m_253136_());
        moveConfirmButton = m_142416_(new IconButton(col3X, listTop + listH + 60, 140, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42522_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    // Both a selected troop and a move target are required. The request goes to
                    // f_97732_ with the group name.
                    if (id != null && moveTargetGroup != null) f_97732_.moveTroop(id, moveTargetGroup);
                }));

        // Stance buttons share the 44/48/96 layout of the per-troop row above, one row lower.
        stayButton = m_142416_(new IconButton(col3X, listTop + listH + 80, 44, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42781_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    if (id != null) f_97732_.setStance(id, TroopStance.STAY);
                }));
        stayButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.stance_stay")));

        followButton = m_142416_(new IconButton(col3X + 48, listTop + listH + 80, 44, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42655_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    if (id != null) f_97732_.setStance(id, TroopStance.FOLLOW);
                }));
        followButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.stance_follow")));

        attackButton = m_142416_(new IconButton(col3X + 96, listTop + listH + 80, 44, 18,
                Component.m_237113_(""), new ItemStack(Items.f_42383_),
                b -> {
                    UUID id = troopWidget.getSelectedTroopId();
                    if (id != null) f_97732_.setStance(id, TroopStance.ATTACK);
                }));
        attackButton.m_257544_(Tooltip.m_257550_(Component.m_237115_("gui.elrabex.stance_attack")));

        // Seeds moveTargetGroup so the confirm tooltip has a group name before the first frame.
        refreshMoveTarget();
    }

    @Override
    public void m_7861_() {
        super.m_7861_();
        // Dropping the cache means the next time the screen opens, each preview entity is rebuilt
        // from the captured data.
        previewEntities.clear();
    }

    /** Cycles the pending "move to" target among the existing groups. */
    private void cycleMoveTarget(int direction) {
        // The order of names follows getGroups(), so stepping wraps through the groups in that
        // order.
        List<String> names = new ArrayList<>();
        for (ArmyGroup g : f_97732_.getGroups()) names.add(g.getName());
        if (names.isEmpty()) {
            moveTargetGroup = null;
            return;
        }
        // A null or vanished target gives indexOf -1, which is clamped to 0, so the first step
        // lands on index 1 or on the last name.
        int idx = Math.max(0, names.indexOf(moveTargetGroup));
        // Adding size before the modulo keeps the result non-negative, because Java's % keeps the
        // sign. Example with [A, B, C]: from A with -1, (0 - 1 + 3) % 3 = 2 gives C; from C with
        // +1, (2 + 1 + 3) % 3 = 0 gives A.
        int next = (idx + direction + names.size()) % names.size();
        moveTargetGroup = names.get(next);
    }

    /** Keeps the move target valid when groups change (keeps current if possible). */
    private void refreshMoveTarget() {
        // Runs on every frame as well as at init. It keeps a still-existing target and otherwise
        // falls back to the first group.
        List<String> names = new ArrayList<>();
        for (ArmyGroup g : f_97732_.getGroups()) names.add(g.getName());
        if (names.isEmpty()) {
            moveTargetGroup = null;
        } else if (moveTargetGroup == null || !names.contains(moveTargetGroup)) {
            moveTargetGroup = names.get(0);
        }
    }

    private Troop getSelectedTroop() {
        UUID id = troopWidget.getSelectedTroopId();
        // Returns null when nothing is selected; otherwise it returns whatever findTroop yields
        // for that UUID.
        return id == null ? null : f_97732_.findTroop(id);
    }

    /**
     * Provides an entity rebuilt from the captured data for the preview.
     * The entity instance is cached so the natural idle animation keeps running across frames.
     */
    private LivingEntity getPreviewEntity(Troop t) {
        // The cache is keyed by troop id, so each troop builds its preview entity once per screen
        // lifetime.
        if (t == null) return null;
        LivingEntity cached = previewEntities.get(t.getTroopId());
        if (cached != null) return cached;
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return null;
        // The failure exits below return null without caching, so a failed lookup is retried on
        // the next frame.
        ResourceLocation id = ResourceLocation.m_135820_(t.getCapturedMob().getEntityId());
        if (id == null) return null;
        EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(id).orElse(null);
        if (type == null) return null;
        Entity entity = type.m_20615_(level);
        // Entity types that are not LivingEntity cannot be previewed and yield null.
        if (!(entity instanceof LivingEntity living)) return null;
        // If reading the data throws, the exception is swallowed and the entity is still cached in
        // whatever state it reached, so the load is not retried.
        try {
            CompoundTag data = t.getCapturedMob().getEntityData().m_6426_();
            // Strip state that could interfere with the preview instance.
            data.m_128473_("UUID");
            data.m_128473_("Passengers");
            data.m_128473_("Leash");
            living.m_20258_(data);
        } catch (Exception ignored) {}
        previewEntities.put(t.getTroopId(), living);
        return living;
    }

    /** Formats millis as MM:SS. */
    private static String formatDuration(long millis) {
        // Sub-second parts are truncated and minutes are not capped: 125000 ms gives "02:05", and
        // 3600000 ms gives "60:00".
        long totalSec = millis / 1000;
        long min = totalSec / 60;
        long sec = totalSec % 60;
        return String.format("%02d:%02d", min, sec);
    }

    // ----- Render ---------------------------------------------------------------

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Widgets drawn inside super use the f_93623_ flags set on the previous frame, because the
        // flags are recomputed after these calls.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        m_280072_(graphics, mouseX, mouseY);

        refreshMoveTarget();
        boolean hasActiveGroup = f_97732_.getActiveGroup() != null;
        // The group named "Principal" can never be renamed or deleted. The check is an exact,
        // case-sensitive string comparison.
        boolean isPrincipal = "Principal".equals(f_97732_.getActiveGroupName());
        renameGroupButton.f_93623_ = hasActiveGroup && !isPrincipal;
        deleteGroupButton.f_93623_ = hasActiveGroup && !isPrincipal;
        spawnGroupButton.f_93623_ = hasActiveGroup;
        storeGroupButton.f_93623_ = hasActiveGroup;

        Troop selected = getSelectedTroop();
        // Spawn needs the STORED state, store needs a spawned troop, and release is blocked while
        // the troop is busy.
        spawnTroopButton.f_93623_ = selected != null && selected.getState() == TroopState.STORED;
        storeTroopButton.f_93623_ = selected != null && selected.isSpawned();
        releaseTroopButton.f_93623_ = selected != null && !selected.isBusy();

        // With one group or fewer there is nowhere to move a troop, so the arrows and the confirm
        // button stay off.
        boolean hasTarget = selected != null && moveTargetGroup != null && f_97732_.getGroups().size() > 1;
        moveLeftButton.f_93623_ = hasTarget;
        moveRightButton.f_93623_ = hasTarget;
        moveConfirmButton.f_93623_ = hasTarget;

        stayButton.f_93623_ = selected != null;
        followButton.f_93623_ = selected != null;
        attackButton.f_93623_ = selected != null;

        // A new tooltip is built on every frame so it always names the current target, with a
        // generic text when there is none.
        moveConfirmButton.m_257544_(Tooltip.m_257550_(moveTargetGroup != null
                ? Component.m_237110_("gui.elrabex.move_to", moveTargetGroup)
                : Component.m_237115_("gui.elrabex.move")));
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mouseX, int mouseY) {
        int px = f_97735_;
        int py = f_97736_;

        // Main panel (semi-transparent background).
        g.m_280509_(px, py, px + f_97726_, py + f_97727_, COLOR_PANEL_BG);

        // Top bar with title.
        g.m_280509_(px, py, px + f_97726_, py + 26, COLOR_TOP_BAR);
        // A 1-px border line runs under the 26-px top bar.
        g.m_280509_(px, py + 26, px + f_97726_, py + 27, COLOR_BORDER);

        // Middle panels (group / troop lists render themselves).
        if (groupWidget != null) groupWidget.render(g, mouseX, mouseY);
        if (troopWidget != null) troopWidget.render(g, mouseX, mouseY);

        // Box on the right with the mob preview and info.
        g.m_280509_(px + 309, py + 51, px + 451, py + 225, COLOR_BORDER);
        g.m_280509_(px + 310, py + 52, px + 450, py + 224, COLOR_BOX_BG);

        // Mob preview inside the right panel (centered near the top).
        int previewBoxY1 = py + 56;
        int previewBoxY2 = py + 116;
        int previewBoxX1 = px + 344;
        int previewBoxX2 = px + 416;
        // The preview area is 72 px wide (344 to 416). centerX 380 below is its horizontal
        // midpoint.
        g.m_280509_(previewBoxX1, previewBoxY1, previewBoxX2, previewBoxY2, 0xFF0A1118);

        // Render the selected mob inside the preview box.
        Troop selected = getSelectedTroop();
        if (selected != null) {
            LivingEntity entity = getPreviewEntity(selected);
            if (entity != null) {
                // This counter on the cached instance advances once per drawn frame, not per game
                // tick, so its rate follows the frame rate.
                entity.f_19797_++;
                int centerX = px + 380;
                int centerY = py + 112;
                // The look offsets are measured from the centre point, raised by 20 px. Example:
                // with the mouse exactly at the centre, lookX is 0 and lookY is -20.
                float lookX = (centerX - mouseX);
                float lookY = (centerY - mouseY - 20);
                InventoryScreen.m_274545_(
                        g, centerX, centerY, 20, lookX, lookY, entity);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Header with icon + title.
        g.m_280480_(new ItemStack(ModItems.MASTER_STAFF.get()), 10, 5);
        g.m_280056_(f_96547_, Component.m_237115_("gui.elrabex.title").getString(), 30, 11, 0xFFFFFF, false);

        // Column headers.
        g.m_280480_(new ItemStack(Items.f_42009_), 10, 35);
        g.m_280056_(f_96547_, Component.m_237115_("gui.elrabex.groups").getString(), 30, 40, COLOR_TITLE, false);

        g.m_280480_(new ItemStack(Items.f_42383_), 160, 35);
        g.m_280056_(f_96547_, Component.m_237115_("gui.elrabex.troops").getString(), 180, 40, COLOR_TITLE, false);

        g.m_280480_(new ItemStack(Items.f_42517_), 310, 35);
        g.m_280056_(f_96547_, Component.m_237115_("gui.elrabex.info").getString(), 330, 40, COLOR_TITLE, false);

        // Selected creature info (inside the info column, below the preview).
        Troop t = getSelectedTroop();
        int infoX = 316;
        if (t == null) {
            String placeholder = Component.m_237115_("gui.elrabex.select_mob").getString();
            int pw = f_96547_.m_92895_(placeholder);
            // The placeholder is centred on x 380 by subtracting half its width. For example, an
            // 80-px string starts at 340.
            g.m_280056_(f_96547_, placeholder, 380 - pw / 2, 86, 0x777777, false);
        } else {
            int cursorY = 126;
            // maxValueW is 444 - 316 = 128 px.
            int maxValueW = 444 - infoX;

            // Name (truncated if long).
            String nameVal = t.getCapturedMob().getDisplayName();
            // Names wider than 92 px are cut to 86 px and then given "..". For example, a 100-px
            // name becomes about 86 px plus the two dots.
            if (f_96547_.m_92895_(nameVal) > maxValueW - 36) {
                nameVal = f_96547_.m_92834_(nameVal, maxValueW - 42) + "..";
            }
            cursorY = drawInfoLine(g, "gui.elrabex.field_name", nameVal, COLOR_TITLE, infoX, cursorY);

            // HP (live only when spawned).
            String hpVal = getHealthText(t);
            // The health line shows live values for a spawned troop that is found in the client
            // level, and the stored maximum otherwise.
            cursorY = drawInfoLine(g, "gui.elrabex.label_health", hpVal, 0x55FF55, infoX, cursorY);

            // State.
            String stateVal;
            int stateColor;
            switch (t.getState()) {
                case SPAWNED -> {
                    stateVal = Component.m_237115_("gui.elrabex.state_spawned").getString();
                    stateColor = 0x55FF55;
                }
                case RECOVERING -> {
                    stateVal = Component.m_237115_("gui.elrabex.state_recovering").getString();
                    stateColor = 0xFFAA00;
                }
                case TAMING -> {
                    stateVal = Component.m_237115_("gui.elrabex.state_taming").getString();
                    stateColor = 0x55AAFF;
                }
                default -> {
                    stateVal = Component.m_237115_("gui.elrabex.state_stored").getString();
                    stateColor = 0xAAAAAA;
                }
            }
            cursorY = drawInfoLine(g, "gui.elrabex.field_state", stateVal, stateColor, infoX, cursorY);

            // Timer (if busy).
            if (t.isBusy()) {
                String time = formatDuration(t.getStateRemainingMillis());
                cursorY = drawInfoLine(g, "gui.elrabex.ready_in", time,
                        t.isTaming() ? 0x55AAFF : 0xFFAA00, infoX, cursorY);
            }

            // Stance.
            String stanceVal = switch (t.getStance()) {
                case STAY -> Component.m_237115_("gui.elrabex.stance_stay").getString();
                case ATTACK -> Component.m_237115_("gui.elrabex.stance_attack").getString();
                default -> Component.m_237115_("gui.elrabex.stance_follow").getString();
            };
            cursorY = drawInfoLine(g, "gui.elrabex.label_stance", stanceVal, COLOR_TITLE, infoX, cursorY);

            // Summon count.
            drawInfoLine(g, "gui.elrabex.summons", String.valueOf(t.getSpawnCount()), 0xCCCCCC, infoX, cursorY);
        }
    }

    /** Draws "Prefix: value" returning the next Y position. */
    private int drawInfoLine(GuiGraphics g, String labelKey, String value, int valueColor, int x, int y) {
        String label = Component.m_237115_(labelKey).getString();
        g.m_280056_(f_96547_, label, x, y, 0xFFFFFF, false);
        g.m_280056_(f_96547_, value, x + f_96547_.m_92895_(label) + 4, y, valueColor, false);
        // Lines are 11 px apart. Starting at 126, up to six lines land at 126, 137, 148, 159, 170
        // and 181, inside the box, which ends at 224.
        return y + 11;
    }

    /** Returns HP for spawned troops; otherwise max health from captured data. */
    private String getHealthText(Troop t) {
        // Both values start at the captured maximum, so a stored troop, or a spawned one not found
        // client-side, shows full health, such as "20/20".
        float max = t.getCapturedMob().getMaxHealth();
        float hp = max;
        if (t.isSpawned() && t.getEntityUUID() != null) {
            ClientLevel level = Minecraft.m_91087_().f_91073_;
            if (level != null) {
                // Scans every client entity for the matching UUID and stops at the first living
                // match. Math.round then turns 19.6 of 20 into "20/20".
                for (Entity e : level.m_104735_()) {
                    if (e.m_20148_().equals(t.getEntityUUID()) && e instanceof LivingEntity le) {
                        hp = le.m_21223_();
                        max = le.m_21233_();
                        break;
                    }
                }
            }
        }
        return Math.round(hp) + "/" + Math.round(max);
    }

    // ----- Keys & clicks --------------------------------------------------------

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Esc closes the screen.
        if (keyCode == 256) return super.m_7933_(keyCode, scanCode, modifiers);

        // Other keys only go to the focused widget (e.g. the name EditBox).
        return m_7222_() != null && m_7222_().m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The lists see each click before the registered buttons, and a click a list consumes is
        // not passed on.
        if (groupWidget != null && groupWidget.mouseClicked(mouseX, mouseY, button)) return true;
        if (troopWidget != null && troopWidget.mouseClicked(mouseX, mouseY, button)) return true;
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Scrolls are routed by x alone. The split points 155 and 305 fall in the gaps between the
        // group list (10 to 150) and the troop list (160 to 300).
        if (mouseX < f_97735_ + 155 && groupWidget != null && groupWidget.mouseScrolled(delta)) return true;
        if (mouseX >= f_97735_ + 155 && mouseX < f_97735_ + 305 && troopWidget != null && troopWidget.mouseScrolled(delta)) return true;
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7043_() { return false; }
}

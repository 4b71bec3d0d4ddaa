// Stand-in for Forge's net.minecraftforge.eventbus.api.Event, for this mod (not the game).
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() { return false; }

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean canceled) {
        if (!isCancelable()) throw new IllegalStateException(getClass().getName() + " is not cancelable");
        this.canceled = canceled;
    }
}

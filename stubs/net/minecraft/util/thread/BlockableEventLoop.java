// Stand-in for the game's class, only to compile against; the game provides the real one.
package net.minecraft.util.thread;

import java.util.function.Supplier;

import net.minecraft.CrashReport;

public abstract class BlockableEventLoop {
    private static volatile Supplier<CrashReport> delayedCrash;

    public void delayCrash(CrashReport crashReport) {
        delayedCrash = () -> crashReport;
    }
}

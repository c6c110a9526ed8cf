/*
 * Patches Minecraft's BlockableEventLoop so that a delayed crash whose report was already handled
 * can be dropped, with both storing and clearing done under one class-wide lock.
 */
package fudge.notenoughcrashes.mixins.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import fudge.notenoughcrashes.patches.CrashReportResetter;

import java.util.function.Supplier;

import net.minecraft.CrashReport;
import net.minecraft.util.thread.BlockableEventLoop;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockableEventLoop.class)
public abstract class MixinBlockableEventLoop implements CrashReportResetter {
    @Shadow
    private static volatile Supplier<CrashReport> delayedCrash;

    @Override
    public void nec$clearHandledCrash(CrashReport report) {
        // Takes the same lock held around delayCrash below, so that no new crash can be stored
        // between the check and the reset.
        synchronized (BlockableEventLoop.class) {
            if (delayedCrash != null) {
                // Compared by identity, so a different report queued in the meantime is kept and
                // only the handled one is cleared.
                if (delayedCrash.get() == report) {
                    delayedCrash = null;
                }
            }
        }
    }

    /**
     * Synchronizes {@code delayCrash} with the clearing of a handled crash,
     * see {@link CrashReportResetter}
     */
    @WrapMethod(method = "delayCrash(Lnet/minecraft/CrashReport;)V")
    private void synchronizeDelayedCrash(CrashReport crashReport, Operation<Void> original) {
        synchronized (BlockableEventLoop.class) {
            original.call(crashReport);
        }
    }
}

/*
 * Hook through which a handled crash report is removed from the event loop's pending delayed
 * crash.
 */
package fudge.notenoughcrashes.patches;

import net.minecraft.CrashReport;

public interface CrashReportResetter {
    /**
     * see {@link fudge.notenoughcrashes.mixins.client.MixinBlockableEventLoop}
     */
    public void nec$clearHandledCrash(CrashReport report);
}

/*
 * Checks two parts of the mixin's delayed-crash handling, reaching its private static field and
 * private wrapper method through reflection. One test stores a supplier and shows that only the
 * report it returns clears it. The other shows that the wrapped operation runs while the
 * BlockableEventLoop class monitor is held.
 */
package fudge.notenoughcrashes.mixins.client;

import static org.junit.Assert.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import java.lang.reflect.*;
import java.util.function.Supplier;
import net.minecraft.CrashReport;
import net.minecraft.util.thread.BlockableEventLoop;
import org.junit.Test;

public class MixinBlockableEventLoopTest {
    MixinBlockableEventLoop loop = new MixinBlockableEventLoop() {};

    @Test
    public void clearsOnlyTheHandledCrash() throws Exception {
        Field crash = MixinBlockableEventLoop.class.getDeclaredField("delayedCrash");
        crash.setAccessible(true);
        CrashReport pending = new CrashReport();
        // The field is static, so it is set and read with a null receiver.
        crash.set(null, (Supplier<CrashReport>) () -> pending);
        // A different report instance must leave the stored supplier in place.
        loop.nec$clearHandledCrash(new CrashReport());
        assertNotNull(crash.get(null));
        loop.nec$clearHandledCrash(pending);
        assertNull(crash.get(null));
    }

    @Test
    public void delayCrashRunsUnderTheLock() throws Exception {
        Method wrap = MixinBlockableEventLoop.class.getDeclaredMethod("synchronizeDelayedCrash", CrashReport.class, Operation.class);
        wrap.setAccessible(true);
        boolean[] locked = {false};
        // The one-element array lets the lambda record whether the lock was held when it ran.
        Operation<Void> original = args -> { locked[0] = Thread.holdsLock(BlockableEventLoop.class); return null; };
        wrap.invoke(loop, new CrashReport(), original);
        assertTrue(locked[0]);
    }
}

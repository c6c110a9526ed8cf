// Stand-in for the game's class, to compile against.
package net.minecraft.util.thread;

public abstract class BlockableEventLoop {
}

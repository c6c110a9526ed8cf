// Stand-in for the game's class, only to compile against; the game provides the real one.
package net.minecraft;

public class CrashReport {
}

// Stand-in for the game's class, to compile against.
package net.minecraft;

public class CrashReport {
}

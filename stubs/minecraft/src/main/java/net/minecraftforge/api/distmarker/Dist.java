// Stand-in for Forge's Dist: the physical side (this stand-in runs both in one JVM).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }

// Stand-in for the loader's Dist: the physical side.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }

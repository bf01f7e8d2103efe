// Stand-in for the loader's RegisterEvent: fills the registries.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event { }

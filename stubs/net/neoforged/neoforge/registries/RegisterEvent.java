// Stand-in for NeoForge's RegisterEvent (NeoForge can't be had here): the host fires it on the mod bus
// to let deferred registers create their entries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}

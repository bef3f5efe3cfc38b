// Stand-in for Forge's event base class: nothing is drawn or cancelled, only dispatched.
package net.minecraftforge.eventbus.api;

public class Event {
}

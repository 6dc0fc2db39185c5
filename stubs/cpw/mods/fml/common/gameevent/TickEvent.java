// Stand-in for Forge's TickEvent.
package cpw.mods.fml.common.gameevent;

public class TickEvent {
  public static class ClientTickEvent extends TickEvent {
  }
}

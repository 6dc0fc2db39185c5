// Stand-in for the Minecraft client.
package net.minecraft.client;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public Object field_71441_e;
  public boolean singleplayer;

  public static Minecraft func_71410_x() {
    return INSTANCE;
  }

  /**
   * A plain settable flag here, not integrated-server state.
   */
  public boolean func_71387_A() {
    return singleplayer;
  }
}

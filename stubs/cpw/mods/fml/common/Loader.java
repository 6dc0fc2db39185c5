// Stand-in for Forge's Loader.
package cpw.mods.fml.common;

import java.io.File;

public class Loader {
  private static Loader instance;
  private final File canonicalModsDir;

  public Loader(File gameDir) {
    canonicalModsDir = new File(gameDir, "mods");
    instance = this;
  }

  /**
   * This returns null until a Loader is constructed, unlike Forge, which creates one lazily.
   */
  public static Loader instance() {
    return instance;
  }
}

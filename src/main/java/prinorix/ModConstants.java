/*
 * Mod metadata for the @Mod annotation, plus the network channel name.
 */
package prinorix;

public final class ModConstants {
  public static final String MODID = "prinorix";
  public static final String NAME = "PrinoRix+";
  public static final String VERSION = "1.0";
  public static final String CHANNEL = "inspector";
}

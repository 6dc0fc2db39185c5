// Stand-in for Forge's ReflectionHelper.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
  public static Object getPrivateValue(Class owner, Object instance, String[] names) {
    try {
      // Only names[0] is tried here, whereas Forge tries each name in turn.
      Field field = owner.getDeclaredField(names[0]);
      field.setAccessible(true);
      return field.get(instance);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}

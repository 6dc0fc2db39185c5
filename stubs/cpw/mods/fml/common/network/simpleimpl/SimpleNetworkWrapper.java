// Stand-in for Forge's SimpleNetworkWrapper; SERVER_PACKETS stands in for the game's server.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleNetworkWrapper {
  public static final List<ByteBuf> SERVER_PACKETS = new ArrayList<>();
  private final Map<Class, Integer> discriminators = new HashMap<>();

  public void registerMessage(Class handler, Class message, int discriminator, Side side) {
    discriminators.put(message, discriminator);
  }

  /**
   * Unlike Forge, this adds the bytes to SERVER_PACKETS instead of sending them to a server.
   */
  public void sendToServer(IMessage message) {
    ByteBuf buf = Unpooled.buffer();
    buf.writeByte(discriminators.get(message.getClass()));
    message.toBytes(buf);
    SERVER_PACKETS.add(buf);
  }
}

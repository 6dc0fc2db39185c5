/*
 * Holds the one channel wrapper used to send messages. init must run before sendToServer, or the
 * network field is still null.
 */
package prinorix.network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import prinorix.ModConstants;

public final class NetworkManager {
  private static SimpleNetworkWrapper network;

  public static void init() {
    network = NetworkRegistry.INSTANCE.newSimpleChannel(ModConstants.CHANNEL);
    // Registers discriminator 0 with the handler on the server side, where the message is
    // received.
    network.registerMessage(MessageFilesInfo.Handler.class, MessageFilesInfo.class, 0, Side.SERVER);
  }

  public static void sendToServer(IMessage message) {
    network.sendToServer(message);
  }
}

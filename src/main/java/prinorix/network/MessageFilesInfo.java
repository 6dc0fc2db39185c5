/*
 * Client-to-server message that carries the path-to-hash map and writes it to a byte buffer.
 */
package prinorix.network;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public final class MessageFilesInfo implements IMessage {
  private final Map<String, String> hashes;

  /**
   * FML builds incoming messages through this no-argument constructor.
   */
  public MessageFilesInfo() {
    this.hashes = new HashMap();
  }

  /**
   * Copies the caller's entries into this message's own HashMap, so entries go out in HashMap
   * order, not sorted.
   */
  public MessageFilesInfo(Map<String, String> hashes) {
    this();
    this.hashes.putAll(hashes);
  }

  public void fromBytes(ByteBuf buf) {
  }

  /**
   * The layout is a 16-bit count followed by key and value pairs, each written as length-prefixed
   * modified UTF-8. writeShort keeps only the low 16 bits of the count.
   */
  public void toBytes(ByteBuf buf) {
    ByteArrayDataOutput out = ByteStreams.newDataOutput();
    out.writeShort(this.hashes.size());
    for (Map.Entry<String, String> entry : this.hashes.entrySet()) {
      out.writeUTF(entry.getKey());
      out.writeUTF(entry.getValue());
    }

    buf.writeBytes(out.toByteArray());
  }

  public static final class Handler implements IMessageHandler<MessageFilesInfo, IMessage> {
    public IMessage onMessage(MessageFilesInfo message, MessageContext ctx) {
      return null;
    }
  }
}

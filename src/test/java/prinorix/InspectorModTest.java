/*
 * Checks that the mod sends one packet of per-file hashes for the game's mods folder, subfolders
 * included, only after a remote, non-singleplayer world has stayed open for some ticks, only once
 * per connection, and again after a disconnect. The test drives the mod only by posting client
 * tick and disconnect events on the stub bus, and it reads the sent packets from the stub
 * wrapper's static list.
 */
package prinorix;

import static cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper.SERVER_PACKETS;
import static org.junit.Assert.assertEquals;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import io.netty.buffer.ByteBufInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.util.TreeMap;
import net.minecraft.client.Minecraft;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InspectorModTest {
  @Rule
  public TemporaryFolder game = new TemporaryFolder();

  @Test
  public void sendsHashesOncePerRemoteConnection() throws Exception {
    // newFolder creates mods/sub, so its parent is the mods folder itself.
    File mods = game.newFolder("mods", "sub").getParentFile();
    Files.write("hello", new File(mods, "a.jar"), Charsets.UTF_8);
    Files.write("world", new File(mods, "sub/b.cfg"), Charsets.UTF_8);
    new Loader(game.getRoot());
    new InspectorMod().preInit(new FMLPreInitializationEvent());
    Minecraft mc = Minecraft.func_71410_x();
    tick(60);
    mc.field_71441_e = new Object();
    mc.singleplayer = true;
    tick(60);
    mc.singleplayer = false;
    tick(59);
    assertEquals(0, SERVER_PACKETS.size());
    tick(100);
    assertEquals(1, SERVER_PACKETS.size());

    // The packet holds a discriminator byte, then a short count, then UTF path and hash pairs; the
    // TreeMap sorts the keys so the string comparison does not depend on file listing order.
    DataInputStream in = new DataInputStream(new ByteBufInputStream(SERVER_PACKETS.get(0)));
    assertEquals(0, in.readByte());
    TreeMap<String, String> hashes = new TreeMap<>();
    for (int count = in.readShort(); count > 0; count--) {
      hashes.put(in.readUTF(), in.readUTF());
    }
    assertEquals("{a.jar=86a61036, sub/b.cfg=4311773a}", hashes.toString());

    FMLCommonHandler.instance().bus().post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    tick(60);
    // SERVER_PACKETS is static, so these counts assume nothing else in this JVM sent first.
    assertEquals(2, SERVER_PACKETS.size());
  }

  private static void tick(int count) {
    for (int i = 0; i < count; i++) {
      FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent());
    }
  }
}

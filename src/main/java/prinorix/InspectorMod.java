/*
 * Client mod that hashes every file under the mods folder with CRC32 and sends the map of relative
 * paths to hashes to the server, once per connection. preInit opens the network channel before
 * registering this instance for tick and disconnect events, so a send always has a channel. The
 * tick handler and the disconnect handler share the sended flag and the timer: the disconnect
 * handler resets both so the next connection sends again.
 */
package prinorix;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;

import prinorix.network.MessageFilesInfo;
import prinorix.network.NetworkManager;

@Mod(modid = ModConstants.MODID, name = ModConstants.NAME, version = ModConstants.VERSION, acceptableRemoteVersions = "*")
public final class InspectorMod {
  private boolean sended;
  private int timer;

  @Mod.EventHandler
  public void preInit(FMLPreInitializationEvent event) {
    NetworkManager.init();
    FMLCommonHandler.instance().bus().register(this);
  }

  @SubscribeEvent
  public void onPostConnect(TickEvent.ClientTickEvent event) {
    Minecraft mc = Minecraft.func_71410_x();
    if (mc.field_71441_e != null && !mc.func_71387_A() && !this.sended) {
      // Wait 60 client ticks after joining a remote world, then send once per connection
      ++this.timer;
      // At 60 ticks the flag is set and the timer cleared, so later ticks on the same connection
      // skip this block.
      if (this.timer >= 60) {
        this.sended = true;
        this.timer = 0;
        NetworkManager.sendToServer(new MessageFilesInfo(computeHashes()));
      }

    }
  }

  @SubscribeEvent
  public void onDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
    this.sended = false;
    this.timer = 0;
  }

  private static Map<String, String> computeHashes() {
    // Reads Loader's private canonicalModsDir field by reflection. The same folder is both the
    // root and the start, so every path is relative to it; the TreeMap keeps keys sorted.
    File modsFolder = (File) ReflectionHelper.getPrivateValue(Loader.class, Loader.instance(), new String[]{"canonicalModsDir"});
    return computeHashes(modsFolder, modsFolder, new TreeMap());
  }

  // Maps each file's path relative to startFolder (with '/' separators) to its CRC32
  private static Map<String, String> computeHashes(File startFolder, File file, Map<String, String> hashes) {
    // Recurses depth-first; a directory whose listFiles returns null adds nothing.
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        for (File child : files) {
          computeHashes(startFolder, child, hashes);
        }
      }
    } else if (file.isFile()) {
      // Any failure while reading or naming a file is swallowed, and that file is left out of the
      // map.
      try {
        HashCode hash = Hashing.crc32().hashBytes(Files.toByteArray(file));
        // Example on Windows: root C:\game\mods and file C:\game\mods\sub\a.jar give "\sub\a.jar",
        // then "sub\a.jar", then "sub/a.jar".
        String fileName = file.getAbsolutePath().replace(startFolder.getAbsolutePath(), "");
        if (fileName.charAt(0) == File.separatorChar) {
          fileName = fileName.substring(1);
        }

        fileName = fileName.replace(File.separator, "/");
        hashes.put(fileName, hash.toString());
      } catch (Throwable e) {
      }
    }

    return hashes;
  }
}

// Example in place of the game: runs the mod on the game folder args[0] and prints what the server got.
package net.minecraft.client.main;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import java.io.DataInputStream;
import java.io.File;
import net.minecraft.client.Minecraft;
import prinorix.InspectorMod;

public class Main {
  public static void main(String[] args) throws Exception {
    new Loader(new File(args[0]));
    new InspectorMod().preInit(new FMLPreInitializationEvent());
    Minecraft.func_71410_x().field_71441_e = new Object();
    // This posts 61 ticks (0 through 60) with a world set and singleplayer left false.
    for (int tick = 0; tick <= 60; tick++) {
      FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent());
    }
    for (ByteBuf packet : SimpleNetworkWrapper.SERVER_PACKETS) {
      DataInputStream in = new DataInputStream(new ByteBufInputStream(packet));
      System.out.println("packet " + in.readByte());
      for (int count = in.readShort(); count > 0; count--) {
        System.out.println(in.readUTF() + " " + in.readUTF());
      }
    }
  }
}

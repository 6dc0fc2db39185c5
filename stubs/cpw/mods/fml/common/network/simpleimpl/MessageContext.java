// Stand-in for Forge's MessageContext.
package cpw.mods.fml.common.network.simpleimpl;

public class MessageContext {
}

// Stand-in for Minecraft's FriendlyByteBuf: the extra data sent with an opened menu; this mod sends none.
package net.minecraft.network;

public class FriendlyByteBuf {
}

// Stand-in for Minecraft's ServerGamePacketListenerImpl: a server player's connection, open until disconnected.
package net.minecraft.server.network;

public class ServerGamePacketListenerImpl {
    private boolean connected = true;

    public boolean m_6198_() { return connected; } // isAcceptingMessages
    public void disconnect() { connected = false; }
}

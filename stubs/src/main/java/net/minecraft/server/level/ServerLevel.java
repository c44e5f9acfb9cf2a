// Stand-in for Minecraft's ServerLevel: the server's level, which also records the particles it sends.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension) { super(false, dimension); }

    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
        events.add(new Particle(type, x, y, z, count));
        return count;
    }

    public record Particle(ParticleOptions type, double x, double y, double z, int count) { }
}

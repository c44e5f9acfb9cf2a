// Stand-in for Minecraft's EntityDataSerializers: the kinds of synced entity values.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    public static final Serializer<CompoundTag> f_135042_ = new Serializer<>(); // COMPOUND_TAG

    public static final class Serializer<T> { }
}

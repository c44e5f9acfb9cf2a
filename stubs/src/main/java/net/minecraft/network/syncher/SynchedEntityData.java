// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by key.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializers.Serializer<T> serializer) { // defineId
        // One counter shared by all classes, where the game numbers ids per entity class.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); } // define
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); } // set
    @SuppressWarnings("unchecked") public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key.id()); } // get
}
